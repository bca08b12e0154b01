package unnamed;

public class ProtocolInfoFactory extends AbstractPropertyMap {
	
	private static final String registryName = "CL_00002477";
	
	@Override
	protected VariantLocation createValue(KeyedStore store) {
		// Pairs the block's registry name with its state's properties written as key=value.
		return new VariantLocation(
			(ResourceKey) Box.REGISTRY.getKeyFor(store.getBlock()),
			formatMap(store.getEntries())
		);
	}
}
