package unnamed;

/**
 * Registry key made of a base id and a variant id; when the category's id is
 * non-zero it is also registered under the base id plus that number.
 */
public class VariantEntry extends RegistryKey {

    private final EntryRegistry5 category;
	private static final String __OBFID = "CL_00001470";


public VariantEntry(String registryID, String variantID, ElementCollection registries, EntryRegistry5 category)
    {
		super(registryID + variantID, registries);
        
		this.category = category;
		// The extra key drops the variant id: base "ore" with category id 3 gives "ore3".
		int n = EntryRegistry5.getId(category);
                
        if (n != 0) {
        	SymbolTable.registry.put(registryID + n, this.getRegistries());
        }
    }


public EntryRegistry5 getCategory()
    {
        return this.category;
    }
}
