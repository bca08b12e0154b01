/*
 * Picks a tag for one stored text by testing the patterns in a fixed order, so the first match
 * decides the type. A number too large for its chosen type becomes a string tag that keeps its
 * suffix and quotes. Text that matches no pattern becomes a string tag without its enclosing
 * quotes.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * A parsed value that is neither compound nor list: its text picks the tag type. A number's
 * suffix letter names its type, a number with a point is a double, true and false are bytes,
 * bracketed numbers are an int array, and anything else is a string, with enclosing quotes
 * dropped.
 */
class TypedValueParser extends NbtRule
{
    /**
     * The suffixed patterns need their type letter as the last character, so "1.5d" matches here
     * but "1.5" does not.
     */
    private static final Pattern DOUBLE = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+[dD]");
    private static final Pattern FLOAT = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+[fF]");
    private static final Pattern BYTE = Pattern.compile("[-+]?[0-9]+[bB]");
    private static final Pattern LONG = Pattern.compile("[-+]?[0-9]+[lL]");
    private static final Pattern SHORT = Pattern.compile("[-+]?[0-9]+[sS]");
    /**
     * This is tried after the suffixed patterns and before POINT, so "12" gives an int tag, never
     * a double.
     */
    private static final Pattern INT = Pattern.compile("[-+]?[0-9]+");
    /**
     * This catches numbers with a point and no suffix: "3.5" gives a double tag.
     */
    private static final Pattern POINT = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+");
    private static final Pattern INT_ARRAY = Pattern.compile("\\[[-+\\d,\\s]+\\]");
    protected String value;

    public TypedValueParser(String label, String value)
    {
        this.label = label;
        this.value = value;
    }

    @Override
    public Tag createPlacement()
    {
        try
        {
            // This drops the last character, the suffix letter, and only the suffixed branches use
            // it. Math.max keeps empty text from throwing. For example, "12b" is cut to "12" and
            // gives a byte tag of 12. "300b" overflows a byte, so the catch below returns a string
            // tag.
            String cut = this.value.substring(0, Math.max(0, this.value.length() - 1));

            if (DOUBLE.matcher(this.value).matches())
            {
                return new DoubleTag(Double.parseDouble(cut));
            }
            if (FLOAT.matcher(this.value).matches())
            {
                return new FloatTag(Float.parseFloat(cut));
            }
            if (BYTE.matcher(this.value).matches())
            {
                return new ByteTag(Byte.parseByte(cut));
            }
            if (LONG.matcher(this.value).matches())
            {
                return new LongTag(Long.parseLong(cut));
            }
            if (SHORT.matcher(this.value).matches())
            {
                return new ShortTag(Short.parseShort(cut));
            }
            if (INT.matcher(this.value).matches())
            {
                return new IntTag(Integer.parseInt(this.value));
            }
            if (POINT.matcher(this.value).matches())
            {
                return new DoubleTag(Double.parseDouble(this.value));
            }
            // The test ignores case, so "TRUE" gives a byte tag of 1.
            if (this.value.equalsIgnoreCase("true") || this.value.equalsIgnoreCase("false"))
            {
                return new ByteTag((byte)(Boolean.parseBoolean(this.value) ? 1 : 0));
            }
            if (INT_ARRAY.matcher(this.value).matches())
            {
                // The brackets are stripped and the rest is split on commas: "[1, -2,3]" gives 1,
                // -2 and 3. "[1,,2]" has an empty part, which fails to parse and becomes a string
                // tag.
                String[] parts = this.value.substring(1, this.value.length() - 1).split(",");
                int[] values = new int[parts.length];

                for (int i = 0; i < parts.length; ++i)
                {
                    values[i] = Integer.parseInt(parts[i].trim());
                }

                return new IntArrayTag(values);
            }
        }
        catch (NumberFormatException e)
        {
            // out of range for its type: kept as text
            return new StringTag(this.value.replace("\\\"", "\""));
        }

        String text = this.value;

        // The length check stops a lone quote character from being cut, where substring(1, 0)
        // would throw.
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\""))
        {
            text = text.substring(1, text.length() - 1);
        }

        // Escaped quotes, written as a backslash and a quote, become plain quotes.
        return new StringTag(text.replace("\\\"", "\""));
    }
}
