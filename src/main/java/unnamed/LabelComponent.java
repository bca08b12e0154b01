/*
 * Holds a label string: setLabel also calls the inherited disable, while setLabelSilently stores
 * it without that call.
 */
package unnamed;

public class LabelComponent extends ToggleState
{
    private String label;

    public void setLabel(String s)
    {
        label = s;
        super.disable();
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabelSilently(String s)
    {
        label = s;
    }
}
