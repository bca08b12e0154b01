/*
 * Writes each received sample and tag into a shared StringBuilder, with a decoded separator
 * between entries and another between sample and tag.
 */
package unnamed;

class TextAppender implements Callback3 {

  final EntryList entries;
  final StringBuilder builder;
  /**
   * Stays true only until the first onSample call clears it.
   */
  private boolean open;

  TextAppender(EntryList entries, StringBuilder builder) {
    this.entries = entries;
    this.builder = builder;
    this.open = true;
  }

  @Override
  public boolean onSample(float sample, byte tag) {
    // The first call appends no leading text; every later call does.
    if (open) {
      open = false;
    } else {
      builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
    }
    builder.append(sample);
    builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
    builder.append(tag);
    return true;
  }

}
