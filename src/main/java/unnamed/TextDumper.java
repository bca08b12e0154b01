package unnamed;

/**
 * Appends each float/int pair it receives to a string builder, separated by delimiters.
 */
class TextDumper implements FloatIntCondition {

  private boolean ready;

  final StringBuilder builder;

  final Collection3 collection;

  /**
   * Constructs a TextDumper.
   * @param collection The {@link Collection3} this dumper is for.
   * @param builder Used to dump the pairs.
   */
  TextDumper(Collection3 collection, StringBuilder builder) {
    this.collection = collection;
    this.builder = builder;
    this.ready = true;
  }

  /**
   * Appends the pair to the builder.
   * @param value The float to append.
   * @param key The int to append.
   * @return Always true.
   */
  @Override
  public boolean isSatisfied(float value, int key) {
    // The first pair gets no leading delimiter, so delimiters fall only between pairs. The flag
    // never resets, so a reused dumper keeps separating.
    if (ready) {
      ready = false;
    } else {
      builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
    }
    builder.append(value);
    builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
    builder.append(key);
    // Returns true for every pair, so no pair is ever rejected.
    return true;
  }
}
