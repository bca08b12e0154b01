/*
 * Exception built from a format pattern and arguments, both handed to FormattedException.
 */
package unnamed;

public class FormattedText3 extends FormattedException
{
    private static final long serialVersionUID = 1L;
    private static final String CLASS_ID = "CL_00001190";

    public FormattedText3()
    {
        // The no-argument form passes a decoded fixed pattern with no arguments.
        this(StringDecoder.decode("MDM3YzZlNTQ0MDBiODlmYWI3YmY0NjEyOWJjOWMwYzYyMzI4N2MwSOSC"));
    }

    public FormattedText3(final String s, final Object... objects)
    {
        super(s, objects);
    }
}
