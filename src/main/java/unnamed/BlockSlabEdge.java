/*
 * A thin plate block that sits against one horizontal neighbour, storing which way it faces in the
 * FACES property of its state. Before each collision query, getShapeInternal resizes the shared
 * bounds from the stored facing. Placement and neighbour updates both test support with
 * canConnectSide, which looks at the block behind the plate. The facing is saved as its direction
 * index, and vertical indices read back as NORTH.
 */
package unnamed;

import java.util.Iterator;

public class BlockSlabEdge extends Box {

    private static final String CLASS_ID = "CL_00000262";
    public static final FilteredEnumSet FACES = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);

    protected BlockSlabEdge() {
        super(Material.SOLID);
        // Sets NORTH as the default facing, which placement falls back to when no side has
        // support.
        this.setDefaultState(this.stateDefinition.getStore().withProperty(FACES, Direction.NORTH));
        this.setHandler(ItemKind.SIZED_SPEC);
    }

    @Override
    public BoundingBox getCollisionBox(World2 c, Vec3 c1, KeyedStore c2) {
        // The bounds live on this block instance, so they must be set from the state at this
        // position before super reads them.
        this.getShapeInternal(c, c1);
        return super.getCollisionBox(c, c1, c2);
    }

    @Override
    public BoundingBox getCollisionShape(World2 c, Vec3 c1) {
        this.getShapeInternal(c, c1);
        return super.getCollisionShape(c, c1);
    }

    @Override
    public void getShapeInternal(BlockAccessor c, Vec3 c1) {
        KeyedStore c2 = c.getBlockState(c1);

        if (c2.getBlock() == this) {
            // Plate thickness. For NORTH the box covers z from 0.875 to 1.0, the side nearest the
            // south neighbour that canConnectSide checks.
            float f = 0.125F;

            // shrink the box to a thin slab against the face stored in the state
            switch ((Direction) c2.get(FACES)) {
                case NORTH:
                    this.setBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
                    break;

                case SOUTH:
                    this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
                    break;

                case WEST:
                    this.setBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;

                // Any other facing gets the slab at x from 0 to 0.125.
                default:
                    this.setBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
                    break;
            }
        }

    }

    @Override
    public boolean isEnabled5() {
        // Returning false means these plates never count as support for one another.
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public boolean canPlaceAt(World2 c, Vec3 c1) {
        // Allows placement when any of the four horizontal neighbours reports isEnabled5. Checks
        // run west, east, north, south and stop at the first true.
        return c.getBlockState(c1.west()).getBlock().isEnabled5() ? true : (c.getBlockState(c1.east()).getBlock().isEnabled5() ? true : (c.getBlockState(c1.north()).getBlock().isEnabled5() ? true : c.getBlockState(c1.south()).getBlock().isEnabled5()));
    }

    @Override
    public KeyedStore getStateForPlacement(World2 c, Vec3 c1, Direction c2, float f, float f1, float f2, int i, ParticleEmitter c3) {
        // The clicked horizontal face wins when supported; otherwise the first supported direction
        // in FACES is used, then the default state.
        if (c2.getAxis().isHorizontal() && this.canConnectSide(c, c1, c2)) {
            return this.getDefaultState().withProperty(FACES, c2);
        } else {
            Iterator iterator = FACES.getValues().iterator();

            Direction c4;

            do {
                if (!iterator.hasNext()) {
                    return this.getDefaultState();
                }

                c4 = (Direction) iterator.next();
            } while (!this.canConnectSide(c, c1, c4));

            return this.getDefaultState().withProperty(FACES, c4);
        }
    }

    @Override
    public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
        // When the block behind the stored facing no longer gives support, spawnParticles is
        // called and the block is removed. The super call runs either way.
        if (!this.canConnectSide(c, c1, (Direction) c2.get(FACES))) {
            this.spawnParticles(c, c1, c2, 1.0F, 0);
            c.removeBlock(c1);
        }

        super.visitPair(c, c1, c2, c3);
    }

    protected boolean canConnectSide(World2 c, Vec3 c1, Direction c2) {
        // For facing NORTH this reads the south neighbour, the one opposite the direction.
        return c.getBlockState(c1.offset(c2.getOpposite())).getBlock().isEnabled5();
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public KeyedStore getStateFromMeta(int i) {
        Direction c = Direction.fromIndex(i);

        // A stored index can decode to up or down, which FACES does not allow, so those become
        // NORTH.
        if (c.getAxis() == Axis.Y) {
            c = Direction.NORTH;
        }

        return this.getDefaultState().withProperty(FACES, c);
    }

    @Override
    public int getMetaFromState(KeyedStore c) {
        // Stores the direction index, which getStateFromMeta turns back into the same horizontal
        // facing.
        return ((Direction) c.get(FACES)).getIndex();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, FACES);
    }
}
