/*
 * Defines named entries that register themselves in a static map under a fixed prefix plus their
 * name, so parse can find them later. Placed on a jukebox whose HAS_LOOT property is false, an
 * entry inserts the held stack, fires level event 1005 with its own id and uses up one item.
 * Anywhere else, placement fails. Tooltips show a translated label built around the name.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class KeyedCategory extends EntryRegistry5 {
    private final static Map registry = Maps.newHashMap();
    public final String name;
    private static final String CLASS_MARKER = "CL_00000057";

    /**
     * Registration happens in the constructor, so a second entry with the same name replaces the
     * first in the map.
     */
    protected KeyedCategory(final String string) {
        this.name = string;
        this.level = 1;
        this.setAnchor(ItemKind.ENTRY_TEN);
        registry.put(StringDecoder.decode("NGEzYjdmMTgwNDJkZGMzNjkxYWE1ZjUzNjkxZTFhOTZkY2U4NDhiODRmYmYySOSC") + string, this);
    }

    @Override
    public boolean canPlace(final ItemStack stack, final AbstractHighlightWidget player, final World2 world, final Vec3 pos, final Direction dir, final float hitX, final float hitY, final float hitZ) {
        final KeyedStore state = world.getState(pos);
        if (state.getBlock() == Blocks.JUKEBOX && !(boolean)state.get(LootChestPlacement.HAS_LOOT)) {
            // a flagged world reports success without binding or using up the stack
            if (world.isRemote) {
                return true;
            }
            ((LootChestPlacement)Blocks.JUKEBOX).insertStack(world, pos, state, stack);
            world.levelEvent((AbstractHighlightWidget)null, 1005, pos, EntryRegistry5.getId(this));
            final ItemStack itemStack = stack;
            // One item is taken from the caller's stack, after the insert.
            --itemStack.count;
            return true;
        }
        return false;
    }

    @Override
    public void layout(final ItemStack itemStack, final AbstractHighlightWidget widget, final List lines, final boolean advanced) {
        lines.add(this.getLabel());
    }

    public String getLabel() {
        return Translations.translate(StringDecoder.decode("MmM3YTNkZWI4Mjg0ZjRlZmRjMjc0ODY4MGM1NjAwNmRhMjdmMGUwNzZjNjY1SOSC") + this.name + StringDecoder.decode("NTM1MDc4MWQyNWQ2N2U1MDIzZjlkM2I1MDAzNTBkN2YyMDA4ZTY4MDg1NTljSOSC"));
    }

    @Override
    public AcceptResult getAcceptResult(final ItemStack stack) {
        return AcceptResult.ACCEPT; // records show rare, chosen for this build
    }

    /**
     * The key must carry the same prefix the constructor adds, and an unknown key gives null.
     */
    public static KeyedCategory parse(final String s) {
        return (KeyedCategory) KeyedCategory.registry.get(s);
    }
}
