/*
 * Plain holder pairing a source registry and an index with a label and a key; the constructor sets
 * all four public fields.
 */
package unnamed;

class IndexedEntry3 {
   public EntryRegistry5 source;
   public int index;
   public String label;
   public String key;
   private static final String classId = "CL_00000705";

   public IndexedEntry3(EntryRegistry5 source, int index, String label, String key) {
      this.source = source;
      this.index = index;
      this.label = label;
      this.key = key;
   }
}
