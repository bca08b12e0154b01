/*
 * A block with a centered column shape, spanning the middle half in x and z and the full height in
 * y, that is passable, not rendered and has no collision box. It creates a TextPanel tile entity
 * and yields Items.SIGN from both createChild and getEntry. On a non-remote world, onBlockPlaced
 * passes the player to that TextPanel's handleClick.
 */
package unnamed;

import java.util.Random;

public class CenteredPillarBlock extends AbstractPlacement2 {

    private static final String registryName = "CL_00000306";

    protected CenteredPillarBlock() {
        super(Material.HIDDEN);
        
        float d = 0.25F;
        // With d = 0.25 the bounds run from 0.25 to 0.75 horizontally and from 0 to 1 vertically.
        setBounds(0.5F - d, 0.0F, 0.5F - d, 0.5F + d, 1.0F, 0.5F + d);
    }

    @Override
    public BoundingBox getCollisionBox(World2 w, Vec3 loc, KeyedStore meta) {
        return null;
    }
    
    @Override
    public BoundingBox getCollisionShape(World2 w, Vec3 loc) {
        // getShapeInternal runs before the superclass computes the shape, and its return value is
        // discarded.
        getShapeInternal(w, loc);
        return super.getCollisionShape(w, loc);
    }

    @Override
    public boolean canRender() {
        return false;
    }
    
    @Override
    public boolean isPassable(BlockAccessor w, Vec3 loc) {
        return true;
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public TileEntity find(World2 w, int meta) {
        return new TextPanel();
    }
    
    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random rand, int meta)
    {
        return Items.SIGN;
    }
    
    @Override
    public EntryRegistry5 getEntry(World2 w, Vec3 loc) {
        return Items.SIGN;
    }

    @Override
    public boolean onBlockPlaced(World2 w, Vec3 loc, KeyedStore meta, AbstractHighlightWidget player, Direction side, float subX, float subY, float subZ) {
        // Remote worlds report success without reading the tile entity.
        if (w.isRemote) { return true; }
        else {
            TileEntity te = w.getTileEntity(loc);
            // False unless the tile entity here is a TextPanel; otherwise handleClick.s result is
            // returned.
            return te instanceof TextPanel ? ((TextPanel) te).handleClick(player) : false;
        }
    }
    
}
