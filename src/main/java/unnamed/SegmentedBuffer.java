/*
 * Plain data holder whose public fields are set and read directly by other code; only size and
 * offset are final and fixed when it is built.
 */
package unnamed;

public class SegmentedBuffer {
   public long timestamp;
   public boolean dirty;
   public byte[] blocks;
   public NibbleArray head;
   public NibbleArray tail;
   public NibbleArray mid;
   public byte[] metadata;
   public ListTag tags;
   public ListTag extraTags;
   public ListTag otherTags;
   public final int size;
   public final int offset;
   private static final String classId = "CL_00000380";

   public SegmentedBuffer(int size, int offset) {
      this.size = size;
      this.offset = offset;
   }
}
