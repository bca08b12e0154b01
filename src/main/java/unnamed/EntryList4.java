package unnamed;

class EntryList4 extends SlotIterator {
    final EntryOwner7 source;
    
    EntryList4(EntryOwner7 owner, BackingMap10 map) {
        super(owner, map);
        this.source = owner;
    }
    
    @Override
    protected Object fetch(int index) {
        // Reads the slot straight from the owner's store entries array, so index must lie within
        // that array's bounds.
        return source.store.entries[index];
    }
}
