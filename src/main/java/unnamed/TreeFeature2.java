/*
 * A block with one boolean ACTIVE state that keeps a SessionAdapter tile entity and drives the
 * session held by that tile. On the server, visitPair compares the world's powered flag with
 * ACTIVE and stores the new value, but only a rising edge schedules an update. reset then calls
 * the session's update and notifies output listeners. The same session decides onBlockPlaced,
 * supplies the comparator level and gets its label and target in onPlaced.
 */
package unnamed;

import java.util.Random;

public class TreeFeature2 extends AbstractPlacement2 {

    /**
     * ACTIVE stores whether the input was powered at the last check, so visitPair can tell a
     * change from a steady level.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.of(StringDecoder.decode("MDBiZWMxN2JlNzAzMmNjZmY3MzUwMGJkOGJlOGY3OTBmYmY2SOSC"));

    private static final String ID = "CL_00000219";

    /** The block's own state definition (its states with ACTIVE). */
    private final GroupedElements BASE_BLOCK = this.stateDefinition;

    public TreeFeature2() {

        super(Material.DEFAULT);

        // New blocks start inactive, and getStateForPlacement also returns ACTIVE false, so the
        // first powered check counts as a rising edge.
        setDefaultState(BASE_BLOCK.getDefaultState()
                .with(ACTIVE, false));
    }

    @Override
    public TileEntity find(World2 world, int meta) {

        return new SessionAdapter();
    }

    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box box) {

        if(!world.isRemote) {

            boolean canPlace = world.isPowered(pos);

            boolean active = (Boolean) state.get(ACTIVE);

            // react only to a change of the input, not to its level
            if(canPlace && !active) {

                // Flag 4 is passed on both edges, so both writes use the same update mode.
                world.setBlockState(pos,
                        state.with(ACTIVE, true), 4);

                // Only the rising edge schedules an update, after tickRate, which is one tick. The
                // falling edge below just clears the flag and does no session work.
                world.scheduleUpdate(pos, this,
                        tickRate(world));
            }
            else if(!canPlace && active) {

                world.setBlockState(pos,
                        state.with(ACTIVE, false), 4);
            }
        }
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {

        TileEntity tile = world.getTileEntity(pos);

        // Without a SessionAdapter tile, reset does nothing and sends no output notification.
        if(tile instanceof SessionAdapter) {

            ((SessionAdapter) tile).getSession()
                    .update(world);

            world.notifyOutputChanged(pos, this);
        }
    }

    @Override
    public int tickRate(World2 world) {

        return 1;
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget box, Direction dir, float f, float f1, float f2) {

        TileEntity tile = world.getTileEntity(pos);

        // Returns false when the tile is missing or of another type. Otherwise it returns the
        // session's accept result.
        return tile instanceof SessionAdapter ?
                ((SessionAdapter) tile).getSession()
                        .accept(box) : false;
    }

    @Override
    public boolean isLocked() {

        return true;
    }

    @Override
    public int getComparatorLevel(World2 world, Vec3 pos) {

        TileEntity tile = world.getTileEntity(pos);

        // With no SessionAdapter tile the comparator reads 0. Otherwise it reads the session's
        // count.
        return tile instanceof SessionAdapter ?
                ((SessionAdapter) tile).getSession()
                        .getCount() : 0;
    }

    @Override
    public void onPlaced(World2 world, Vec3 pos, KeyedStore state, ParticleEmitter emitter, ItemStack stack) {

        TileEntity tile = world.getTileEntity(pos);

        if(tile instanceof SessionAdapter) {

            AbstractPacket packet = ((SessionAdapter) tile).getSession();

            // The label is copied only from a named stack, but the target is set only on the
            // server.
            if(stack.hasDisplayName())
                packet.setLabel(stack.getDisplayName());

            if(!world.isRemote) {

                packet.setTarget(world.getInfo().getChild(StringDecoder.decode("ZDI3ODQ3MzJjMGEzYTM1MDY5Yjk5ODEyOGY2OGRmMTczSOSC")));
            }
        }
    }

    @Override
    public int rollIntensity(Random random) {

        return 0;
    }

    @Override
    public int getLayer() {

        return 3;
    }

    // bit 0 of the meta value holds ACTIVE
    @Override
    public KeyedStore getStateFromMeta(int i) {

        return defaultState()
                .with(ACTIVE, (i & 1) > 0);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {

        int i = 0;

        // Only bit 0 is written and read, so ACTIVE true gives meta 1. getStateFromMeta(1) and
        // getStateFromMeta(3) both give ACTIVE true.
        if((Boolean) state.get(ACTIVE)) i |= 1;

        return i;
    }

    @Override
    protected GroupedElements createBlockState() {

        return new GroupedElements(this, ACTIVE);
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction dir, float f, float f1, float f2, int i, ParticleEmitter emitter) {

        return defaultState()
                .with(ACTIVE, false);
    }
}
