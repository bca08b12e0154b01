/*
 * An exception type whose message comes from a format string and its arguments, both passed on to
 * FormattedException.
 */
package unnamed;

public class FormattedText2 extends FormattedException
{
	private static final long serialVersionUID = 1L;
	private static final String classId = "CL_00001188";
	
	public FormattedText2()
	{
		// Uses a fixed message from StringDecoder and no format arguments.
		this(StringDecoder.decode("YjBmNWY2ZTlhYWUyM2MwMzczMjBiNzY3M2JiMTIxODEzNmIxNjY3YmU3NWE2SOSC"));
	}
	
	public FormattedText2(final String format, final Object... args)
	{
		super(format, args);
	}
}
