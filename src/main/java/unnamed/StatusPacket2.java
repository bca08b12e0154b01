/*
 * Item kind that reports Items.BOOK as its block.
 */
package unnamed;

final class StatusPacket2 extends ItemKind
{
    private static final String registryId = "CL_00000015";

    StatusPacket2(int i, String s)
    {
        super(i, s);
    }

    @Override
    public EntryRegistry5 getBlock()
    {
        return Items.BOOK;
    }
}
