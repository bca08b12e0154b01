/*
 * A Box with one state property, MATERIAL_TYPES, that holds a WoodType. Each state's capacity and
 * its metadata are both that WoodType's meta value. Construction sets WoodType.DEFAULT as the
 * default state, and getStateFromMeta and getMetaFromState convert between a meta index and a
 * state.
 */
package unnamed;

import java.util.List;

public class ItemTypeRegistry extends Box{
    public static final NamedEnumSet MATERIAL_TYPES = NamedEnumSet.of(StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"), WoodType.class);
    private static final String linkId = "CL_00000304";

    public ItemTypeRegistry(){
        super(Material.HIDDEN);
        this.setDefaultState(this.stateDefinition.getStore().put(MATERIAL_TYPES, WoodType.DEFAULT));
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public int getCapacity(KeyedStore state){
        return ((WoodType)state.get(MATERIAL_TYPES)).getMeta();
    }

    @Override
    public void addPlacement(EntryRegistry5 tab, ItemKind block, List bag){
        for(WoodType woodtype : WoodType.values()){
            // Each stack has a count of 1 and carries the type's meta, so the list grows by one
            // entry per WoodType constant.
            bag.add(new ItemStack(tab, 1, woodtype.getMeta()));
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int index){
        // Starts from the default state and replaces only MATERIAL_TYPES, so every other property
        // keeps its default value.
        return this.getDefaultState().put(MATERIAL_TYPES, WoodType.byMeta(index));

    }

    @Override
    public int getMetaFromState(KeyedStore state){
        return ((WoodType)state.get(MATERIAL_TYPES)).getMeta();
    }

    @Override
    protected GroupedElements createBlockState(){
        return new GroupedElements(this, MATERIAL_TYPES);
    }
}
