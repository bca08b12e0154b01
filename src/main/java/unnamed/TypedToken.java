/*
 * Item kind built from a stage and name, whose getBlock always returns Items.BOOK.
 */
package unnamed;

final class TypedToken extends ItemKind
{
    private static final String serialId = "CL_00000011";
    
    TypedToken (final int theStage, final String theName)
    {
        super(theStage, theName);
    }

    @Override
    public EntryRegistry5 getBlock ()
    {
        return Items.BOOK;
    }
}
