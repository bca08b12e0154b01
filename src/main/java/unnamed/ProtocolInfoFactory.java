package unnamed;

public class ProtocolInfoFactory extends AbstractPropertyMap {
	
	private static final String registryName = "CL_00002477";
	
	@Override
	protected VariantLocation createValue(KeyedStore store) {
		// Pairs the registry found by the store's registry key with the property key's lookup.
		return new VariantLocation(
			(ResourceKey) Registries.registry.lookup(store.getRegistryKey()),
			lookup(store.getPropertyKey())
		);
	}
}
