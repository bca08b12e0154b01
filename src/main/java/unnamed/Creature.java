package unnamed;

/**
 * A persistent creature that sets fire where it resets and explodes when hit.
 */
public class Creature extends AbstractAnimatedWidget
{
    // Random offset, incremented on each reset
    public int offsetSeed;
    public int fuseTime;

    public Creature(World2 worldIn)
    {
        super(worldIn);
        this.persistent = true;
        this.setSize(2.0F, 2.0F);
        this.fuseTime = 5;
        this.offsetSeed = this.random.nextInt(100000);
    }

    public Creature(World2 worldIn, double x, double y, double z)
    {
        this(worldIn);
        this.setPosition(x, y, z);
    }

    @Override
    protected boolean canDespawn()
    {
        return false;
    }

    @Override
    protected void entityInit()
    {
        // Slot 8 carries fuseTime, and reset republishes it to the same slot, so both must use the
        // same id.
        this.dataWatcher.register(8, this.fuseTime);
    }

    @Override
    public void reset()
    {
        // Reset Goals
        this.goalX = this.originX;
        this.goalY = this.originY;
        this.goalZ = this.width;
        this.offsetSeed++;

        // Publish the current fuse time
        this.dataWatcher.updateObject(8, this.fuseTime);

        int x = MathUtil.floor(this.originX);
        int y = MathUtil.floor(this.originY);
        int z = MathUtil.floor(this.width);

        // On surface worlds, set fire at the current position
        if(this.world.provider instanceof SurfaceProvider
                && this.world.getBlockState(new BlockPos(x, y, z)).getBlock() != Blocks.FIRE)
        {
            // Only reached on surface worlds when the block is not already fire, so repeated
            // resets leave existing fire in place.
            this.world.setBlockState(new BlockPos(x, y, z), Blocks.FIRE.getDefaultState());
        }
    }

    @Override
    public boolean isPushable()
    {
        return true;
    }

    /**
     * Handles a hit: unless invulnerable to the source, an unignited creature
     * on the server starts its fuse and explodes at once.
     * @param entityIn The source of the hit
     * @param amount The damage amount
     */
    @Override
    public boolean accepts(StyleModifier entityIn, float amount)
    {
        if(this.isInvulnerableTo(entityIn))
            return false;

        if(!this.ignited && !this.world.isRemote)
        {
            // A hit sets the fuse to zero, so the check below always passes and the creature
            // explodes on its first hit.
            this.fuseTime = 0;

            if(this.fuseTime <= 0)
            {
                this.startFuse();

                if(!this.world.isRemote)
                {
                    this.world.createExplosion((AbstractAnimatedWidget) null, this.originX, this.originY, this.width, 6.0F, true);
                }
            }
        }

        // Returns false only for an invulnerable source; hits on the client or on an ignited
        // creature still count.
        return true;
    }

    @Override
    protected void readEntityFromNBT(NbtCompound c)
    {

    }

    @Override
    protected void writeEntityToNBT(NbtCompound c)
    {

    }

    private static final String REGISTRY_NAME = "CL_00001658";
}
