/*
 * Writes each accepted byte and object pair into the supplied StringBuilder, with a decoded
 * separator between them. Accept always returns true.
 */
package unnamed;

class BuilderAcceptor implements Acceptor {

  final StringBuilder builder;
  final BackingMap10 map;

  /**
   * Starts true and is cleared on the first accept, so a decoded delimiter is written only between
   * entries, never before the first.
   */
  private boolean firstWrite;

  BuilderAcceptor(BackingMap10 map, StringBuilder builder) {
    this.map = map;
    this.builder = builder;
    this.firstWrite = true;
  }

  @Override
  public boolean accept(final byte c, Object obj) {
    if (firstWrite) {
      firstWrite = false;
    } else {
      builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
    }

    builder.append(c).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(obj);
    return true;
  }
}
