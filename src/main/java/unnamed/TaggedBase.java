/*
 * ItemKind subtype built from an id and name; getBlock always returns Items.BOOK.
 */
package unnamed;

final class TaggedBase extends ItemKind {
   private static final String OBFID = "CL_00000014";

   TaggedBase(final int id, final String name) {
      super(id, name);
   }

   @Override
   public EntryRegistry5 getBlock() {
      return Items.BOOK;
   }
}
