/*
 * Turns a scaled integer into a tenth of itself, so 15 is formatted as 1.5 by the shared decimal
 * format.
 */
package unnamed;

final class ScaledIntFormatter implements StringLookup {

	private static final String classId = "CL_00001476";

	
	@Override
	public String lookupName( int scaledInt ) {

		return RegistryKey.decimalFormat.format( scaledInt * 0.1 );
	}

}
