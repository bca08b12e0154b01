package unnamed;

import java.util.Iterator;

public class BlockSlabEdge extends Box {

    private static final String CLASS_ID = "CL_00000262";
    public static final PropertyDirection FACES = PropertyDirection.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Directions.ALL);

    protected BlockSlabEdge() {
        super(Material.DEFAULT);
        this.setDefaultState(this.DEFAULTS.getDefaultState().withProperty(FACES, Direction.DOWN));
        this.setHandler(RenderHandlers.DEFAULT);
    }

    /**
     * Bounds are shared by the block, so they are reset to the stored facing before super reads
     * them.
     */
    @Override
    public BoundingBox onVisit(World2 c, Vec3 c1, KeyedStore c2) {
        this.addCollisionBoxes(c, c1);
        return super.onVisit(c, c1, c2);
    }

    @Override
    public BoundingBox getSpacing(World2 c, Vec3 c1) {
        this.addCollisionBoxes(c, c1);
        return super.getSpacing(c, c1);
    }

    @Override
    public void addCollisionBoxes(BlockAccessor c, Vec3 c1) {
        KeyedStore c2 = c.getTile(c1);

        // Only updates bounds when this block is at the position; otherwise the previous bounds
        // stay.
        if (c2.getBlock() == this) {
            // The slab is 0.125 thick, so case 1 spans z from 0.875 to 1.0.
            float f = 0.125F;

            // shrink the box to a thin slab against the face stored in the state
            switch (SwitchMap.FACES[((Direction) c2.get(FACES)).ordinal()]) {
                case 1:
                    this.setBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
                    break;

                case 2:
                    this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
                    break;

                case 3:
                    this.setBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;

                // Any other facing, DOWN included, gets the slab at x from 0 to 0.125.
                default:
                    this.setBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
                    break;
            }
        }

    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean canPlaceAt(World2 c, Vec3 c1) {
        // Placement needs support from at least one of the four horizontal neighbours.
        return c.getTile(c1.west()).getBlock().isRunning() ? true : (c.getTile(c1.east()).getBlock().isRunning() ? true : (c.getTile(c1.north()).getBlock().isRunning() ? true : c.getTile(c1.south()).getBlock().isRunning()));
    }

    @Override
    public KeyedStore stateForPlacement(World2 c, Vec3 c1, Direction c2, float f, float f1, float f2, int i, ParticleEmitter c3) {
        // The clicked horizontal face wins when supported; otherwise the first supported direction
        // in Directions.ALL is used, then the default DOWN state.
        if (c2.getAxis().isHorizontal() && this.canConnectSide(c, c1, c2)) {
            return this.defaultState().withProperty(FACES, c2);
        } else {
            Iterator iterator = Directions.ALL.iterator();

            Direction c4;

            do {
                if (!iterator.hasNext()) {
                    return this.defaultState();
                }

                c4 = (Direction) iterator.next();
            } while (!this.canConnectSide(c, c1, c4));

            return this.defaultState().withProperty(FACES, c4);
        }
    }

    @Override
    public void onNeighborChange(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
        // Removes the block once the block behind its facing no longer qualifies as support.
        if (!this.canConnectSide(c, c1, (Direction) c2.get(FACES))) {
            this.onRemoved(c, c1, c2, 0);
            c.setBlock(c1);
        }

        super.onNeighborChange(c, c1, c2, c3);
    }

    /**
     * Support is checked on the side opposite the facing.
     */
    protected boolean canConnectSide(World2 c, Vec3 c1, Direction c2) {
        return c.getTile(c1.offset(c2.opposite())).getBlock().isRunning();
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public KeyedStore stateFromMeta(int i) {
        Direction c = Direction.fromIndex(i);

        if (c.getAxis() == Half.TOP) {
            c = Direction.DOWN;
        }

        return this.defaultState().withProperty(FACES, c);
    }

    @Override
    public int getMetaFromState(KeyedStore c) {
        return ((Direction) c.get(FACES)).getIndex();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, FACES);
    }
}
