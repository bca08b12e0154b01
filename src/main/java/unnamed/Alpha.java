package unnamed;

import java.util.List;

/**
 * A thrown splash potion: where it breaks, the living entities within 4 blocks take its effects,
 * the nearer the longer (the one struck in full); instant kinds act at once. Speed 0.5, gravity
 * 0.05 and a launch 20 degrees above the look chosen for this build; so are the 4-block reach
 * (2 up and down), the 20 ticks a share must pass to be given and the saved tag key "Potion".
 */
public class Alpha extends AbstractPhysicsBody {
    private ItemStack potion;

    public Alpha(World2 world) {
        super(world);
    }

    /** Thrown by thrower, the potion of that damage value. */
    public Alpha(World2 world, ParticleEmitter thrower, int value) {
        this(world, thrower, new ItemStack(Items.POTION, 1, value));
    }

    public Alpha(World2 world, ParticleEmitter thrower, ItemStack potion) {
        super(world, thrower);
        this.potion = potion;
    }

    public Alpha(World2 world, double x, double y, double z, ItemStack potion) {
        super(world, x, y, z);
        this.potion = potion;
    }

    /** Sets the potion's damage value (which effect it carries). */
    public void setStackSize(int value) {
        this.potion = new ItemStack(Items.POTION, 1, value);
    }

    /** The potion's damage value (sent to clients with the spawn, kind 73). */
    public int getLevel() {
        return this.potion == null ? 0 : this.potion.getDamage();
    }

    @Override
    protected float getGravity() {
        return 0.05F;
    }

    @Override
    protected float getFriction() {
        return 0.5F;
    }

    @Override
    protected float getFloorY() {
        return -20.0F;
    }

    @Override
    protected void resolveSource(Payload payload) {
        if (this.world.isRemote) {
            return;
        }
        List<StackCount> effects = PotionItem.getEffects(this.getLevel());
        if (!effects.isEmpty()) {
            List list = this.world.getEntities(ParticleEmitter.class, this.getBoundingBox().inflate(4.0D, 2.0D, 4.0D));
            for (Object o : list) {
                ParticleEmitter entity = (ParticleEmitter) o;
                double distance = this.getDistanceSq(entity.posX, entity.posY, entity.posZ);
                if (distance >= 16.0D) {
                    continue;
                }
                double share = entity == payload.widget ? 1.0D : 1.0D - Math.sqrt(distance) / 4.0D;
                for (StackCount effect : effects) {
                    ColorStyle kind = ColorStyle.values[effect.getCount()];
                    if (kind.appliesImmediately()) {
                        kind.applyTo(entity, effect.getClassId());
                    } else {
                        int ticks = (int) (share * effect.getRemaining() + 0.5D);
                        if (ticks > 20) {
                            entity.addEffect(new StackCount(effect.getCount(), ticks, effect.getClassId()));
                        }
                    }
                }
            }
        }
        // the bottle breaks there for the world's listeners (event 2002, chosen for this build)
        this.world.playEvent(2002, new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY), MathUtil.floor(this.posZ)), this.getLevel());
        this.remove();
    }

    @Override
    public void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        if (tag.contains("Potion", 10)) {
            this.potion = ItemStack.load(tag.getCompound("Potion"));
        }
    }

    @Override
    public void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        if (this.potion != null) {
            tag.put("Potion", this.potion.save(new NbtCompound()));
        }
    }
}
