/*
 * Holds a timestamp, a token and a value, and moves them into and out of a Config under three keys
 * from StringDecoder.decode; toBundle writes under the same keys the Config constructor reads.
 */
package unnamed;

public class SessionToken {

  private long   timestamp;
  private String token;
  private String value;

  public SessionToken(long timestamp, String token, String value) {
    this.timestamp = timestamp;
    this.token = token;
    this.value = value;
  }

  public SessionToken(Config c) {
    // An absent timestamp falls back to 0L and an absent token to null.
    this.timestamp = c.getLong(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), 0L);
    this.token = c.getString(StringDecoder.decode("ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC"), null);
    BaseRule c1 = c.getRule(StringDecoder.decode("Y2UzM2E3NzA4NDVkMzYwYjUwZDJjOGNmNzJmYTEzNTYxM2FkSOSC"));
    // The value is null when the rule reports a first match; otherwise it takes the rule's text.
    this.value = c1.hasFirstMatch() ? null : c1.getText();
  }

  public Config toBundle() {
    Config c = new Config();
    c.set(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), this.timestamp);
    c.set(StringDecoder.decode("ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC"), this.token);
    c.set(StringDecoder.decode("Y2UzM2E3NzA4NDVkMzYwYjUwZDJjOGNmNzJmYTEzNTYxM2FkSOSC"), this.value);
    return c;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getToken() {
    return token;
  }

  public String getValue() {
    return value;
  }
}
