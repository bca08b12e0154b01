/*
 * ItemKind variant that hands size and span to its parent, always reports the stone block entry,
 * and keeps the inherited meta.
 */
package unnamed;

final class SizedSpec extends ItemKind {
   private static final String CLASS_ID = "CL_00000010";

   SizedSpec(int size, String span) {
      super(size, span);
   }

   @Override
   public EntryRegistry5 getBlock() {
      return EntryRegistry5.getByKey(Blocks.STONE);
   }

   @Override
   public int getMeta() {
      return super.getMeta();
   }
}
