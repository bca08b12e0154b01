/*
 * An ItemKind built from an identifier and a name, whose getBlock always returns Items.BOOK.
 */
package unnamed;

final class IdentifiedValue extends ItemKind {

    private static final String LOOKUP_KEY = "CL_00000016";

    IdentifiedValue(final int identifier, final String name) {
        super(identifier, name);
    }

    @Override
    public EntryRegistry5 getBlock() {
        return Items.BOOK;
    }

}
