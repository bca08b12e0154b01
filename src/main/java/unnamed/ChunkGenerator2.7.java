package unnamed;

public class ChunkGenerator2 implements BlockAccess {
    
    @Override
    public int getSize() {
        return 0;
    }
    
    /**
     * The shift floors negative values, so block x 17 maps to section 1 and block x -1 to section
     * -1; each section spans 16 blocks.
     */
    @Override
    public BTreeNodeBalancer getSlot(Vec3 vec3) {
        // block coordinates to section coordinates
        return getSlot(vec3.getX() >> 4, vec3.getZ() >> 4);
    }
    
    @Override
    public void setSlot(BTreeNodeBalancer slot, int x, int z) {
        // Each side is filled only when that neighbour exists and generation is enabled, in the
        // order west, east, north, south, up.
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
