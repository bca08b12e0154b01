/*
 * Output slot of an anvil repair container that charges the player when the result is taken.
 * Placing items into it is always refused, and taking requires the container's positive cost. On
 * pickup it consumes the inputs, zeroes the cost, and on the non-remote side may advance the
 * block's damage stage.
 */
package unnamed;

class RepairOutputSlot
        extends InventorySlot2 {
    private static final String TYPE_ID = "CL_00001734";
    private final World2 world;
    private final AnvilRepairContainer container;
    private final Vec3 pos;

    RepairOutputSlot(AnvilRepairContainer container, DoubleSequence inventory, int i, int j, int k, World2 world, Vec3 pos) {
        super(inventory, i, j, k);
        this.container = container;
        this.world = world;
        this.pos = pos;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return false;
    }

    @Override
    public boolean canTakeStack(AbstractHighlightWidget player) {
        // Players with abilities.hidden skip the level check. For example, cost 5 at level 4 fails
        // otherwise.
        return (player.abilities.hidden || player.experienceLevel >= this.container.cost) && this.container.cost > 0 && this.hasStack();
    }

    @Override
    public void onPickup(AbstractHighlightWidget player, ItemStack stack) {
        if (!player.abilities.hidden) {
            player.addExperienceLevel(-this.container.cost);
        }
        this.container.inputSlots.setSlot(0, (ItemStack)null);
        if (this.container.materialCost > 0) {
            // Second input is reduced by materialCost when it holds more, else cleared. For
            // example, 10 minus 3 leaves 7, and exactly 3 clears it.
            ItemStack input = this.container.inputSlots.getStackCopy(1);
            if (input != null && input.count > this.container.materialCost) {
                input.count -= this.container.materialCost;
                this.container.inputSlots.setSlot(1, input);
            } else {
                this.container.inputSlots.setSlot(1, (ItemStack)null);
            }
        } else {
            this.container.inputSlots.setSlot(1, (ItemStack)null);
        }
        // With cost zero, canTakeStack returns false until cost becomes positive again.
        this.container.cost = 0;
        KeyedStore state = this.world.getState(this.pos);
        // Chance to wear down the block on each use; it breaks after the third stage
        if (!player.abilities.hidden && !this.world.isRemote && state.getBlock() == Blocks.ANVIL && player.getRandom().nextFloat() < 0.12f) {
            int n = (Integer)state.get(AnvilBlock.DAMAGE);
            // Damage 2 becomes 3, which exceeds 2, so the block is removed.
            if (++n > 2) {
                this.world.removeBlock(this.pos);
                this.world.playEvent(1020, this.pos, 0);
            } else {
                this.world.setBlockState(this.pos, state.put(AnvilBlock.DAMAGE, Integer.valueOf(n)), 2);
                this.world.playEvent(1021, this.pos, 0);
            }
        } else if (!this.world.isRemote) {
            this.world.playEvent(1021, this.pos, 0);
        }
    }

}
