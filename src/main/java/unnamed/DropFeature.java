/*
 * Handles using an item stack at a block: outside the client side it spawns a DriftingEntity at
 * the hit point, takes one item unless the player's hidden ability is set, and returns true; on
 * the client side it only returns false. It also appends text lines from the stack's tag to a
 * caller's list: an optional string entry first, then the lines that LootTables.collect gives for
 * each compound in a nested list.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class DropFeature extends EntryRegistry5 {
	
    @SuppressWarnings("unused")
	private static final String registryKey = "CL_00000031";

    public DropFeature() {
    }

    @Override
    public boolean canPlace(
            ItemStack itemStack,
            AbstractHighlightWidget player,
            World2 world,
            Vec3 blockpos,
            Direction enumfacing,
            float hitX,
            float hitY,
            float hitZ) {
        if (!world.isClientSide) {
            // The spawn point is the block coordinate plus the hit offset, so block x 10 with hitX
            // 0.5 gives x 10.5.
            DriftingEntity drift = new DriftingEntity(
                    world,
                    blockpos.getX() + hitX,
                    blockpos.getY() + hitY,
                    blockpos.getZ() + hitZ,
                    itemStack);
            world.addEntity(drift);

            // A stack of count 1 drops to 0 here.
            if (!player.abilities.hidden){
                --itemStack.count;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void layout(
            ItemStack itemStack,
            AbstractHighlightWidget player,
            List list,
            boolean flag) {
        if (itemStack.hasTag()) {
            NbtCompound nbttagcompound = itemStack.getTag()
                    .getCompound(StringDecoder.decode("ZWE0Zjg1OGFjNjQwYTZhMjliZWJiMjE1OTIzMDJjOGI1MWVmZjUzMTdjN2M3SOSC"));

            // The list stays unchanged when the nested compound is absent.
            if (nbttagcompound != null) {
                if (nbttagcompound.contains(StringDecoder.decode("MWZmOGZjOTdmNzZiZmViYmZjOGNjOTJiNGI1NzMxNjZmMjFhSOSC"),
                        99)) {
                    list.add(Text.of(StringDecoder.decode("YmZjNWQ1MGIyYzYwOGJmYzA4NTg5ZDhhNTNhODcwNDYxODJkSOSC"))
                            + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC")
                            + nbttagcompound.getString(StringDecoder.decode("MWZmOGZjOTdmNzZiZmViYmZjOGNjOTJiNGI1NzMxNjZmMjFhSOSC")));
                }

                ListTag tagList = nbttagcompound.getList(StringDecoder.decode("YjM2ZTZkMzVjY2QyMDc5NzBkNGZkNTA5OWUzY2M1MmIzNTMzSOSC"),
                        10);

                // Compounds are handled in list order, so their lines appear in that order after
                // any string entry line.
                if ((tagList != null) && (tagList.size() > 0)) {
                    for (int i = 0; i < tagList.size(); ++i) {
                        NbtCompound nbttagcompound1 = tagList.getCompound(i);
                        ArrayList list1 = Lists.newArrayList();
                        LootTables.collect(nbttagcompound1, list1);

                        // An empty result adds nothing, and a one-line result is added with no
                        // prefix because the prefix loop starts at index 1.
                        if (list1.size() > 0){
                            // every line after the first gets the same prefix
                            for (int j = 1; j < list1.size(); ++j){
                                list1.set(j, StringDecoder.decode("MzI3ZjA2NDYyNTUzZmQwODc0MTI0MGUyNWIxMTEyZDE0OGZiZDQ5SOSC") + (String)list1.get(j));
                            }

                            list.addAll(list1);
                        }
                    }
                }
            }
        }
    }
}
