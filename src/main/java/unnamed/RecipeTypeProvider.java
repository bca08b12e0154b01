/*
 * Defines a Box subclass whose state holds one Blocks variant under typeKey, defaulting to
 * Blocks.DEFAULT; its metadata, capacity and listed item stacks all come from that variant's
 * integer value.
 */
package unnamed;

import java.util.List;

public class RecipeTypeProvider extends Box {
    private static final String registryName = "CL_00002082";
    public static final NamedEnumSet typeKey = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Blocks.class);

    public RecipeTypeProvider() {
        super(Registries.DEFAULT);
        this.registerDefaults(this.stateContainer.getBaseState().put(typeKey, Blocks.DEFAULT));
        this.setHandler(ItemKind.DEFAULT);
    }

    @Override
    public int getCapacity(KeyedStore state) {
        return ((Blocks) state.get(typeKey)).getValue();
    }

    @Override
    public void addEntry(EntryRegistry5 registry, ItemKind kind, List list) {
        for (Blocks variant : Blocks.values()) {
            // One stack of count 1 per variant, with the variant's value as the third constructor
            // argument.
            list.add(new ItemStack(registry, 1, variant.getValue()));
        }
    }

    @Override
    public KeyedStore createStateFromValue(int i) {
        // Inverse of getMeta: the integer is mapped back to its variant through Blocks.byValue.
        return this.createState().put(typeKey, Blocks.byValue(i));
    }

    @Override
    public int getMeta(KeyedStore state) {
        return ((Blocks) state.get(typeKey)).getValue();
    }

    @Override
    protected GroupedElements createGroups() {
        return new GroupedElements(this, typeKey);
    }
}
