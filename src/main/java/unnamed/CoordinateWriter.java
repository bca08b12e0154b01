/*
 * Appends each number pair passed to isInRange onto the given StringBuilder, joining the two
 * values and successive pairs with decoded separator strings.
 */
package unnamed;

class CoordinateWriter implements RangeCheck {
   private boolean enabled;
   final StringBuilder builder;
   final BackingList4 list;

   CoordinateWriter(BackingList4 list, StringBuilder stringBuilder) {
      this.list = list;
      this.builder = stringBuilder;
      this.enabled = true;
   }

   @Override
   public boolean isInRange(double d, double e) {
      // no separator before the first pair
      if (this.enabled) {
         this.enabled = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(d);
      this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
      this.builder.append(e);
      // Every pair is accepted; the check only records values and never filters.
      return true;
   }
}
