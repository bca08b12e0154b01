package unnamed;

/**
 * A falling block: a block state moving down under gravity as an entity, set back as a block
 * where it lands.
 */
public class FlyingMob extends AbstractAnimatedWidget {
    private KeyedStore state;
    public int fallTime;

    public FlyingMob(World2 world) {
        super(world);
    }

    /**
     * Falls from x, y, z (the bottom centre of the block it leaves) as the given state.
     */
    public FlyingMob(World2 world, double x, double y, double z, KeyedStore state) {
        super(world);
        this.state = state;
        this.setSize(0.98F, 0.98F);
        this.setPosition(x, y, z);
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
    }

    @Override
    protected void entityInit() {
    }

    public KeyedStore getState() {
        return this.state;
    }

    /**
     * The first tick takes the block out of the world; each tick then falls, and on the ground
     * the entity ends, setting its block where it lies if the block may go there.
     */
    @Override
    public void tick() {
        super.tick();
        Box block = this.state.getBlock();
        Vec3 pos = new Vec3(this);
        if (this.fallTime++ == 0) {
            if (this.world.getBlockState(pos).getBlock() == block) {
                this.world.removeBlock(pos);
            } else if (!this.world.isRemote) {
                this.remove();
                return;
            }
        }
        this.motionY -= 0.04D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
        if (!this.world.isRemote) {
            pos = new Vec3(this);
            if (this.onGround) {
                this.remove();
                if (this.world.placeBox(block, pos, true, Direction.UP, null, null) && !FluidFlowRule.canPassInto(this.world, pos.down()) && this.world.setBlockState(pos, this.state, 3) && block instanceof FluidFlowRule) {
                    ((FluidFlowRule) block).onLanded(this.world, pos);
                }
            } else if (this.fallTime > 100 && (pos.getY() < 1 || pos.getY() > 256) || this.fallTime > 600) {
                this.remove();
            }
        }
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.state = Box.getStateById(tag.getInt("Block"));
        this.fallTime = tag.getInt("Time");
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        tag.putInt("Block", Box.getStateId(this.state));
        tag.putInt("Time", this.fallTime);
    }
}
