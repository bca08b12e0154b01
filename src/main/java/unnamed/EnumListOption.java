/*
 * Exposes the Helpers values as entries keyed by a named enum property: the constructor registers
 * that property with Helpers.FIRST as its default, classId and indexOf both read the stored
 * value's index, and getEntry rebuilds a store from an index through Helpers.byId.
 */
package unnamed;

import java.util.List;

public class EnumListOption extends Box {

    public static final NamedEnumSet NAMED_SET = NamedEnumSet.of(StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"), Helpers.class);
    
    private static final String REGISTRY_ID = "CL_00002072";

    public EnumListOption() {
        super(Settings.DEFAULT_SETTINGS);
        setSource(ENTRY_REGISTRY.getRegistry()
                                .register(NAMED_SET, Helpers.FIRST));
        setHandler(ItemKind.ENTRY);
    }

    @Override
    public int classId(KeyedStore store) {
        return ((Helpers) store.get(NAMED_SET)).getIndex();
    }

    @Override
    public int indexOf(KeyedStore store) {
        return ((Helpers) store.get(NAMED_SET)).getIndex();
    }

    @Override
    public KeyedStore getEntry(int i) {
        return newStore().put(NAMED_SET, Helpers.byId(i));
    }

    @Override
    protected GroupedElements createGroups() {
        return new GroupedElements(this, NAMED_SET);
    }

    @Override
    public void addEntry(EntryRegistry5 registry, ItemKind kind, List list) {        
        // Adds one stack per Helpers value with its index as the third argument, so each of these
        // indices must be one that byId maps back.
        for (Helpers value : Helpers.values())
            list.add(new ItemStack(registry, 1, value.getIndex()));
    }

}
