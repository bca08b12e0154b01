/*
 * Defines a block whose state holds one VariantType under VARIANT_KEY. The variant's meta number
 * is used as the state id, as the capacity, and as the damage value of listed stacks. stateFor
 * turns a meta back into a state, so the variant's meta values round-trip through getStateId.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VariantGenerator extends Box {

    public static final NamedEnumSet VARIANT_KEY = NamedEnumSet
            .of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"),
                    VariantType.class);
    private static final String TYPE_ID = "CL_00000317";

    public VariantGenerator() {
        super(Shape.DEFAULT);
        // The default state is set to VariantType.DEFAULT.
        encodeColor(EMPTY_STORE.copy().put(VARIANT_KEY, VariantType.DEFAULT));
        setHandler(ItemKind.BLOCK);
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore store, Random random, int quantity) {
        // Only DEFAULT maps to PRIMARY; every other variant maps to SECONDARY.
        return store.get(VARIANT_KEY) == VariantType.DEFAULT ? EntryRegistry5.parse(Labels.PRIMARY) :
                EntryRegistry5.parse(Labels.SECONDARY);
    }

    @Override
    public int getCapacity(KeyedStore store) {
        return store.get(VARIANT_KEY).getMeta();
    }

    @Override
    public void addEntry(EntryRegistry5 entry, ItemKind kind, List list) {
        for (VariantType variant : VariantType.values()) {
            // One single-count stack per variant.
            list.add(new ItemStack(entry, 1, variant.getMeta()));
        }
    }

    @Override
    public KeyedStore stateFor(int meta) {
        // Inverse of getStateId, which reads the meta back from the state.
        return newStore().put(VARIANT_KEY, VariantType.getById(meta));
    }

    @Override
    public int getStateId(KeyedStore store) {
        return store.get(VARIANT_KEY).getMeta();
    }

    @Override
    protected GroupedElements getGroups() {
        return new GroupedElements(this, VARIANT_KEY);
    }
}
