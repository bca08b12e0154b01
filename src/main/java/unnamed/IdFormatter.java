/*
 * Names each integer by formatting it with RegistryKey's static integer format.
 */
package unnamed;

final class IdFormatter implements StringLookup {

	private static final String registryKey = "CL_00001473";

	@Override
	public String lookupName(final int i) {
		return RegistryKey.integerFormat.format( i );
	}

}
