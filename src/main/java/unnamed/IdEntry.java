/*
 * Holds a fixed low, high and count triple and builds a low and a high CompactFormats from it when
 * constructed.
 */
package unnamed;

public class IdEntry {

   private static final String TAG = "CL_00001539";
   public final int low;
   public final int high;
   public final int count;
   public final CompactFormats lowFormat;
   public final CompactFormats highFormat;


   public IdEntry(int low, int high, int count) {
      this.low = low;
      this.high = high;
      this.count = count;
      // The three ints are assigned first so both factory calls can read them, and lowFormat is
      // already set when forHigh runs.
      this.lowFormat = CompactFormatFactory.forLow(this);
      this.highFormat = CompactFormatFactory.forHigh(this);
   }

}
