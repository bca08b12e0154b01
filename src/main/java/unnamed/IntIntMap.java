/*
 * Maps object ids to smelting ids in a hash map and exposes them through the element-source
 * interface, with fill as the writer and indexOf as the lookup; the other overrides report
 * invalid, hold an empty inventory, ignore accepted inventories and refuse resolve.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class IntIntMap extends BaseOption implements ElementSource2 {
    private String name;
    private Map map = Maps.newHashMap();
    private static final String CLASS_ID = "CL_00002570";

    public IntIntMap(String name, ElementCollection elements, int id) {
        super(elements, id);
        this.name = name;
    }

    @Override
    public int indexOf(int objectId) {
        // Ids never filled give 0, so a stored 0 cannot be told apart from a missing entry.
        return map.containsKey(objectId) ? ((Integer) map.get(objectId)).intValue() : 0;
    }

    @Override
    public void fill(int objectId, int smeltingId) {
        // A repeated objectId overwrites its earlier value, so capacity counts distinct ids.
        map.put(objectId, smeltingId);
    }

    @Override
    public int capacity() {
        return map.size();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void accept(Inventory inventory) {
    }

    @Override
    public Inventory getInventory() {
        return Inventory.EMPTY;
    }

    @Override
    public String describe() {
        return name;
    }

    @Override
    public BlockSlider resolve(SlotTable slotTable, AbstractHighlightWidget widget) {
        throw new UnsupportedOperationException();
    }
}
