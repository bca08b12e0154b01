/*
 * Writes each accepted location/node pair into the shared builder, with a decoded separator inside
 * each pair and a decoded delimiter between pairs.
 */
package unnamed;

class PrefixAppender implements PairPredicate {
   private boolean active;
   final StringBuilder builder;
   final ShortList2 list;

   PrefixAppender(ShortList2 list, StringBuilder builder) {
      this.list = list;
      this.builder = builder;
      this.active = true;
   }

   @Override
   public boolean accepts(short location, short prefixNode) {
      // The first call only clears the flag, so no delimiter comes before the first pair.
      if (this.active) {
         this.active = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(location);
      this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
      this.builder.append(prefixNode);
      return true;
   }
}
