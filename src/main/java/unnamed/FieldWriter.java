/*
 * Appends each visited object and long value to a shared StringBuilder, with a separator before
 * every pair except the first; visit always returns true.
 */
package unnamed;

class FieldWriter implements ValueVisitor {

  private boolean open;
  final StringBuilder builder;
  final BackingSet backingSet;

  FieldWriter(BackingSet c, StringBuilder builder) {
    this.backingSet = c;
    this.builder = builder;
    open = true;
  }

  @Override
  public boolean visit(Object o, long l) {
    // open is true only until the first call, so no separator leads the output.
    if (open) {
      open = false;
    } else {
      builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
    }
    builder.append(o).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(l);
    return true;
  }

}
