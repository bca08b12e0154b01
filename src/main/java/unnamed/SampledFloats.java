/*
 * FloatArray variant whose checkIndex throws IllegalStateException, with a decoded message, only
 * for indexes above the values array length.
 */
package unnamed;

final class SampledFloats extends FloatArray {
   SampledFloats(float[] start, float size, boolean flag) {
      super(start, size, flag);
   }

   @Override
   public void checkIndex(int index) {
      if (index > this.values.length) {
         throw new IllegalStateException(StringDecoder.decode("MWNlNTZjNjc0NTVlYmIxODIzYmM4NDM0OWRlNGQ0MDAwNmJhMjUzNjUzSOSC"));
      }
   }
}
