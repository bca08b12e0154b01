/*
 * Unchecked Error subclass that carries no message or cause.
 */
package unnamed;

public class StructureError extends Error {
	
	private static final long serialVersionUID = 1L;

	private static final String CLASS_ID = "CL_00000657";

	public StructureError () {}
	
}
