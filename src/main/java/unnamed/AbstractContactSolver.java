package unnamed;

/**
 * The cart: on a rail (ConnectableBlock) it rolls along the rail's shape (Mode3), up and down
 * slopes, slowing a little each tick; off rails it falls and slides to a stop. A player rides it
 * by using it; hits break it into its item. Speeds and slowing are chosen for this build.
 */
public class AbstractContactSolver extends AbstractAnimatedWidget {
    /** Highest speed along a rail, in blocks a tick. */
    private static final double MAX_SPEED = 0.4D;
    /** How far a cart's bottom sits above the rail's (as the cart item places it). */
    private static final double RAIL_OFFSET = 0.0625D;
    private String customName;

    public AbstractContactSolver(World2 world) {
        super(world);
        this.setSize(0.98F, 0.7F);
    }

    public AbstractContactSolver(World2 world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
    }

    /** A new cart of the given kind at x, y, z. */
    public static AbstractContactSolver createCart(World2 world, double x, double y, double z, ActionState type) {
        switch (type) {
            case CHEST:
                return new TrackedCreature(world, x, y, z);
            case SPAWNER:
                return new WorldEntity(world, x, y, z);
            case FURNACE:
                return new FlyingMob2(world, x, y, z);
            case TNT:
                return new Boat(world, x, y, z);
            default:
                return new AbstractContactSolver(world, x, y, z);
        }
    }

    public ActionState getType() {
        return this.getBounds();
    }

    /** The cart's kind (getType, under the name the cart kinds override). */
    public ActionState getBounds() {
        return this.getActionState();
    }

    /** getType under the name the spawner cart overrides. */
    public ActionState getActionState() {
        return ActionState.DEFAULT;
    }

    public boolean hasCustomName() {
        return this.customName != null;
    }

    public String getCustomName() {
        return this.customName;
    }

    /** Names the cart (the custom name of the item it was placed from). */
    public void setResult(String name) {
        this.customName = name;
    }

    @Override
    public String getName() {
        return this.customName != null ? this.customName : super.getName();
    }

    @Override
    protected void entityInit() {
        // 17: ticks left of the wobble a hit gives, 18: its side (1 or -1), 19: hit damage
        // gathered (past 40 the cart breaks, like the boat).
        this.dataWatcher.addObject(17, Integer.valueOf(0));
        this.dataWatcher.addObject(18, Integer.valueOf(1));
        this.dataWatcher.addObject(19, Float.valueOf(0.0F));
    }

    /** Ticks left of the wobble a hit gives. */
    public int getSpeed() {
        return this.dataWatcher.getInt(17);
    }

    /** The side the cart wobbles to, 1 or -1. */
    public int getFlapRate() {
        return this.dataWatcher.getInt(18);
    }

    /** Hit damage gathered; the wobble is as wide as it. */
    public float getRoll() {
        return this.dataWatcher.getFloat(19);
    }

    /** What seeds the cart's small drawing offset (its id, so each cart keeps its own). */
    public long getTickCount() {
        return this.getId();
    }

    /** The block drawn inside the cart: none in the plain cart. */
    public KeyedStore getState() {
        return this.getDefaultState();
    }

    /** getState under the name the spawner cart overrides. */
    public KeyedStore getDefaultState() {
        return this.getDisplayBlockState();
    }

    /** getState under the name the TNT cart overrides. */
    public KeyedStore getDisplayBlockState() {
        return Blocks.AIR.getDefaultState();
    }

    /** How high in sixteenths the block inside sits. */
    public int resolveSize() {
        return this.getRowCount();
    }

    /** resolveSize under the name the cart kinds override. */
    public int getRowCount() {
        return 6;
    }

    /** What a broken cart drops: the cart item (the kinds add what they carry). */
    public void applyStyle(StyleModifier source) {
        this.updateRider(source);
    }

    /** applyStyle under the name the TNT cart overrides. */
    public void updateRider(StyleModifier source) {
        this.placeItem(new ItemStack(Items.MINECART, 1), 1, 0.0F);
    }

    /** dropItem under the name the TNT cart uses. */
    public void addItem(ItemStack stack, float offset) {
        this.dropItem(stack, offset);
    }

    /** The cart gone (the TNT cart once it has exploded). */
    protected void playSplashSound() {
        this.remove();
    }

    /** Whether the cart plays no sounds: none is silenced in this build. */
    public boolean isQuiet() {
        return false;
    }

    /** A powered (or unpowered) activator rail at x, y, z under the cart: the TNT cart lights. */
    public void update(int x, int y, int z, boolean powered) {
    }

    /** Runs at the end of each server tick (the TNT cart's fuse burns down). */
    public void onUpdate() {
    }

    /** Drops the whole stack offset blocks above the cart (placeItem under the name the furnace cart uses). */
    public void dropItem(ItemStack stack, float offset) {
        this.placeItem(stack, stack.count, offset);
    }

    /** Drops count of the stack's item offset blocks above the cart. */
    public void placeItem(ItemStack stack, int count, float offset) {
        stack.count = count;
        this.world.spawnEntity(new ConfigApplier(this.world, this.posX, this.posY + offset, this.posZ, stack));
    }

    /** The cart going to another dimension: nothing moves entities between dimensions in this build. */
    public void advanceState(int dimension) {
    }

    /** Highest speed along a rail (the furnace cart's is lower). */
    protected double describe2() {
        return MAX_SPEED;
    }

    /** What a tick along a rail does to the motion before it is taken along the rail: the slowing (the furnace cart pushes too). */
    protected void updateMovement() {
        this.applyDrag();
    }

    /** Runs after a tick along the rail at pos (block state): the furnace cart turns its push with the cart. */
    protected void solvePositionConstraint(Vec3 pos, KeyedStore state) {
    }

    /** Runs at the end of each server tick, after the cart has moved (the furnace cart burns its fuel). */
    public void tickFlight() {
    }

    /** The slowing of a tick along a rail: less with a rider. */
    protected void applyDrag() {
        double drag = this.passenger != null ? 0.997D : 0.96D;
        this.motionX *= drag;
        this.motionY *= 0.0D;
        this.motionZ *= drag;
    }

    /**
     * The rail under x, y, z as {ax, ay, az, ux, uy, uz, x, y, z}: its first end, the step to its
     * second and its block; null off rails. A cart going down a slope is above the rail block it rolls on.
     */
    private double[] railAt(double x, double y, double z) {
        Vec3 pos = new Vec3(MathUtil.floor(x), MathUtil.floor(y), MathUtil.floor(z));
        if (ConnectableBlock.isConnectableBlock(this.world.getBlockState(pos.add(0, -1, 0)))) {
            pos = pos.add(0, -1, 0);
        }
        KeyedStore state = this.world.getBlockState(pos);
        if (!ConnectableBlock.isConnectableBlock(state)) {
            return null;
        }
        Mode3 mode = (Mode3) state.get(((ConnectableBlock) state.getBlock()).getModeProperty());
        Vec3[] ends = mode.endsAt(pos);
        // The rail runs between the middles of the block's sides toward its two ends; a rising end
        // is a block higher.
        return new double[] {pos.getX() + 0.5D + (ends[0].getX() - pos.getX()) * 0.5D, pos.getY() + (ends[0].getY() - pos.getY()),
                pos.getZ() + 0.5D + (ends[0].getZ() - pos.getZ()) * 0.5D, (ends[1].getX() - ends[0].getX()) * 0.5D,
                ends[1].getY() - ends[0].getY(), (ends[1].getZ() - ends[0].getZ()) * 0.5D, pos.getX(), pos.getY(), pos.getZ()};
    }

    /** The point of the rail under x, y, z nearest to it (at a cart's height), or null off rails. */
    public Vec32 getVectorAt(double x, double y, double z) {
        double[] rail = this.railAt(x, y, z);
        if (rail == null) {
            return null;
        }
        double t = ((x - rail[0]) * rail[3] + (z - rail[2]) * rail[5]) / (rail[3] * rail[3] + rail[5] * rail[5]);
        return new Vec32(rail[0] + t * rail[3], rail[1] + MathUtil.clamp(t, 0.0D, 1.0D) * rail[4] + RAIL_OFFSET, rail[2] + t * rail[5]);
    }

    /** The rail point offset blocks along the rail from the one under x, y, z, or null. */
    public Vec32 getVectorAtOffset(double x, double y, double z, double offset) {
        double[] rail = this.railAt(x, y, z);
        if (rail == null) {
            return null;
        }
        double length = Math.sqrt(rail[3] * rail[3] + rail[5] * rail[5]);
        return this.getVectorAt(x + rail[3] / length * offset, y, z + rail[5] / length * offset);
    }

    @Override
    public void tick() {
        super.tick();
        // The client takes the cart's moves from the server.
        if (this.world.isClient || this.removed) {
            return;
        }
        if (this.getSpeed() > 0) {
            this.dataWatcher.updateObject(17, Integer.valueOf(this.getSpeed() - 1));
        }
        // Whoever walks into the cart (another cart too) pushes it, and is pushed back.
        for (Object o : this.world.getEntities(AbstractAnimatedWidget.class, this.getBoundingBox().inflate(0.2D, 0.0D, 0.2D))) {
            AbstractAnimatedWidget entity = (AbstractAnimatedWidget) o;
            if (entity != this && entity != this.passenger && !entity.removed) {
                entity.collideWith(this);
            }
        }
        double[] rail = this.railAt(this.posX, this.posY, this.posZ);
        if (rail != null) {
            this.moveOnRail(rail);
        } else {
            this.motionY -= 0.04D;
            this.move(this.motionX, this.motionY, this.motionZ);
            double slowing = this.onGround ? 0.5D : 0.95D;
            this.motionX *= slowing;
            this.motionY *= 0.95D;
            this.motionZ *= slowing;
        }
        this.tickFlight();
        this.onUpdate();
    }

    /** One tick along the rail (railAt): onto its line, speed along it, then moved. */
    private void moveOnRail(double[] rail) {
        double ax = rail[0], ay = rail[1], az = rail[2], ux = rail[3], uy = rail[4], uz = rail[5];
        Vec3 railPos = new Vec3((int) rail[6], (int) rail[7], (int) rail[8]);
        KeyedStore state = this.world.getBlockState(railPos);
        double length = Math.sqrt(ux * ux + uz * uz);
        this.updateMovement();
        double speed = (this.motionX * ux + this.motionZ * uz) / length;
        // Uphill slows, downhill speeds up.
        speed -= 0.0078125D * uy;
        if (state.getBlock() == Blocks.POWERED_RAIL) {
            if (((Boolean) state.get(RouteSearch.ACTIVE)).booleanValue()) {
                if (Math.abs(speed) > 0.01D) {
                    speed += Math.signum(speed) * 0.06D;
                }
            } else {
                speed = Math.abs(speed) < 0.03D ? 0.0D : speed * 0.5D;
            }
        }
        speed = MathUtil.clamp(speed, -this.describe2(), this.describe2());
        // Where along the rail the cart is: 0 at its first end, 1 at its second.
        double t = ((this.posX - ax) * ux + (this.posZ - az) * uz) / (length * length);
        this.motionX = speed * ux / length;
        this.motionY = 0.0D;
        this.motionZ = speed * uz / length;
        if (uy == 0.0D) {
            // A flat rail: onto its line, then moved with the blocks in the way stopping the cart.
            this.setPosition(ax + t * ux, ay + RAIL_OFFSET, az + t * uz);
            this.move(this.motionX, 0.0D, this.motionZ);
            if (this.isCollidedHorizontally) {
                this.motionX = 0.0D;
                this.motionZ = 0.0D;
            }
        } else {
            // A slope: moved along it, its height kept within the slope's ends.
            t += speed / length;
            this.setPosition(ax + t * ux, ay + MathUtil.clamp(t, 0.0D, 1.0D) * uy + RAIL_OFFSET, az + t * uz);
        }
        if (speed != 0.0D) {
            this.yaw = (float) (Math.atan2(this.motionZ, this.motionX) * 180.0D / Math.PI);
        }
        this.fallDistance = 0.0F;
        this.solvePositionConstraint(railPos, state);
        if (state.getBlock() == Blocks.ACTIVATOR_RAIL) {
            this.update(railPos.getX(), railPos.getY(), railPos.getZ(), ((Boolean) state.get(RouteSearch.ACTIVE)).booleanValue());
        }
    }

    @Override
    public boolean isPickable() {
        return !this.removed;
    }

    @Override
    public boolean trySpawn(AbstractHighlightWidget player) {
        return this.interact(player);
    }

    /** A player using the cart (onOpen under the name the furnace cart overrides). */
    public boolean interact(AbstractHighlightWidget player) {
        return this.onOpen(player);
    }

    /** Using the cart gets on it, or off it again (the kinds that carry things open them). */
    public boolean onOpen(AbstractHighlightWidget player) {
        if (this.passenger != null && this.passenger != player) {
            return true;
        }
        if (!this.world.isClient) {
            player.mountEntity(this.passenger == player ? null : this);
        }
        return true;
    }

    @Override
    public boolean reduceDamage(StyleModifier source, float amount) {
        return this.interact(source, amount);
    }

    /** A hit: the cart wobbles and past 40 damage breaks (reduceDamage under the name the TNT cart overrides). */
    public boolean interact(StyleModifier source, float amount) {
        if (this.world.isClient || this.removed || this.isEligible(source)) {
            return false;
        }
        this.dataWatcher.updateObject(18, Integer.valueOf(-this.getFlapRate()));
        this.dataWatcher.updateObject(17, Integer.valueOf(10));
        this.dataWatcher.updateObject(19, Float.valueOf(this.getRoll() + amount * 10.0F));
        if (this.getRoll() > 40.0F) {
            if (this.passenger != null) {
                this.passenger.mountEntity(null);
            }
            this.applyStyle(source);
            this.remove();
        }
        return true;
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.readFromNbt(tag);
    }

    /** readAdditional / writeAdditional under the names the spawner cart overrides. */
    protected void readFromNbt(NbtCompound tag) {
        if (tag.hasKey("custom_name")) {
            this.customName = tag.getString("custom_name");
        }
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        this.writeToNbt(tag);
    }

    protected void writeToNbt(NbtCompound tag) {
        if (this.customName != null) {
            tag.putString("custom_name", this.customName);
        }
    }
}
