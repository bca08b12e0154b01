/*
 * An item kind whose block lookup always resolves to the registry entry for stone.
 */
package unnamed;

final class TaggedEntry4 extends ItemKind
{
    private static final String CLASS_ID = "CL_00000012";

    TaggedEntry4(int id, String name)
    {
        super(id, name);
    }

    @Override
    public EntryRegistry5 getBlock()
    {
        return EntryRegistry5.getByKey(Blocks.STONE);
    }
}
