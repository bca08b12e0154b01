/*
 * ItemKind subtype whose getBlock returns Items.BOOK; the constructor passes its arguments
 * straight to ItemKind.
 */
package unnamed;

final class EmptyItemSlot extends ItemKind
{
    private static final String __OBFID = "CL_00000018";
    
    @Override
    public EntryRegistry5 getBlock() {
        return Items.BOOK;
    }
    
     EmptyItemSlot(final int n, final String s) {
        super(n, s);
    }
}
