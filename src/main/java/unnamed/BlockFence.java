package unnamed;

import java.util.Random;

/**
 * The slab base: a half slab fills the bottom or top half of its space (FACING), a double slab the
 * whole space. Subclasses name the variant property and whether they are the double form.
 */
public abstract class BlockFence extends Box {
    public static final NamedEnumSet FACING = NamedEnumSet.of(StringDecoder.decode("ZGJlZTQwNDI0OGExNjI1MDJhYzdlMzU1YWI2MmE5OWVlNTk1Y2RiMDMwSOSC"), BlockHalf.class);

    public BlockFence(Material material) {
        super(material);
        if (!this.useAlternate()) {
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
        this.setLightOpacity(255);
    }

    /** Whether this is the double slab, filling its whole space. */
    public abstract boolean useAlternate();

    public abstract String getVariantName(int meta);

    /** The property telling the slab's variants apart. */
    public abstract KeyedSource getKeyType();

    /** The variant the stack's item places. */
    public abstract Object getSubtype(ItemStack stack);

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        if (this.useAlternate()) {
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else if (state.getValue(FACING) == BlockHalf.TOP) {
            this.setBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
        return super.getCollisionBox(world, pos, state);
    }

    @Override
    public void updateShape() {
        if (this.useAlternate()) {
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    /**
     * A half slab goes in the top half when set against a block's underside, or against a side
     * above its middle; else in the bottom half.
     */
    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        KeyedStore state = super.getStateForPlacement(world, pos, side, hitX, hitY, hitZ, meta, placer);
        if (this.useAlternate()) {
            return state;
        }
        state = state.withProperty(FACING, BlockHalf.BOTTOM);
        return side != Direction.DOWN && (side == Direction.UP || hitY <= 0.5D) ? state : state.withProperty(FACING, BlockHalf.TOP);
    }

    @Override
    public int rollIntensity(Random random) {
        return this.useAlternate() ? 2 : 1;
    }

    @Override
    public boolean isEnabled5() {
        return this.useAlternate();
    }

    @Override
    public boolean canRender() {
        return this.useAlternate();
    }

    @Override
    public boolean useNeighborBrightness() {
        return !this.useAlternate();
    }
}
