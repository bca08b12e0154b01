/*
 * Joins short values into a shared StringBuilder as decimal text, with a decoded separator between
 * them; each call to test appends one value and returns true.
 */
package unnamed;

class CharAppender
implements ShortPredicate {
 private boolean open;
 final StringBuilder builder;
 final ShortHashTable output;
 
 CharAppender(ShortHashTable output, StringBuilder stringBuilder) {
 this.output = output;
 this.builder = stringBuilder;
 this.open = true;
 }
 
 @Override
 public boolean test(short s) {
 // separator goes before every value except the first
 if (this.open) {
 this.open = false;
 } else {
 this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
 }
 // The cast selects append(int), so the value is written as signed decimal digits, e.g. -3 becomes
 // "-3".
 this.builder.append((int)s);
 return true;
 }
}
