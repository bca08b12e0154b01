/*
 * Fills a table from Anchor ordinals to case numbers: START gives 1, END gives 2, and any other
 * ordinal stays 0.
 */
package unnamed;

final class EnumOrdinalMap16
{
	// Maps Anchor ordinals to switch case indices
	static final int[] anchorOrdinals = new int[Anchor.values().length];
	private static final String classId = "CL_00001150";
	
	static
	{
		// Each entry has its own try block, so a NoSuchFieldError for one constant skips only that
		// entry.
		try
		{
			anchorOrdinals[Anchor.START.ordinal()] = 1;
		}
		catch (final NoSuchFieldError ex)
		{
		}
		
		try
		{
			anchorOrdinals[Anchor.END.ordinal()] = 2;
		}
		catch (final NoSuchFieldError ex)
		{
		}
	}
}
