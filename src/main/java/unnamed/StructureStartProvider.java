/*
 * A block whose state holds one Mode3 property, defaulting to SOUTH and saved as metadata through
 * the mode's index; it calls connectState only under a power and connection condition.
 */
package unnamed;

public class StructureStartProvider extends ConnectableBlock {
    public static final NamedEnumSet KEY = NamedEnumSet.of(StringDecoder.decode("NzRlN2Q4ZTlmYzFiYjlhNjUwMzJjNzlkMWFkYzkwODk1NDJmMzcwM2E4SOSC"), Mode3.class);
    private static final String ID = "CL_00000293";

    protected StructureStartProvider() {
        super(false);
        this.setDefaultState(this.defaultState().with(KEY, Mode3.SOUTH));
    }

    @Override
    protected void setBoundsForItem(World2 world, Vec3 pos, KeyedStore state, Box box) {
        // Acts only when the box can provide power and the connection check counts exactly three;
        // any other count leaves the state alone.
        if (box.canProvidePower() && new ConnectionCheck(this, world, pos, state).count() == 3) {
            this.connectState(world, pos, state, false);
        }
    }

    @Override
    public KeyedSource getModeProperty() {
        return KEY;
    }

    @Override
    public KeyedStore getStateFromMeta(int i) {
        return this.defaultState().with(KEY, Mode3.byIndex(i));
    }

    @Override
    public int getMetaFromState(KeyedStore c) {
        // Reverses getStateFromMeta, so a state's index maps back to the same mode.
        return ((Mode3)c.get(KEY)).getIndex();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, KEY);
    }
}
