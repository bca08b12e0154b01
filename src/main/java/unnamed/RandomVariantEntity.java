/*
 * Models a placed, bounded world entity whose look is one Variant. The direction-only constructor
 * tries every variant, keeps those that report placeable, and picks one at random. A name-taking
 * constructor may then override that choice. The variant's name is written to and read from a
 * compound tag, and its id and index supply the base class's width and index. Hits may drop an
 * item under a boolean game rule, and both setBoundsAt overloads move the entity relative to its
 * anchor.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class RandomVariantEntity extends AbstractBoundsEntity {
    public Variant variant;
    private static final String REGISTRY_ID = "CL_00001556";

    public RandomVariantEntity(World2 worldIn) {
        super(worldIn);
    }

    public RandomVariantEntity(World2 worldIn, Vec3 pos, Direction dir) {
        super(worldIn, pos);
        ArrayList<Variant> list = Lists.newArrayList();

        // collect every variant that can be placed here, then pick one of them at random
        for (Variant v : Variant.values()) {
            // setController runs after each assignment so that isPlaceable judges the variant just
            // set, with the given direction.
            this.variant = v;
            this.setController(dir);

            if (this.isPlaceable()) {
                list.add(v);
            }
        }

        // If no variant fits, variant stays as the last one the loop tried.
        if (!list.isEmpty()) {
            this.variant = list.get(this.random.nextInt(list.size()));
        }

        // The loop may have left a different variant set, so the direction is applied again for
        // the final choice.
        this.setController(dir);
    }

    public RandomVariantEntity(World2 worldIn, Vec3 pos, Direction dir, String variant) {
        this(worldIn, pos, dir);
        // An unknown name keeps the randomly chosen variant.
        for (Variant v : Variant.values()) {
            if (v.name.equals(variant)) {
                this.variant = v;
                break;
            }
        }
        this.setController(dir);
    }

    @Override
    public void writeAdditional(NbtCompound tagCompound) {
        tagCompound.setString(StringDecoder.decode("MThiYjY1OTM2NjQ2ZDRhNDRjYTBjZWY0MDA4MTVlMTVmY2EwNzZkYjA3SOSC"), this.variant.name);
        super.writeAdditional(tagCompound);
    }

    @Override
    public void readAdditional(NbtCompound tagCompound) {
        String s = tagCompound.getString(StringDecoder.decode("MThiYjY1OTM2NjQ2ZDRhNDRjYTBjZWY0MDA4MTVlMTVmY2EwNzZkYjA3SOSC"));

        // With no break, the last variant whose name matches wins, and an unmatched name keeps the
        // current value.
        for (Variant v : Variant.values()) {
            if (v.name.equals(s)) {
                this.variant = v;
            }
        }

        // Still null only if nothing set it earlier, as with the world-only constructor.
        if (this.variant == null) {
            this.variant = Variant.DEFAULT;
        }

        super.readAdditional(tagCompound);
    }

    @Override
    public int getWidth() {
        return this.variant.id;
    }

    @Override
    public int getIndex() {
        return this.variant.index;
    }

    @Override
    public void onHit(AbstractAnimatedWidget entity) {
        if (this.world.getGameRules().getBoolean(StringDecoder.decode("NDE2OTZlYjU0YWY5MTExODgyNTU0YmIwMDBlZGU5OWU3YTcwSOSC"))) {
            if (entity instanceof AbstractHighlightWidget && ((AbstractHighlightWidget)entity).abilities.active) {
                return;
            }

            this.dropItem(new ItemStack(Items.DROP_ITEM), 0.0F);
        }
    }

    @Override
    public void setBoundsAt(double xStabbed, double yStabbed, double zStabbed, float yaw, float pitch) {
        // For example, a stab at (5,2,3) with the position at (4,2,3) gives an offset of (1,0,0),
        // so the entity moves to the anchor plus one on x. Yaw and pitch are ignored.
        Vec3 offset = new Vec3(xStabbed - this.posX, yStabbed - this.posY, zStabbed - this.posZ);
        Vec3 vec = this.anchorPos.add(offset);
        this.moveTo(vec.getX(), vec.getY(), vec.getZ());
    }

    @Override
    public void setBoundsAt(double xStabbed, double yStabbed, double zStabbed, float yaw, float pitch, int protrusion, boolean teleport) {
        // Uses the same offset rule as the five-argument overload.
        Vec3 offset = new Vec3(xStabbed - this.posX, yStabbed - this.posY, zStabbed - this.posZ);
        Vec3 vec = this.anchorPos.add(offset);
        this.moveTo(vec.getX(), vec.getY(), vec.getZ());
    }
}
