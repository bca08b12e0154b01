package unnamed;

import java.util.List;

/**
 * The base of entities hanging on the side of a block (paintings, item frames): the block space
 * they hang in (anchorPos), the side of the wall they face (direction) and a thin box against the
 * wall, as wide and high as getWidth() and getIndex() in pixels (16 to a block). Every 100 ticks the
 * server checks the wall still holds them; when not they break off (onHit with no entity).
 */
public abstract class AbstractBoundsEntity extends AbstractAnimatedWidget {
    /** Thickness of the box, in blocks. */
    private static final double DEPTH = 1.0D / 16.0D;
    public Vec3 anchorPos;
    public Direction direction;
    private int checkTimer;

    public AbstractBoundsEntity(World2 world) {
        super(world);
        this.setSize(0.5F, 0.5F);
    }

    public AbstractBoundsEntity(World2 world, Vec3 pos) {
        this(world);
        this.anchorPos = pos;
    }

    @Override
    protected void entityInit() {
    }

    /** Width in pixels. */
    public abstract int getWidth();

    /** Height in pixels. */
    public abstract int getIndex();

    /** Called once the entity broke off, by the entity that broke it or null. */
    public abstract void onHit(AbstractAnimatedWidget entity);

    public Vec3 getPosition() {
        return this.anchorPos;
    }

    /** Hooks under the names the leash knot (RedstoneWire) overrides: size in pixels, set-up, a break-off, use. */
    public int offsetFor() {
        return this.getWidth();
    }

    public int getHeight() {
        return this.getIndex();
    }

    protected void init() {
    }

    /** How far below its position the entity's box sits; none for most hanging entities. */
    public float getYOffset() {
        return 0.0F;
    }

    /** Whether a viewer distanceSq away (squared) still draws the entity; 64 blocks by default. */
    public boolean isWithinRadius(double distanceSq) {
        return distanceSq < 4096.0D;
    }

    public void onAttach(AbstractAnimatedWidget entity) {
    }

    /** Whether the entity is written out at all; written by default. */
    public boolean loadFromNbt(NbtCompound tag) {
        return true;
    }

    public void writeToNbt(NbtCompound tag) {
    }

    public void readFromNbt(NbtCompound tag) {
    }

    /** The player uses the entity; true if it took the use. */
    public boolean onInteract(AbstractHighlightWidget player) {
        return false;
    }

    /** Faces the entity toward dir and lays its box against the wall behind it. */
    protected void setController(Direction dir) {
        this.direction = dir;
        this.yaw = this.prevYaw = (float) (dir.getHorizontalIndex() * 90);
        this.updateBounds();
    }

    private int blocksWide() {
        return Math.max(1, this.getWidth() / 16);
    }

    private int blocksHigh() {
        return Math.max(1, this.getIndex() / 16);
    }

    /** The box: centred on the covered blocks (even sizes reach half a block further), against the wall. */
    private void updateBounds() {
        if (this.direction == null || this.anchorPos == null) {
            return;
        }

        Direction along = this.direction.rotateY();
        double shiftAlong = this.blocksWide() % 2 == 0 ? 0.5D : 0.0D;
        double shiftUp = this.blocksHigh() % 2 == 0 ? 0.5D : 0.0D;
        double out = 0.5D - DEPTH / 2.0D;
        double x = this.anchorPos.getX() + 0.5D - this.direction.getOffsetX() * out + along.getOffsetX() * shiftAlong;
        double y = this.anchorPos.getY() + 0.5D + shiftUp;
        double z = this.anchorPos.getZ() + 0.5D - this.direction.getOffsetZ() * out + along.getOffsetZ() * shiftAlong;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        double halfWide = this.getWidth() / 32.0D;
        double halfHigh = this.getIndex() / 32.0D;
        double halfX = this.direction.getOffsetX() == 0 ? halfWide : DEPTH / 2.0D;
        double halfZ = this.direction.getOffsetZ() == 0 ? halfWide : DEPTH / 2.0D;
        // Pulled in a little so hanging entities side by side do not overlap.
        double in = 1.0D / 32.0D;
        this.setBoundingBox(new BoundingBox(x - halfX + in, y - halfHigh + in, z - halfZ + in, x + halfX - in, y + halfHigh - in, z + halfZ - in));
    }

    /** True while every covered block has a solid wall behind it and nothing else takes the space. */
    public boolean isPlaceable() {
        if (this.direction == null || this.anchorPos == null) {
            return false;
        }

        if (!this.world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty()) {
            return false;
        }

        Direction along = this.direction.rotateY();
        Direction back = this.direction.getOpposite();
        int left = -((this.blocksWide() - 1) / 2);
        int bottom = -((this.blocksHigh() - 1) / 2);

        for (int i = 0; i < this.blocksWide(); ++i) {
            for (int j = 0; j < this.blocksHigh(); ++j) {
                Vec3 wall = this.anchorPos.offset(along, left + i).up(bottom + j).offset(back);

                if (!this.world.getBlockState(wall).getBlock().getMaterial().isSolid()) {
                    return false;
                }
            }
        }

        for (Object other : (List) this.world.getEntities(AbstractBoundsEntity.class, this.getBoundingBox())) {
            if (other != this) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.world.isRemote && this.checkTimer++ >= 100 && !this.removed) {
            this.checkTimer = 0;

            if (!this.isPlaceable()) {
                this.remove();
                this.onHit(null);
            }
        }
    }

    @Override
    public void setPosition(double x, double y, double z) {
        if (this.direction == null) {
            super.setPosition(x, y, z);
        } else {
            // A hanging entity stays where its block and side put it.
            this.updateBounds();
        }
    }

    /** Sets position and rotation as the server sends them; the hanging entities move by their block. */
    public void setBoundsAt(double x, double y, double z, float yaw, float pitch) {
        this.setPosition(x, y, z);
    }

    public void setBoundsAt(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) {
        this.setPosition(x, y, z);
    }

    /** Moves the hanging entity to the block space at x, y, z, keeping its side. */
    public void moveTo(int x, int y, int z) {
        this.anchorPos = new Vec3(x, y, z);
        this.updateBounds();
    }

    /** Drops the stack as an item entity at the entity, lifted by offsetY. */
    public void dropItem(ItemStack stack, float offsetY) {
        ConfigApplier drop = new ConfigApplier(this.world, this.posX, this.posY + (double) offsetY, this.posZ, stack);
        drop.spawn();
        this.world.spawnEntity(drop);
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        // Key names chosen for this build.
        tag.putByte("facing", (byte) this.direction.getHorizontalIndex());
        tag.putInt("anchorX", this.anchorPos.getX());
        tag.putInt("anchorY", this.anchorPos.getY());
        tag.putInt("anchorZ", this.anchorPos.getZ());
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.anchorPos = new Vec3(tag.getInt("anchorX"), tag.getInt("anchorY"), tag.getInt("anchorZ"));
        this.setController(Direction.byHorizontalIndex(tag.getByte("facing")));
    }
}
