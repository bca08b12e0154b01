package unnamed;

class DelegatingEntry extends BaseIterator implements Countable
{
    private final Settings2 settings;
    final EntryCollection collection;

    public DelegatingEntry(EntryCollection collection, Settings2 settings)
    {
        super(settings);
        this.collection = collection;
        this.settings = settings;
    }

    @Override
    public int size()
    {
        // Loading must happen before the count is read from the shared settings values.
        ensureLoaded();

        return settings.values[INDEX];
    }
}
