/*
 * Appends each tested short to a shared StringBuilder, with a decoded separator before every value
 * but the first, and always returns true.
 */
package unnamed;

class AppendingWriter implements ShortPredicate {
  final ShortHashTable context;
  final StringBuilder builder;
  private boolean active;

  AppendingWriter(ShortHashTable c, StringBuilder builder) {
    context = c;
    this.builder = builder;
    this.active = true;
  }

  @Override
  public boolean test(short s) {
    // The flag is cleared on the first call, so only that value goes in without a separator.
    if (active) {
      active = false;
    } else {
      builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
    }
    builder.append(s);
    return true;
  }
}
