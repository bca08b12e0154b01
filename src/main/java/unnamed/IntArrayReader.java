/*
 * Extends IntArrayBase with a setIndex that only checks the index and stores nothing.
 */
package unnamed;

final class IntArrayReader extends IntArrayBase {

   IntArrayReader(int[] array, int offset, boolean shared) {
      super(array, offset, shared);
   }

   @Override
   public void setIndex(int index) {
      // An index equal to the array length still passes, and only a larger one throws.
      if (index > this.array.length) {
         throw new IllegalStateException(StringDecoder.decode("MWNlNTZjNjc0NTVlYmIxODIzYmM4NDM0OWRlNGQ0MDAwNmJhMjUzNjUzSOSC"));
      }
   }
}
