package unnamed;

import java.util.Random;

public class SnowLayerBlock extends Box {

    public static final PropertyInteger LAYERS = PropertyInteger.create(StringDecoder.decode("NGM4NTBhZGRjY2RiOGM0OGJiMDFmNDI1MzVkNDIxYzY1NTk4NjdiSOSC"), 0, 7);

    private static final String REGISTRY_NAME = "CL_00000241";

    protected SnowLayerBlock() {
        super(Material.FLUID);
        this.setDefaultState(this.stateDefinition.getStore().withProperty(LAYERS, Integer.valueOf(0)));
        this.setTickRandomly(true);
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 15.0F / 16.0F, 1.0F);
        this.setLightOpacity(255);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        // Collision is always a full cube, whatever the layer count or the 15/16 bounds.
        return new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        int i = (Integer) state.get(LAYERS);

        // Moisture drops by one per random tick only when no water is nearby and no rain falls on
        // it; otherwise it jumps straight to 7. Dry farmland with no crop on it turns to dirt.
        if (!this.isNearWater(world, pos) && !world.isRainingAt(pos.up())) {
            if (i > 0) {
                world.setBlockState(pos, state.withProperty(LAYERS, Integer.valueOf(i - 1)), 2);
            }
            else if (!this.canSnowStayOn(world, pos)) {
                world.setBlockState(pos, Blocks.DIRT.getDefaultState());
            }
        }
        else if (i < 7) {
            world.setBlockState(pos, state.withProperty(LAYERS, Integer.valueOf(7)), 2);
        }
    }

    @Override
    public void applyWeight(World2 world, Vec3 pos, AbstractAnimatedWidget entity, float fallDistance) {
        if (entity instanceof ParticleEmitter) {
            // The chance rises with fall distance: 0.5 or less never clears, 1.0 clears half the
            // time, 1.5 or more always clears.
            if (!world.isRemote && world.rand.nextFloat() < fallDistance - 0.5F) {
                // Entities other than AbstractHighlightWidget only clear the block when the game
                // rule is on; returning here also skips super.applyWeight.
                if (!(entity instanceof AbstractHighlightWidget) && !world.getGameRules().getBoolean(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"))) {
                    return;
                }

                world.setBlockState(pos, Blocks.DIRT.getDefaultState());
            }

            super.applyWeight(world, pos, entity, fallDistance);
        }
    }

    /**
     * Checks whether the block above is a crop growing on this block.
     */
    private boolean canSnowStayOn(World2 world, Vec3 pos) {
        Box block = world.getBlockState(pos.up()).getBlock();
        // The stem block (ForestBiome4) counts too once it is in the build.
        return block instanceof StructureHutPiece;
    }

    /**
     * Returns true if any block up to four blocks away horizontally, at this level or one above, has the checked material.
     */
    private boolean isNearWater(World2 world, final Vec3 pos) {
        // This scans 9 by 2 by 9 positions (162) and stops at the first match.
        for (Vec3 nearbyPos : Vec3.spanRange(pos.add(-4, 0, -4), pos.add(4, 1, 4))) {
            if (world.getBlockState(nearbyPos).getBlock().getMaterial() == Material.TINTED) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighborBlock) {
        super.visitPair(world, pos, state, neighborBlock);

        if (world.getBlockState(pos.up()).getBlock().getMaterial().isSolid()) {
            world.setBlockState(pos, Blocks.DIRT.getDefaultState());
        }
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int i) {
        return Blocks.DIRT.createChild(Blocks.DIRT.getDefaultState(), random, i);
    }

    @Override
    public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
        return EntryRegistry5.getByKey(Blocks.DIRT);
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        // Masking keeps the value within the 0..7 range, so meta 9 gives 1 layer.
        return this.getDefaultState().withProperty(LAYERS, Integer.valueOf(meta & 7));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return (Integer) state.get(LAYERS);
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, LAYERS);
    }
}
