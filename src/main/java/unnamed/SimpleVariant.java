/*
 * An ItemKind that passes its id and name to the superclass and always reports Items.BOOK as its
 * block.
 */
package unnamed;

final class SimpleVariant extends ItemKind {

    private static final String classId = "CL_00000017";

    SimpleVariant(int id, String name ) {
        super(id, name);
    }

    @Override
    public EntryRegistry5 getBlock() {
        return Items.BOOK;
    }

}
