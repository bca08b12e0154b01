/*
 * Appends each float it is given to a shared StringBuilder, with a decoded separator before every
 * value except the first, so visited values end up joined.
 */
package unnamed;

class SeparatedFloatWriter implements FloatPredicate {
   final FloatHashTable context;
   final StringBuilder builder;
   private boolean isFirst;

   SeparatedFloatWriter(FloatHashTable dataOutput, StringBuilder stringBuilder) {
      this.context = dataOutput;
      this.builder = stringBuilder;
      this.isFirst = true;
   }

   @Override
   public boolean test(float value) {
      if (isFirst) {
         isFirst = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(value);
      // Returning true lets the caller go on to the next value.
      return true;
   }
}
