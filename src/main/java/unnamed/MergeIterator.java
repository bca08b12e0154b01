package unnamed;

import com.google.common.collect.AbstractIterator;

// Walks every position in the box from span.start to span.end, x fastest, then y, then z,
// handing out the same mutable position each time.
class MergeIterator extends AbstractIterator {

   private BlockPos cachedNext = null;

   final Span span;
   private static final String CLASS_ID = "CL_00002330";

   MergeIterator(Span span) {
      this.span = span;
   }

   protected BlockPos computeNextPos() {
      // Both corners are produced: start on the first call, end before the call after it stops;
      // start equal to end yields one position.
      if(cachedNext == null) {
         cachedNext = new BlockPos(span.start.getX(), span.start.getY(), span.start.getZ(), null);
         return cachedNext;
      } else if(cachedNext.equals(span.end)){
         return (BlockPos) endOfData();
      }

      int x = cachedNext.getX();
      int y = cachedNext.getY();
      int z = cachedNext.getZ();

      if(x < span.end.getX())
         x++;
      else if(y < span.end.getY()) {
         x = span.start.getX();
         y++;
      } else if(z < span.end.getZ()) {
         x = span.start.getX();
         y = span.start.getY();
         z++;
      }

      // The same instance is changed and returned on every call, so a caller keeping a position
      // past the next step must copy it.
      cachedNext.blockX = x;
      cachedNext.blockY = y;
      cachedNext.blockZ = z;
      return cachedNext;
   }

   protected Object computeNext() {
      return this.computeNextPos();
   }
}
