/*
 * An item kind whose getBlock answers the book item, Items.BOOK.
 */
package unnamed;

final class TenthEntryKind extends ItemKind {

    TenthEntryKind(int id, String name) {
        super(id, name);
    }

    @Override
    public EntryRegistry5 getBlock() {
        return Items.BOOK;
    }
}
