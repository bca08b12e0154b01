package unnamed;

import java.util.List;

public class ItemTypeRegistry extends Box{
    public static final NamedEnumSet MATERIAL_TYPES = NamedEnumSet.of(StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"), Materials.class);
    private static final String linkId = "CL_00000304";

    public ItemTypeRegistry(){
        super(Category.DEFAULT);
        // The default material is put on the base state before it is registered, so states start
        // with a MATERIAL_TYPES value.
        this.registerDefault(this.stateContainer.getBaseEntry().put(MATERIAL_TYPES, Materials.getDefault()));
        this.setHandler(ItemKind.registryKey);
    }

    @Override
    public int getCapacity(KeyedStore state){
        return ((Materials)state.get(MATERIAL_TYPES)).getLabel();
    }

    @Override
    public void addEntry(EntryRegistry5 tab, ItemKind block, List bag){
        // Adds one stack of count 1 for each Materials value, with that material's label as the
        // stack's third argument.
        for(Materials woodtype : Materials.values()){
            bag.add(new ItemStack(tab, 1, woodtype.getLabel()));
        }
    }

    @Override
    public KeyedStore keyedStoreAt(int index){
        return this.getEntry().put(MATERIAL_TYPES, Materials.get(index));

    }

    @Override
    public int indexOf(KeyedStore state){
        // Returns the same value as getCapacity: the state's material label.
        return ((Materials)state.get(MATERIAL_TYPES)).getLabel();
    }

    @Override
    protected GroupedElements getGroups(){
        return new GroupedElements(this, MATERIAL_TYPES);
    }
}
