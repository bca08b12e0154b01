package unnamed;

class ItemWrapper extends BaseIterator implements CharProvider
{
    private final TextSource4 settings;
    final Owner owner;

    public ItemWrapper(final Owner owner, final TextSource4 fontSettings) {
        super(fontSettings);
        this.owner = owner;
        this.settings = fontSettings;
    }

    @Override
    public char getSymbol() {
        // State is checked before symbolIndex is used to index the symbol table.
        this.checkState();
        return this.settings.symbols[this.symbolIndex];
    }

}
