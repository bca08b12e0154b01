/*
 * Wraps the shared character settings and returns their symbols one per call, using the iteration
 * position inherited from the base iterator.
 */
package unnamed;

class ItemWrapper extends BaseIterator implements CharProvider
{
    private final CharSource settings;
    final ShortCharValues owner;

    public ItemWrapper(final ShortCharValues owner, final CharSource fontSettings) {
        super(fontSettings);
        this.owner = owner;
        this.settings = fontSettings;
    }

    @Override
    public char getSymbol() {
        // The inherited index is advanced before the read, so it selects the slot in the settings'
        // symbol array.
        this.advance();
        return this.settings.symbols[this.index];
    }

}
