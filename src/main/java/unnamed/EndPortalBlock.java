package unnamed;

import java.util.Random;

/**
 * The end portal: a thin layer lit inside a full ring of portal frames by the eye item
 * (TreeGenerator). Its starfield is drawn by StarSkyRenderer over its block entity
 * (StructureType), not by a model; an entity touching it goes to the end (dimension 1). Bounds
 * and material chosen for this build.
 */
public class EndPortalBlock extends Box implements Lookup {
    public EndPortalBlock() {
        super(Material.CLEAR);
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
    }

    @Override
    public TileEntity find(World2 world, int meta) {
        return new StructureType();
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        return null;
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    /** Drawn by its block entity renderer only. */
    @Override
    public int getLayer() {
        return -1;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
        return null;
    }

    /** An entity that touches the portal, riding nothing and carrying nothing, goes to the end. */
    @Override
    public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget entity) {
        if (!world.isClient && entity.ridingEntity == null && entity.passenger == null) {
            entity.travelToDimension(1);
        }
    }
}
