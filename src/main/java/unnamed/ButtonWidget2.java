/*
 * A button that can carry an OptionType; it gets a fixed 150 by 20 size when built with one, and
 * the caller's size otherwise.
 */
package unnamed;

public class ButtonWidget2 extends Button
{
    private final OptionType optionType;
    private static final String __OBFID = "CL_00000676";

    public ButtonWidget2(int buttonId, int x, int y, String buttonText)
    {
        // Passes a null option type, so this button also gets the fixed 150 by 20 size.
        this(buttonId, x, y, (OptionType)null, buttonText);
    }

    public ButtonWidget2(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText)
    {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
        this.optionType = null;
    }

    public ButtonWidget2(int buttonId, int x, int y, OptionType optionTypeIn, String buttonText)
    {
        super(buttonId, x, y, 150, 20, buttonText);
        this.optionType = optionTypeIn;
    }

    public OptionType getOptionType()
    {
        // Null for buttons made through either of the first two constructors.
        return this.optionType;
    }
}
