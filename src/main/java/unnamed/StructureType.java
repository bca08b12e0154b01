/*
 * Declares a TileEntity subclass that adds only a registry key string.
 */
package unnamed;

public class StructureType extends TileEntity {
    private static final String registryKey = "CL_00000365";
}
