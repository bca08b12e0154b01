/*
 * Holds one setting as its raw string and derives boolean, int and double readings from it each
 * time the string is set, while the type stays fixed from construction.
 */
package unnamed;

class ConfigValue {

    private String stringValue;
    private boolean booleanValue;
    private int intValue;
    private double doubleValue;

    private final ValueType type;

    private static final String registryKey = "CL_00000137";

    public ConfigValue(String value, ValueType type) {
        this.type = type;
        setStringValue(value);
    }

    public void setStringValue(String value) {
        this.stringValue = value;

        if (value != null) {
            // A match on either decoded token sets only the boolean and returns early, so intValue
            // and doubleValue keep their earlier values.
            if (value.equals(StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC"))) {
                booleanValue = false;
                return;
            }
            if (value.equals(StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC"))) {
                booleanValue = true;
                return;
            }
        }
        booleanValue = Boolean.parseBoolean(value);

        // For example, "true" yields 1 because parseInt fails, while "42" yields 42 with
        // booleanValue false.
        intValue = booleanValue ? 1 : 0;
        try {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ignored) {}

        // On null or unparsable input, doubleValue keeps its earlier value, which starts at 0.0.
        try {
            doubleValue = Double.parseDouble(value);
        }
        catch (NumberFormatException | NullPointerException ignored) {}
    }

    public String getStringValue() {
        return stringValue;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public ValueType getType() {
        return type;
    }

}
