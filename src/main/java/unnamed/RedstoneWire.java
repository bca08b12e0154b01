/*
 * Hanging entity that sits centred in a block with a small box of its own. Interacting with it on
 * the server while holding a lead hands every nearby mob whose leash holder is that player over to
 * this entity. Otherwise the entity removes itself and, when the player's abilities.hidden flag is
 * set, clears each nearby mob held by it. The static create and find methods spawn an instance at
 * a position or look one up. Nothing is persisted through NBT.
 */
package unnamed;

import java.util.List;

public class RedstoneWire extends AbstractBoundsEntity {
    private static final String CLASS_ID = "CL_00001548";

    public RedstoneWire(World2 world) {
        super(world);
    }

    public RedstoneWire(World2 world, Vec3 pos) {
        super(world, pos);
        // Centres on the block: pos (3, 64, -2) gives position (3.5, 64.5, -1.5).
        this.setPosition(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
        float yShift = 0.125F;
        float halfWidth = 0.1875F;
        float halfHeight = 0.25F;
        // Box is 0.375 wide in x and z and 0.5 tall, raised by 0.125, so at posY 64.5 it spans y
        // 64.375 to 64.875.
        this.setBoundingBox(new BoundingBox(this.posX - (double)halfWidth, this.posY - (double)halfHeight + (double)yShift, this.posZ - (double)halfWidth, this.posX + (double)halfWidth, this.posY + (double)halfHeight + (double)yShift, this.posZ + (double)halfWidth));
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void setController(Direction facing) {
    }

    @Override
    public int offsetFor() {
        return 9;
    }

    @Override
    public int getHeight() {
        return 9;
    }

    @Override
    public float getYOffset() {
        return -0.0625F;
    }

    @Override
    public boolean isWithinRadius(double distanceSq) {
        // 1024 is 32 squared, so the check passes only for squared distances under 32 blocks.
        return distanceSq < 1024.0;
    }

    @Override
    public void onAttach(AbstractAnimatedWidget entity) {
    }

    @Override
    public boolean loadFromNbt(NbtCompound tag) {
        return false;
    }

    @Override
    public void writeToNbt(NbtCompound tag) {
    }

    @Override
    public void readFromNbt(NbtCompound tag) {
    }

    @Override
    public boolean onInteract(AbstractHighlightWidget player) {
        ItemStack heldStack = player.getHeldItem();
        boolean attached = false;
        // Move nearby mobs held by the player over to this entity
        if (heldStack != null && heldStack.getItem() == Items.LEAD && !this.world.isRemote) {
            double d = 7.0;
            for (AbstractGenome mob : (List<AbstractGenome>) this.world.getEntitiesOfClass(AbstractGenome.class, new BoundingBox(this.posX - d, this.posY - d, this.posZ - d, this.posX + d, this.posY + d, this.posZ + d))) {
                // A mob that is not loaded, or held by anyone other than this player, is skipped;
                // each remaining mob is handed over with setTarget.
                if (!mob.isLoaded() || mob.getLeashHolder() != player) continue;
                mob.setTarget(this, true);
                attached = true;
            }
        }
        // Nothing attached: remove this entity and, in creative mode, release the mobs held by it
        if (!this.world.isRemote && !attached) {
            this.setDead();
            if (player.abilities.hidden) {
                double d = 7.0;
                for (AbstractGenome mob : (List<AbstractGenome>) this.world.getEntitiesOfClass(AbstractGenome.class, new BoundingBox(this.posX - d, this.posY - d, this.posZ - d, this.posX + d, this.posY + d, this.posZ + d))) {
                    if (!mob.isLoaded() || mob.getLeashHolder() != this) continue;
                    // Only mobs whose holder is this entity are cleared, with the flags true and
                    // false.
                    mob.clearTarget(true, false);
                }
            }
        }
        // Reports the interaction as handled on both sides, whatever happened.
        return true;
    }

    @Override
    public boolean isPlaceable() {
        // Placeable only while the block at anchorPos is a PaneBlock5.
        return this.world.getBlockState(this.anchorPos).getBlock() instanceof PaneBlock5;
    }

    public static RedstoneWire create(World2 world, Vec3 pos) {
        RedstoneWire wire = new RedstoneWire(world, pos);
        // Flag is set before addEntity so the world sees it when adding.
        wire.forceSpawn = true;
        world.addEntity(wire);
        return wire;
    }

    public static RedstoneWire find(World2 world, Vec3 pos) {
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        // Candidates come from a box one block around pos and must match anchorPos exactly; find
        // returns null when none does.
        for (RedstoneWire wire : (List<RedstoneWire>) world.getEntitiesOfClass(RedstoneWire.class, new BoundingBox((double)x - 1.0, (double)y - 1.0, (double)z - 1.0, (double)x + 1.0, (double)y + 1.0, (double)z + 1.0))) {
            if (!wire.getPos().equals(pos)) continue;
            return wire;
        }
        return null;
    }

    /** Names the hanging-entity base uses (getWidth/getIndex/onHit), the lead uses (createFor) and find uses (getPos). */
    @Override
    public int getWidth() {
        return this.offsetFor();
    }

    @Override
    public int getIndex() {
        return this.getHeight();
    }

    @Override
    public void onHit(AbstractAnimatedWidget entity) {
        this.onAttach(entity);
    }

    @Override
    public boolean trySpawn(AbstractHighlightWidget player) {
        return this.onInteract(player);
    }

    /** A knot faces no wall: its own data only. */
    @Override
    protected void writeAdditional(NbtCompound tag) {
        // writeToNbt and readFromNbt are empty, so no extra data is saved or restored.
        this.writeToNbt(tag);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.readFromNbt(tag);
    }

    public void setDead() {
        this.remove();
    }

    public Vec3 getPos() {
        return this.anchorPos;
    }

    /** A new knot on the fence at pos. */
    public static RedstoneWire createFor(World2 world, Vec3 pos) {
        return create(world, pos);
    }

    /** Spawned at once wherever the fence is (the world here spawns every entity it is given). */
    public boolean forceSpawn;
}
