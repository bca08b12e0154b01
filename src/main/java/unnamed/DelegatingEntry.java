/*
 * Reports a count by first advancing the inherited iteration and then reading the settings' values
 * entry at the resulting index.
 */
package unnamed;

class DelegatingEntry extends BaseIterator implements Countable
{
    private final EntryList5 settings;
    final ShortIntValues collection;

    public DelegatingEntry(ShortIntValues collection, EntryList5 settings)
    {
        super(settings);
        this.collection = collection;
        this.settings = settings;
    }

    @Override
    public int size()
    {
        advance();

        return settings.values[index];
    }
}
