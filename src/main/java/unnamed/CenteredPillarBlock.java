package unnamed;

import java.util.Random;

public class CenteredPillarBlock extends AbstractPlacement2 {

    private static final String registryName = "CL_00000306";

    protected CenteredPillarBlock() {
        super(BlockMaterial.STANDARD);
        
        float d = 0.25F;
        // With d = 0.25 the box spans 0.25 to 0.75 on x and z and the full height 0 to 1.
        setBounds(0.5F - d, 0.0F, 0.5F - d, 0.5F + d, 1.0F, 0.5F + d);
    }

    @Override
    public BoundingBox getBoundingBox(World w, BlockPos loc, BlockState meta) {
        return null;
    }
    
    @Override
    public BoundingBox getCollisionBox(World w, BlockPos loc) {
        // Bounds are refreshed first so the collision box uses them.
        refreshBounds(w, loc);
        return super.getCollisionBox(w, loc);
    }

    @Override
    public boolean canRender() {
        return false;
    }
    
    @Override
    public boolean canSurvive(BlockAccessor w, BlockPos loc) {
        return true;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public TileEntity createTileEntity(World w, int meta) {
        return new TextPanel();
    }
    
    @Override
    public BaseBlock createChild(BlockState state, Random rand, int meta)
    {
        // Drops and picking both yield the same PILLAR_DROP.
        return StateFactory.PILLAR_DROP;
    }
    
    @Override
    public BaseBlock pickBlock(World w, BlockPos loc) {
        return StateFactory.PILLAR_DROP;
    }

    @Override
    public boolean checkBounds(World w, BlockPos loc, BlockState meta, Player2 player, Direction side, float subX, float subY, float subZ) {
        // On the remote side this returns true without reading the tile entity.
        if (w.isRemote) { return true; }
        else {
            TileEntity te = w.getTileEntity(loc);
            // False unless the tile entity here is a TextPanel; otherwise setHolder's result is
            // returned.
            return te instanceof TextPanel ? ((TextPanel) te).setHolder(player) : false;
        }
    }
    
}
