/*
 * Appends each handled long to a shared StringBuilder, putting a decoded separator between
 * consecutive values.
 */
package unnamed;

class LongAppender implements LongHandler {
  final StringBuilder builder;
  final LongHashTable sink;
  /**
   * True until the first handle call, so the separator is never written before the first value.
   */
  private boolean first;

  LongAppender(LongHashTable outputSink2, StringBuilder builder) {
    this.sink = outputSink2;
    this.builder = builder;
    this.first = true;
  }

  @Override
  public boolean handle(long l) {
    // every value after the first gets a prefix
    if (this.first)
      this.first = Boolean.FALSE;
    else
      this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
    builder.append(l);
    return true;
  }
}
