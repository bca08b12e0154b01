/*
 * Reads a set of numeric and character settings once, when the class is initialized, each from a
 * system property whose key and default text come from StringDecoder.decode. Each setting follows
 * the same path. It starts from a decoded default and replaces it with the property value if one
 * is set and readable. Decoded keywords map to the type's extreme values, and any other text is
 * parsed with the wrapper class's valueOf. Results land in public static final fields, so later
 * reads see fixed values, while a parse failure fails class initialization instead. When the flag
 * property is present, each chosen value is printed to standard output.
 */
package unnamed;

// Every value below can be overridden through a system property; the
// boolean flag turns on printing of the values that were picked.
public class PropertyDefaults
{
  /**
   * True when the flag property exists with any value, even an empty one; stays false if it is
   * absent or reading it throws SecurityException.
   */
  private static final boolean propertyFlag;
  /**
   * defaultInt and defaultFloat are fixed at declaration; the static block never assigns them, so
   * no property changes them.
   */
  public static final int defaultInt = 10;
  public static final float defaultFloat = 0.5F;
  public static final byte defaultByte;
  public static final short defaultShort;
  public static final char defaultChar;
  public static final int parsedInt;
  public static final long defaultLong;
  public static final float parsedFloat;
  public static final double defaultDouble;
  
  static
  {
    boolean bool = false;
    try {
      bool = System.getProperty(StringDecoder.decode("YzAzNTIyMmFlYjFmYWNiMzcxNjQxODMyNDk5OGEwZjY4SOSC"), null) != null;
    } catch (SecurityException localSecurityException1) {}
    propertyFlag = bool;
    
    // Decoded fallback used when the property is unset or unreadable; the same fallback text is
    // reused for the short, int, long, float and double settings.
    String str = StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC");
    try
    {
      // getProperty returns str unchanged when the key is absent, and a caught SecurityException
      // also keeps the fallback, so the checks below always see some text.
      str = System.getProperty(StringDecoder.decode("MDhhYjQyNWQyODNiYjk5Yzc2YTdiZWEwYWI1MWVjNTI1NGRiSOSC"), str);
    }
    catch (SecurityException localSecurityException2) {}
    byte b;
    // Keyword checks run before parsing and ignore case; the same two decoded keywords select
    // MAX_VALUE and MIN_VALUE in every later block.
    if (StringDecoder.decode("MGM0Zjg5ZGI5ZTllN2IwZDgxNDI2YzBlZTFlNmU0MWI4NmMzSOSC").equalsIgnoreCase(str)) {
      b = 127;
    } else if (StringDecoder.decode("MDg5OTViZmFlMzUxNzdjZmJlMmIyZGRjMDljMzk1YjE5NzVmMGQ1NjRlOTA0SOSC").equalsIgnoreCase(str))
      b = -128;
    else {
      // Byte.valueOf throws NumberFormatException for non-numeric text or values outside
      // -128..127, such as "200"; thrown from a static initializer this surfaces as
      // ExceptionInInitializerError and the class cannot be used.
      b = Byte.valueOf(str).byteValue();
    }
    if (b > 127) {
      b = 127;
    } else if (b < -128)
      b = -128;
    defaultByte = b;
    // Printing happens only when propertyFlag was set at the top of the block, so the flag must be
    // read before any setting.
    if (propertyFlag) System.out.println(StringDecoder.decode("OWExMDhhNDdjYjUxNmY4MDYzYzFlZDlmY2NkNmRkNTA0MDcxSOSC") + defaultByte);
    

    str = StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC");
    try
    {
      str = System.getProperty(StringDecoder.decode("ZTE0Y2E5ZjBhNGUzYWNkZDNjMTQzYWY3Y2VhNTU0MDUyZTk0SOSC"), str);
    }
    catch (SecurityException localSecurityException3) {}
    short s;
    if (StringDecoder.decode("MGM0Zjg5ZGI5ZTllN2IwZDgxNDI2YzBlZTFlNmU0MWI4NmMzSOSC").equalsIgnoreCase(str)) {
      s = Short.MAX_VALUE;
    } else if (StringDecoder.decode("MDg5OTViZmFlMzUxNzdjZmJlMmIyZGRjMDljMzk1YjE5NzVmMGQ1NjRlOTA0SOSC").equalsIgnoreCase(str))
      s = Short.MIN_VALUE;
    else {
      s = Short.valueOf(str).shortValue();
    }
    if (s > Short.MAX_VALUE)
      s = Short.MAX_VALUE;
    else if (s < Short.MIN_VALUE)
      s = Short.MIN_VALUE;
    defaultShort = s;
    if (propertyFlag) System.out.println(StringDecoder.decode("YmY1NTZjMmQ4ODM2ZmM3NzcxMjQ2YjFhYTZkMTQxNDllNmE5SOSC") + defaultShort);
    

    // The char fallback is a one-character string holding code 0, not a decoded value.
    str = "\000";
    try
    {
      str = System.getProperty(StringDecoder.decode("YTgwZWYzOTU2ZWQ4ZjZiYjc1NTQ5NTIzN2JmM2IxOTczYWU1MjJkMzNkYTE0SOSC"), str);
    }
    catch (SecurityException localSecurityException4) {}
    char c;
    if (StringDecoder.decode("MGM0Zjg5ZGI5ZTllN2IwZDgxNDI2YzBlZTFlNmU0MWI4NmMzSOSC").equalsIgnoreCase(str)) {
      c = 65535;
    } else if (StringDecoder.decode("MDg5OTViZmFlMzUxNzdjZmJlMmIyZGRjMDljMzk1YjE5NzVmMGQ1NjRlOTA0SOSC").equalsIgnoreCase(str))
      c = '\000';
    else {
      // Only the first character of the property text is kept, so "AB" gives 'A'; an empty
      // property value throws ArrayIndexOutOfBoundsException during class initialization.
      c = str.toCharArray()[0];
    }
    if (c > '\uFFFF')
      c = '\uFFFF';
    else if (c < 0)
      c = '\000';
    defaultChar = c;
    // Boxing through Integer prints the numeric code, for example 65 for 'A', rather than the
    // character itself.
    if (propertyFlag) { System.out.println(StringDecoder.decode("ZTg1YjM4NTJhOTJlMjY5ZTdjZmIwN2YwNGM2NjY3YWNlZWRkZDQwZGJiSOSC") + Integer.valueOf(c));
    }
    str = StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC");
    try
    {
      str = System.getProperty(StringDecoder.decode("MGVlZjc3NWJjNDgzNzYwM2YyNzllYjI4MjFjZTYyZjc3OGYyOTM3Mzk3SOSC"), str);
    }
    catch (SecurityException localSecurityException5) {}
    int i;
    if (StringDecoder.decode("MGM0Zjg5ZGI5ZTllN2IwZDgxNDI2YzBlZTFlNmU0MWI4NmMzSOSC").equalsIgnoreCase(str)) {
      i = Integer.MAX_VALUE;
    } else if (StringDecoder.decode("MDg5OTViZmFlMzUxNzdjZmJlMmIyZGRjMDljMzk1YjE5NzVmMGQ1NjRlOTA0SOSC").equalsIgnoreCase(str))
      i = Integer.MIN_VALUE;
    else {
      // int and long have no range step; Integer.valueOf and Long.valueOf reject overflowing text,
      // such as "3000000000" for int, with NumberFormatException.
      i = Integer.valueOf(str).intValue();
    }
    parsedInt = i;
    if (propertyFlag) { System.out.println(StringDecoder.decode("OGE1MDg5OWI0NTk1ODhmYzNkZDUxYmIwYmFlNDZhMWRjOGVhZDMyYjFlSOSC") + parsedInt);
    }
    str = StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC");
    try
    {
      str = System.getProperty(StringDecoder.decode("M2Q1YzI4YTg0ZWQxMDAyMDcyNjNhMWUwMTMzMTA0NWMzMjNhOThmMmQySOSC"), str);
    }
    catch (SecurityException localSecurityException6) {}
    long l;
    if (StringDecoder.decode("MGM0Zjg5ZGI5ZTllN2IwZDgxNDI2YzBlZTFlNmU0MWI4NmMzSOSC").equalsIgnoreCase(str)) {
      l = Long.MAX_VALUE;
    } else if (StringDecoder.decode("MDg5OTViZmFlMzUxNzdjZmJlMmIyZGRjMDljMzk1YjE5NzVmMGQ1NjRlOTA0SOSC").equalsIgnoreCase(str))
      l = Long.MIN_VALUE;
    else {
      l = Long.valueOf(str).longValue();
    }
    defaultLong = l;
    if (propertyFlag) System.out.println(StringDecoder.decode("ZTFmYzBiODcxNDgzODVmZDdlOTY2N2RkOTI3ZDBlOTY3YTY3NWEySOSC") + defaultLong);
    

    str = StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC");
    try
    {
      str = System.getProperty(StringDecoder.decode("YTI3MmFhNzJiZWUxNjIyZTQ5NjU3OWJhMTI2NjY3ZDNlYTBhY2U1MTNlSOSC"), str);
    }
    catch (SecurityException localSecurityException7) {}
    float f;
    if (StringDecoder.decode("MGM0Zjg5ZGI5ZTllN2IwZDgxNDI2YzBlZTFlNmU0MWI4NmMzSOSC").equalsIgnoreCase(str)) {
      f = Float.MAX_VALUE;
    } else if (StringDecoder.decode("MDg5OTViZmFlMzUxNzdjZmJlMmIyZGRjMDljMzk1YjE5NzVmMGQ1NjRlOTA0SOSC").equalsIgnoreCase(str)) {
      // Float.MIN_VALUE is the smallest positive float, about 1.4e-45, so this keyword yields a
      // tiny positive number; three further keywords choose MIN_NORMAL and the two infinities.
      f = Float.MIN_VALUE;
    } else if (StringDecoder.decode("YWZmN2U3YTQ0NWI2OWE3ZjAyZGI2MjlhYjc2NDBmYzgxYjlmOGIyMmNjSOSC").equalsIgnoreCase(str)) {
      f = Float.MIN_NORMAL;
    } else if (StringDecoder.decode("MjllZTIwN2VkY2MwZDdjMjg1OThhZDQ1MGE3MThlYThiNjI5Y2U0NjAxSOSC").equalsIgnoreCase(str)) {
      f = Float.NEGATIVE_INFINITY;
    } else if (StringDecoder.decode("OTExOGExM2JjZmZiMTRiZTk1YjE4MTI0YTcxY2FkMDljODM3SOSC").equalsIgnoreCase(str))
      f = Float.POSITIVE_INFINITY;
    else {
      // Float.valueOf also accepts forms such as "NaN" or "1e40"; the latter exceeds the float
      // range and becomes Infinity rather than failing.
      f = Float.valueOf(str).floatValue();
    }
    parsedFloat = f;
    if (propertyFlag) System.out.println(StringDecoder.decode("ODY3ZmFjYWViYTdlY2VlZTk4Njg3ZGM0Zjg5YjAyZTZlZGJhY2Q5SOSC") + parsedFloat);
    

    str = StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC");
    try
    {
      str = System.getProperty(StringDecoder.decode("MTdhYWRkZDZiYmM0OTNlNGJjNTBhM2ExZDQ3ZTNiMDdkZjA0SOSC"), str);
    }
    catch (SecurityException localSecurityException8) {}
    double d;
    if (StringDecoder.decode("MGM0Zjg5ZGI5ZTllN2IwZDgxNDI2YzBlZTFlNmU0MWI4NmMzSOSC").equalsIgnoreCase(str)) {
      d = Double.MAX_VALUE;
    } else if (StringDecoder.decode("MDg5OTViZmFlMzUxNzdjZmJlMmIyZGRjMDljMzk1YjE5NzVmMGQ1NjRlOTA0SOSC").equalsIgnoreCase(str)) {
      d = Double.MIN_VALUE;
    } else if (StringDecoder.decode("YWZmN2U3YTQ0NWI2OWE3ZjAyZGI2MjlhYjc2NDBmYzgxYjlmOGIyMmNjSOSC").equalsIgnoreCase(str)) {
      d = Double.MIN_NORMAL;
    } else if (StringDecoder.decode("MjllZTIwN2VkY2MwZDdjMjg1OThhZDQ1MGE3MThlYThiNjI5Y2U0NjAxSOSC").equalsIgnoreCase(str)) {
      d = Double.NEGATIVE_INFINITY;
    } else if (StringDecoder.decode("OTExOGExM2JjZmZiMTRiZTk1YjE4MTI0YTcxY2FkMDljODM3SOSC").equalsIgnoreCase(str))
      d = Double.POSITIVE_INFINITY;
    else {
      // The double block repeats the float keyword set with Double's constants, checked in the
      // same order, before falling back to Double.valueOf.
      d = Double.valueOf(str).doubleValue();
    }
    defaultDouble = d;
    if (propertyFlag) System.out.println(StringDecoder.decode("ZTM4YzQ0MDFjYjVkMWY4ZTQ2YjU5NjVhZDJhMzQyZDc4NDc0ZWYxSOSC") + defaultDouble);
  }
}
