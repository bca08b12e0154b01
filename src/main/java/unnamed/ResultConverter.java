/*
 * Resolves any item stack to a fixed VariantLocation built from two decoded constant strings; the
 * stack itself is never read, so every stack maps alike.
 */
package unnamed;

class ResultConverter implements Resolver {
	
	final OverlayRenderer renderer;
	
	ResultConverter(OverlayRenderer renderer) {
		this.renderer = renderer;
	}
	
	private static final String registryName = "CL_00002437";
	
	@Override
	public VariantLocation resolve(ItemStack stack) {
		return new VariantLocation(
				StringDecoder.decode("NGZmNjA5NTU2YTY1YzY2OGYwNGQ3NjdmYzEwOWJjMjBhYWI5SOSC"),
				StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC")
		);
	}
}
