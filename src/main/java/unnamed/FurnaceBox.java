/*
 * Keeps a NameLookup value in the box's state under one registered property. Both capacity methods
 * report that value's index, createState builds a state from an index, and addEntry lists one
 * stack per slot.
 */
package unnamed;

import java.util.List;

public class FurnaceBox extends Box {

    /**
     * Registered once, when the class loads, with NameLookup as its value type; each state read
     * below casts the stored value back to NameLookup.
     */
    public static final NamedEnumSet LOOKUP_TYPE = NamedEnumSet
            .register(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"),
                    NameLookup.class);
    public static final int inputSlotIndex = NameLookup.INPUT_SLOT.getIndex();
    public static final int outputSlotIndex = NameLookup.OUTPUT_SLOT.getIndex();
    public static final int fuelSlotIndex = NameLookup.FUEL_SLOT.getIndex();
    private static final String LAYOUT_NAME = "CL_00002077";

    public FurnaceBox() {
        super(BoxType.FurnaceIn);
        // A new box's default state holds INPUT_SLOT, so both capacities start at INPUT_SLOT's
        // index.
        setupLayout(
                groups.getDefault().withMembers(LOOKUP_TYPE, NameLookup.INPUT_SLOT));
        setItemKind(ItemKind.SMELTABLE);
    }

    @Override
    public int getCapacity(KeyedStore c) {
        return ((NameLookup) c.get(LOOKUP_TYPE)).getIndex();
    }

    @Override
    public int getFuelCapacity(KeyedStore c) {
        // Reads the same property as getCapacity, so the two capacities always match.
        return ((NameLookup) c.get(LOOKUP_TYPE)).getIndex();
    }

    @Override
    protected GroupedElements getGroups() {
        return new GroupedElements(this, LOOKUP_TYPE);
    }

    @Override
    public KeyedStore createState(int i) {
        // How an out-of-range i is handled depends on NameLookup.fromIndex.
        return getInitialState().withMembers(LOOKUP_TYPE, NameLookup.fromIndex(i));
    }

    @Override
    public void addEntry(EntryRegistry5 reg, ItemKind itemKind, List list) {
        // Adds three stacks of count 1 in the order input, output, fuel, each built with that
        // slot's index.
        list.add(new ItemStack(reg, 1, inputSlotIndex));
        list.add(new ItemStack(reg, 1, outputSlotIndex));
        list.add(new ItemStack(reg, 1, fuelSlotIndex));
    }

}
