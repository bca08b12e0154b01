/*
 * Item kind whose block is always the registry entry looked up by the stone block key.
 */
package unnamed;

final class DefaultNode extends ItemKind
{
    private static final String registryName = "CL_00000009";

    DefaultNode(final int index, final String label)
    {
        super(index, label);
    }

    @Override
    public EntryRegistry5 getBlock()
    {
        return EntryRegistry5.getByKey(Blocks.STONE);
    }
}
