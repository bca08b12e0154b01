/*
 * Holds one int, set at construction and open to subclasses.
 */
package unnamed;

public class IntHolder {
	
	public IntHolder(int value) {
		this.value = value;
	}
	
	protected int value;
	
	
	private static final String registryId = "CL_00001504";
}
