/*
 * Feeds characters into a shared builder and puts a decoded separator before every character
 * except the first; each call reports a match.
 */
package unnamed;

class CharAppender5 implements CharMatcher {
  final StringBuilder builder;
  private boolean first;
  final CharHashTable options;

  CharAppender5(CharHashTable config, StringBuilder builder) {
    this.options = config;
    this.builder = builder;
    this.first = true;
  }

  @Override
  public boolean matches(char ch) {
    // Only the first call skips the separator, so characters a, b, c become a, separator, b,
    // separator, c.
    if (first) {
      first = false;
    }
    else {
      builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
    }

    builder.append(ch);
    return true;
  }
}
