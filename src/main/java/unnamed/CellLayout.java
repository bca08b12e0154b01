/*
 * Named type taking its name from a registry key, which it keeps.
 */
package unnamed;

public class CellLayout extends NamedType {
	private final RegistryKey source;
	private static final String ID = "CL_00000625";
	
	public CellLayout(RegistryKey key) {
		super(key.name);
		source = key;
	}
}
