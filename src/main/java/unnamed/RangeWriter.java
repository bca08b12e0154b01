/*
 * Appends each pair it is given to the shared builder as the index, a decoded separator, then the
 * second value. Every pair after the first is preceded by another decoded separator.
 */
package unnamed;

class RangeWriter implements IntPairPredicate {
  private boolean open;
  final StringBuilder builder;
  final ItemList3 items;
  RangeWriter(ItemList3 c, StringBuilder b) {
    items = c;
    builder = b;
    open = true;
  }

  @Override
  public boolean test(int index, int expectedModCount) {
    // no separator before the first pair
    if (open) {
      // Cleared after the first call, so each later call writes the leading separator. One writer
      // instance therefore serves one joined output.
      open = false;
    } else {
      builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
    }
    builder.append(index);
    builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
    builder.append(expectedModCount);
    return true;
  }
}
