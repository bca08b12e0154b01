/*
 * Builds a placement state of five boolean flags and, on refresh, runs a handler and applies an
 * effect when conditions hold. placeFeature starts with every flag false and may set the one keyed
 * by the clicked side. refreshLayer acts only off the client when describe2 gives a non-null
 * ACTIVE result, and otherwise defers to the parent.
 */
package unnamed;

import java.util.Random;

public class ChunkFeatureDecorator extends Box {

    @Override
    public int rollIntensity(Random rand) {
        return 0;
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.classId;
    }

    /**
     * Makes a one-bit mask from the direction's index; index 3 gives 8.
     */
    private static int bitForSlot(Direction dir) {
        return 1 << dir.ResourceLocation3();
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random rand, int id) {
        return null;
    }

    @Override
    public KeyedStore placeFeature(World2 worldIn, Vec3 pos, Direction side,
                                    float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        // Every flag starts cleared; the one for the placed side is set when that side is enabled
        KeyedStore state = createStore()
                .put(levelKey,   false)
                .put(ResourceLocation3,   false)
                .put(classId,   false)
                .put(blueFactor, false)
                .put(angleKey,   false);

        if (side.getProperty().isEnabled()) {
            state = state.put(keyOf(side.getKey()), true);
        }

        return state;
    }

    @Override
    public void refreshLayer(World2 worldIn, AbstractHighlightWidget userIn,
                           Vec3 pos, KeyedStore state, TileEntity blockEntity) {
        // The null check must come first so that getType is never called on null.
        if (!worldIn.isClient && userIn.describe2() != null
                && userIn.describe2().getType() == Phase.ACTIVE) {

            // Indexes the shared handler table by this instance's encoded key.
            userIn.handle(HandlerTable.handlers[encodeKey(this)]);
            applyEffect(worldIn, pos, new ItemStack(Effects.DEFAULT, 1, 0));
        } else {
            super.refreshLayer(worldIn, userIn, pos, state, blockEntity);
        }
    }
}
