package unnamed;

final class SizedSpec extends ItemKind {
   private static final String CLASS_ID = "CL_00000010";

   SizedSpec(int size, String span) {
      super(size, span);
   }

   @Override
   public EntryRegistry5 getDefault() {
      return EntryRegistry5.getByKey(EntryKeys.DEFAULT);
   }

   @Override
   public int getLegacyId() {
      return Registries.REGISTRY.getId();
   }
}
