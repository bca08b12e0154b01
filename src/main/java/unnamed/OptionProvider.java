/*
 * Reads the fluid stored under FLUID_SET in a state and reports its volume as both capacity and
 * level, plus its palette color. States are built from a numeric id, and one item stack is listed
 * per fluid.
 */
package unnamed;

import java.util.List;

public class OptionProvider extends FluidFlowRule {

    public static final NamedEnumSet FLUID_SET = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Fluid.class);
    private static final String CLASS_TAG = "CL_00000303";

    public OptionProvider() {
        // New states start with Fluid.DEFAULT as their fluid.
        setDefaultState(stateContainer.getBaseState().put(FLUID_SET, Fluid.DEFAULT));
    }

    @Override
    public int getCapacity(KeyedStore c) {
        return ((Fluid) c.get(FLUID_SET)).getVolume();
    }

    @Override
    public void addEntry(EntryRegistry5 c, ItemKind kind, List list) {
        for(Fluid fluid : Fluid.values()) {
            // Each fluid's volume is passed as the stack's third argument.
            list.add(new ItemStack(c, 1, fluid.getVolume()));
        }
    }

    @Override
    public PaletteColor getPalette(KeyedStore c) {
        return ((Fluid) c.get(FLUID_SET)).getPaletteColor();
    }

    @Override
    public KeyedStore createState(int i) {
        // The id is resolved to a fluid through Fluid.getById.
        return createStore().put(FLUID_SET, Fluid.getById(i));
    }

    @Override
    public int getLevel(KeyedStore c) {
        return ((Fluid) c.get(FLUID_SET)).getVolume();
    }

    @Override
    protected GroupedElements getGroups() {
        return new GroupedElements(this, FLUID_SET);
    }
}
