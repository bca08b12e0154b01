/*
 * Writes one name, separator and value triple into the shared builder on each test call, so a run
 * of calls produces a separated list.
 */
package unnamed;

class PairAppender implements Appender2 {
  private boolean first;
  
  final StringBuilder builder;
  
  final Accessor accessor;
  
  PairAppender(Accessor accessor, StringBuilder builder){
    this.accessor = accessor;
    this.builder = builder;
    this.first = true;
  }
  
  @Override
  public boolean test(Object propName, int value) {
    // No separator goes before the first pair; every later pair is preceded by one.
    if(first){
      first = false;
    } else {
      builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
    }
    
    builder.append(propName)
           .append(
        StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"))
           .append(value);
    
    // Returning true on every call lets the caller keep going.
    return true;
  }
}
