/*
 * For a column at x and z, each directional check whose neighbor flag is set runs fillSection on
 * the current layer, but only while enabled is true.
 */
package unnamed;

public class ChunkGenerator2 implements BlockAccess {
    
    @Override
    public void setSlot(BTreeNodeBalancer slot, int x, int z) {
        // Checks run in fixed order: west, east, north, south, up. Each one receives this
        // generator and a null section context.
        if (neighbors.hasWest && enabled) {
            westCheck.fillSection(this, layer, x, z, (SectionContext) null);
        }
        
        if (neighbors.hasEast && enabled) {
            eastCheck.fillSection(this, layer, x, z, (SectionContext) null);
        }
        
        if (neighbors.hasNorth && enabled) {
            northCheck.fillSection(this, layer, x, z, (SectionContext) null);
        }
        
        if (neighbors.hasSouth && enabled) {
            southCheck.fillSection(this, layer, x, z, (SectionContext) null);
        }
        
        if (neighbors.hasUp && enabled) {
            upCheck.fillSection(this, layer, x, z, (SectionContext) null);
        }
    }
    
}
