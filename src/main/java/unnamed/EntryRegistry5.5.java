package unnamed;

public class EntryRegistry5
{
    private static void getByKey(final Box c)
    {
        link( c, new SlotMarker( c ) );
    }

    protected static void link(final Box c1, final EntryRegistry5 c2)
    {
        // Each box is registered twice: in entryTable under its encoded key and resource key, then
        // in registry.
        addEntry( Box.encodeKey( c1 ), (ResourceKey) Box.resourceKeys.lookup( c1 ), c2 );
        registry.put( c1, c2 );
    }

    private static void addNamedEntry(final int p, final String k, final EntryRegistry5 e)
    {
        addEntry( p, new ResourceKey( k ), e );
    }

    private static void addEntry(final int p, final ResourceKey md5, final EntryRegistry5 e)
    {
        entryTable.put( p, md5, e );
    }

}
