/*
 * RangeValue subtype that hands its label and two float sizes straight to the parent and returns a
 * fixed title and description.
 */
package unnamed;

final class ScaledRange2 extends RangeValue {

	private static final String CLASS_ID = "CL_00000202";
	
	ScaledRange2(String label, float width, float height) {
		super(label, width, height);
		
	}

	@Override
	public String getTitle() {
		// Both strings are decoded again on every call, with no caching.
		return StringDecoder.decode("YjIyOGFjYzQyOWJjY2VhZjhlMzg2Nzg3MWY5MWY2NWQxMzg4MjllSOSC");
	}

	@Override
	public String getDescription() {
		return StringDecoder.decode("NTU0MDk1YmQ1N2VjZGQxZjFlODY5ZTgyZWNmMTNlMTZlNjVhN2Q0SOSC");
	}

}
