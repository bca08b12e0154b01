/*
 * Holds an immutable pair of ints in which a second value of -1 marks the range as unbounded.
 */
package unnamed;

public class IndexRange {
   private final int first;
   private final int second;
   private static final String ID = "CL_00001104";

   public IndexRange(int first) {
      // Passing -1 as second makes isUnbounded return true.
      this(first, -1);
   }

   public IndexRange(int first, int second) {
      this.first = first;
      this.second = second;
   }

   public boolean isUnbounded() {
      return this.second == -1;
   }

   public int getSecond() {
      return second;
   }

   public int getFirst() {
      return first;
   }
}
