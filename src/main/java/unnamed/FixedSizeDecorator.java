/*
 * A grid-container slot that accepts every item stack and reports a size of one; the remaining
 * constructor values pass unchanged to the parent slot.
 */
package unnamed;

class FixedSizeDecorator extends InventorySlot2 {

    private static final String NAME = "CL_00001747";
    final GridContainer grid;


    FixedSizeDecorator(GridContainer grid, DoubleSequence par1, int par2, int par3, int par4) {
        super(par1, par2, par3, par4);
        this.grid = grid;
    }


    @Override
    public boolean isItemValid(ItemStack par1ItemStack) {
        return true;
    }


    @Override
    public int getSize() {
        return 1;
    }
}
