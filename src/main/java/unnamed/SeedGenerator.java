/*
 * Keeps a list of compound entries in an item's tag, each holding a short id and a short level.
 * getEnchantmentList reads that list, and layout turns each entry whose id resolves through
 * Enchantment.getById into a level name. fillSlots merges one IndexedSlot into the list and writes
 * it back; createCursor and collectItems build fresh stacks through it. createGenomeWith instead
 * builds a single book, enchants it through EnchantUtil and wraps it in a NodeGenome.
 */
package unnamed;

import java.util.Random;

public class SeedGenerator extends EntryRegistry5 {
    private static final String logger = "CL_00000025";

    @Override
    public boolean isValid(ItemStack itemstack) {
        return true;
    }

    @Override
    public boolean isCompatibleWith(ItemStack itemstack) {
        return false;
    }

    @Override
    public AcceptResult getAcceptResult(ItemStack itemstack) {
        // Accepts only stacks whose list has at least one entry; an empty or absent list defers to
        // the parent class.
        return getEnchantmentList(itemstack).size() > 0 ? AcceptResult.ACCEPT : super.getAcceptResult(itemstack);
    }

    public ListTag getEnchantmentList(ItemStack stack) {
        NbtCompound nbttagcompound = stack.getTag();
        // When there is no tag or no list under the key, a new ListTag is returned that is not
        // attached to the stack, so callers that change it must store it back themselves.
        return (nbttagcompound != null) && nbttagcompound.hasKey(StringDecoder.decode("NGE0NDFlMjg0ZTA3YmNiOWViZDM0ZWU5NmJmZjM4ZGQ1NWRkSOSC"), 9) ? (ListTag) nbttagcompound.get(StringDecoder.decode("NGE0NDFlMjg0ZTA3YmNiOWViZDM0ZWU5NmJmZjM4ZGQ1NWRkSOSC")) : new ListTag();
    }

    @Override
    public void layout(ItemStack itemstack, AbstractHighlightWidget slotComponent, java.util.List list, boolean flag) {
        super.layout(itemstack, slotComponent, list, flag);
        ListTag nbttaglist = getEnchantmentList(itemstack);

        if (nbttaglist != null) {
            for (int j = 0; j < nbttaglist.size(); ++j) {
                short short1 = nbttaglist.getCompound(j).getShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
                short short2 = nbttaglist.getCompound(j).getShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"));

                // Entries whose id resolves to no Enchantment are skipped, not listed.
                if (Enchantment.getById(short1) != null) {
                    list.add(Enchantment.getById(short1).getLevelName(short2));
                }
            }
        }
    }

    public void fillSlots(ItemStack itemstack, IndexedSlot parSlotEnchant) {
        ListTag nbttaglist = getEnchantmentList(itemstack);
        boolean flag = true;
        int j;

        // Raise the level of a matching entry, or append a new entry if none matches.
        for (j = 0; j < nbttaglist.size(); ++j) {
            NbtCompound nbttagcompound = nbttaglist.getCompound(j);

            // Only the first entry with a matching id is updated because of the break. For
            // example, a stored level of 2 becomes 3 for a slot level of 3, but stays 2 for a slot
            // level of 1.
            if (nbttagcompound.getShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")) == parSlotEnchant.owner.id) {
                if (nbttagcompound.getShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC")) < parSlotEnchant.level) {
                    nbttagcompound.putShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"), (short) parSlotEnchant.level);
                }

                flag = false;
                break;
            }
        }

        if (flag) {
            NbtCompound nbttagcompound1 = new NbtCompound();
            nbttagcompound1.putShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), (short) parSlotEnchant.owner.id);
            nbttagcompound1.putShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"), (short) parSlotEnchant.level);
            nbttaglist.add(nbttagcompound1);
        }

        // The list may be the detached empty one, so the tag is created and the list is put back
        // under the key.
        if (!itemstack.hasTag()) {
            itemstack.setTag(new NbtCompound());
        }

        itemstack.getTag().put(StringDecoder.decode("NGE0NDFlMjg0ZTA3YmNiOWViZDM0ZWU5NmJmZjM4ZGQ1NWRkSOSC"), nbttaglist);
    }

    public ItemStack createCursor(IndexedSlot parSlotEnchant) {
        ItemStack itemStackRet = new ItemStack(this);
        fillSlots(itemStackRet, parSlotEnchant);
        return itemStackRet;
    }

    public void collectItems(Enchantment enchantment, java.util.List list) {
        // Bounds are inclusive: getPath 1 and getNamespace 3 give three stacks with levels 1, 2
        // and 3, and no stacks if getPath is larger.
        for (int li = enchantment.getPath(); li <= enchantment.getNamespace(); ++li) {
            list.add(createCursor(new IndexedSlot(enchantment, li)));
        }
    }

    public NodeGenome createGenome(Random rand) {
        // Uses 1 for all three counts that createGenomeWith passes to NodeGenome.
        return createGenomeWith(rand, 1, 1, 1);
    }

    /** = createGenome (the jungle temple's chests, Feature). */
    public NodeGenome randomLoot(Random rand) {
        return this.createGenome(rand);
    }

    public NodeGenome createGenomeWith(Random parRand, int parNodeCount, int parAL, int parPC) {
        ItemStack itemstack = new ItemStack(Items.BOOK, 1, 0);
        EnchantUtil.pickRandomEnchantments(parRand, itemstack, 30);
        return new NodeGenome(itemstack, parNodeCount, parAL, parPC);
    }
}
