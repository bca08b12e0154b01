/*
 * Holds an item's creation time, name, optional expiry and label, and builds it either from direct
 * arguments or from a JsonObject. Both constructors fill the same defaults when a value is absent.
 * The shared dateFormat reads dates from JSON and writes them back in loadFromJson, using the same
 * keys both ways. isExpired compares the stored expiry with the current time.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ExpirableItem extends ValueHolder7 {

  /**
   * One static formatter serves both parsing in the JSON constructor and formatting in
   * loadFromJson, so a date written out is read back with the same pattern.
   */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
      StringDecoder.decode(
          "ZjA5ZTFhZDIxODJmNmRjNWQ2NTg5MmFiMjJkNjg4ZDdmSOSC"));
  /**
   * Never null once either constructor finishes, because both fall back to the current time.
   */
  protected final Date createdAt;
  protected final String name;
  /**
   * May be null, which means the item has no expiry; isExpired then reports false.
   */
  protected final Date expiresAt;
  protected final String label;
  private static final String CLASS_ID = "CL_00001395";

  public ExpirableItem(Object serializer, Date createdAt, String name,
      Date expiresAt,
      String label) {
    super(serializer);
    // A null creation time becomes the moment of construction, and a null name or label takes a
    // fixed decoded default.
    this.createdAt = createdAt == null ? new Date() : createdAt;
    this.name = name == null ? StringDecoder.decode(
        "OTUxZThlMDZjZTFhYzJhN2VlMzM4Mzk1MzM1MjY5YTEwMzYzZDczMjFjSOSC")
        : name;
    this.expiresAt = expiresAt;
    this.label = label == null ? StringDecoder.decode(
        "ZDMzY2NhMmRjYWFlMGFjNDE4MTRjNGUyYjU1MzQ1MGU3ZGQ0MzM4NzQ0MzAwSOSC")
        : label;
  }


  protected ExpirableItem(Object serializer, JsonObject o) {
    super(serializer, o);
    // A missing key or a ParseException both fall back to the current time, so bad input never
    // leaves createdAt unset.
    Date createdAt;
    try {
      createdAt = o.has(
          StringDecoder.decode(
              "MmViOGI2YjY2ZWYyYTU0NDYzZjhkZTZiOWU1YWJkYWFiZTBlNmFhZjNmNWZjSOSC"))
          ? dateFormat.parse(o.get(
          StringDecoder.decode(
              "MmViOGI2YjY2ZWYyYTU0NDYzZjhkZTZiOWU1YWJkYWFiZTBlNmFhZjNmNWZjSOSC"))
          .getAsString())
          : new Date();
    } catch (ParseException e) {
      createdAt = new Date();
    }
    this.createdAt = createdAt;
    // Uses the same fallback name as the other constructor.
    this.name = o.has(
        StringDecoder.decode(
            "Yzg3ZGMxODRmZmU3ZGRhZjRhYTE2OTRiOTUwNGY4OGM4MjIxODIzYmYxOGI3SOSC"))
        ? o.get(
        StringDecoder.decode(
            "Yzg3ZGMxODRmZmU3ZGRhZjRhYTE2OTRiOTUwNGY4OGM4MjIxODIzYmYxOGI3SOSC"))
        .getAsString()
        : StringDecoder.decode(
            "OTUxZThlMDZjZTFhYzJhN2VlMzM4Mzk1MzM1MjY5YTEwMzYzZDczMjFjSOSC");
    Date expiresAt;
    try {
      // A missing or unparseable expiry yields null rather than an exception.
      expiresAt = o.has(
          StringDecoder.decode(
              "Yjk0ZjU3MThjOGU4OGI3MDQ2ZTE2ZWE0MzdlNmVmNmViZjlhYzIwZTU3MzFkSOSC"))
          ? dateFormat.parse(o.get(
          StringDecoder.decode(
              "Yjk0ZjU3MThjOGU4OGI3MDQ2ZTE2ZWE0MzdlNmVmNmViZjlhYzIwZTU3MzFkSOSC"))
          .getAsString())
          : null;
    } catch (ParseException e) {
      expiresAt = null;
    }
    this.expiresAt = expiresAt;
    this.label = o.has(
        StringDecoder.decode(
            "MjI5YjQ0ZWU1OWQ1NTEwOTM4NjUxZjIxYzZmYTI2ZGUzSOSC"))
        ? o.get(
        StringDecoder.decode(
            "MjI5YjQ0ZWU1OWQ1NTEwOTM4NjUxZjIxYzZmYTI2ZGUzSOSC"))
        .getAsString()
        : StringDecoder.decode(
            "ZDMzY2NhMmRjYWFlMGFjNDE4MTRjNGUyYjU1MzQ1MGU3ZGQ0MzM4NzQ0MzAwSOSC");
  }

  public Date getExpiry() {
    return this.expiresAt;
  }


  public String getLabel() {
    return label;
  }

  @Override
  boolean isExpired() {
    // For example, an expiry one second in the past is before the current time, so this returns
    // true. A null expiry returns false.
    return expiresAt == null ? false : expiresAt.before(new Date());
  }

  // Writes this entry's fields into the given object.
  @Override
  protected void loadFromJson(JsonObject o) {
    o.addProperty(
        StringDecoder.decode(
            "MmViOGI2YjY2ZWYyYTU0NDYzZjhkZTZiOWU1YWJkYWFiZTBlNmFhZjNmNWZjSOSC"),
        dateFormat.format(createdAt));
    o.addProperty(
        StringDecoder.decode(
            "Yzg3ZGMxODRmZmU3ZGRhZjRhYTE2OTRiOTUwNGY4OGM4MjIxODIzYmYxOGI3SOSC"), name);
    // A null expiry is written as a fixed decoded string instead of a formatted date.
    o.addProperty(
        StringDecoder.decode(
            "Yjk0ZjU3MThjOGU4OGI3MDQ2ZTE2ZWE0MzdlNmVmNmViZjlhYzIwZTU3MzFkSOSC"),
        expiresAt == null ? StringDecoder.decode(
            "ZWUwOGU2ZjJiZGM1NDcwYmUxNjkwODdiYWEzZmY1NTlkYmFlNTk3ODI4SOSC")
            : dateFormat.format(expiresAt));
    o.addProperty(
        StringDecoder.decode(
            "MjI5YjQ0ZWU1OWQ1NTEwOTM4NjUxZjIxYzZmYTI2ZGUzSOSC"), label);
  }
}
