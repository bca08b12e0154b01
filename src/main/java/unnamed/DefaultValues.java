/*
 * Bundles a GLCapability and an int flag, both set by the private constructor that every instance
 * runs.
 */
package unnamed;

class DefaultValues {
	public GLCapability capability;
	public int FLAG;
	private static final String MARKER = "CL_00002548";

	private DefaultValues() {
		this.capability = new GLCapability(2884);
		this.FLAG = 1029;
	}

	DefaultValues(EnumOrdinalMap11 c) {
		this();
	}
}
