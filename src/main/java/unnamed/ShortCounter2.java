package unnamed;

 class ShortCounter2 extends BaseIterator implements ShortProvider {
    private final TaskSettings owner;
    final ValueSource source;

    public ShortCounter2(ValueSource c, TaskSettings c1) {
        super(c1);
        this.source = c;
        this.owner = c1;
    }

    @Override
    public short getValue() {
        // The state is checked before the owner's values array is indexed.
        this.ensureValid();
        return this.owner.values[this.index];
    }
}
