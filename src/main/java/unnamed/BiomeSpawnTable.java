/*
 * Keeps one shared table that pairs an input stack with a partner stack and a float weight, filled
 * once by the private constructor. The three add overloads all narrow down to the ItemStack form,
 * which stores the pairing in one map and the weight, keyed by the partner, in another. Lookups in
 * getPartner and getWeight scan their map in order using canPair, so a match depends on item and
 * damage rather than on map key equality.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class BiomeSpawnTable
{
    /**
     * Created when the class loads, so every entry from the constructor exists before getInstance
     * first returns.
     */
    private static final BiomeSpawnTable instance = new BiomeSpawnTable();
    private Map                          partners = Maps.newHashMap();
    /**
     * Keyed by the partner stack, not the input, so getWeight must be asked with a partner-side
     * stack.
     */
    private Map                          weights  = Maps.newHashMap();
    private static final String __OBFID   = "CL_00000085";
    
    public static BiomeSpawnTable getInstance()
    {
        return instance;
    }
    
    private BiomeSpawnTable()
    {
        this.add(Blocks.BLOCK_1, new ItemStack(Items.ITEM_1), 0.7F);
        this.add(Blocks.BLOCK_2, new ItemStack(Items.ITEM_2), 1.0F);
        this.add(Blocks.BLOCK_3, new ItemStack(Items.ITEM_3), 1.0F);
        this.add(Blocks.BLOCK_4, new ItemStack(Blocks.BLOCK_5), 0.1F);
        this.add(Items.ITEM_12, new ItemStack(Items.ITEM_4), 0.35F);
        this.add(Items.ITEM_6, new ItemStack(Items.ITEM_5), 0.35F);
        this.add(Items.ITEM_13, new ItemStack(Items.ITEM_7), 0.35F);
        this.add(Items.ITEM_8, new ItemStack(Items.ITEM_9), 0.35F);
        this.add(Items.ITEM_10, new ItemStack(Items.ITEM_11), 0.35F);
        this.add(Blocks.BLOCK_7, new ItemStack(Blocks.BLOCK_8), 0.1F);
        this.add(new ItemStack(Blocks.BLOCK_6, 1, Enchantments.ENCHANT_1), new ItemStack(Blocks.BLOCK_6, 1, Enchantments.ENCHANT_2), 0.1F);
        this.add(Items.ITEM_15, new ItemStack(Items.ITEM_14), 0.3F);
        this.add(Blocks.BLOCK_14, new ItemStack(Blocks.BLOCK_20), 0.35F);
        // The two dye colours below are chosen for this build.
        this.add(Blocks.BLOCK_15, new ItemStack(Items.ITEM_16, 1, DyeColor.WHITE.getId()), 0.2F);
        this.add(Blocks.BLOCK_16, new ItemStack(Items.ITEM_22, 1, 1), 0.15F);
        this.add(Blocks.BLOCK_17, new ItemStack(Items.ITEM_22, 1, 1), 0.15F);
        this.add(Blocks.BLOCK_18, new ItemStack(Items.ITEM_23), 1.0F);
        this.add(Items.ITEM_17, new ItemStack(Items.ITEM_18), 0.35F);
        this.add(Blocks.BLOCK_19, new ItemStack(Items.ITEM_24), 0.1F);
        // Input damage is 1 here rather than the wildcard, so only damage-1 stacks of this block
        // pair, giving damage 0.
        this.add(new ItemStack(Blocks.BLOCK_9, 1, 1), new ItemStack(Blocks.BLOCK_9, 1, 0), 0.15F);

        // Disabled groups are skipped; each enabled group puts its weight as damage on both
        // stacks, so an input pairs only at that exact damage.
        for (SpawnGroups group : SpawnGroups.values())
        {
            if (!group.isEnabled())
            {
                continue;
            }

            this.add(new ItemStack(Items.ITEM_19, 1, group.getWeight()), new ItemStack(Items.ITEM_20, 1, group.getWeight()), 0.35F);
        }

        this.add(Blocks.BLOCK_11, new ItemStack(Items.ITEM_22), 0.1F);
        this.add(Blocks.BLOCK_12, new ItemStack(Items.ITEM_21), 0.7F);
        this.add(Blocks.BLOCK_13, new ItemStack(Items.ITEM_16, 1, DyeColor.ORANGE.getId()), 0.2F);
        this.add(Blocks.BLOCK_10, new ItemStack(Items.ITEM_25), 0.2F);
    }

    public void add(Box box, ItemStack partner, float weight)
    {
        this.add(EntryRegistry5.getByKey(box), partner, weight);
    }

    public void add(EntryRegistry5 entry, ItemStack partner, float weight)
    {
        // Damage 32767 makes the entry match every damage of this entry through canPair, for
        // example a stack with damage 5.
        this.add(new ItemStack(entry, 1, 32767), partner, weight);
    }

    public void add(ItemStack stack, ItemStack partner, float weight)
    {
        // Both maps are written together, so each stored partner also has a weight.
        this.partners.put(stack, partner);
        this.weights.put(partner, Float.valueOf(weight));
    }

    /**
     * Returns the stack paired with the first entry matching the given stack, or null if none matches.
     */
    public ItemStack getPartner(ItemStack stack)
    {
        // HashMap iteration order is unspecified, so if a wildcard entry and an exact-damage entry
        // both match the same item, which partner is returned is not defined.
        Iterator iterator = this.partners.entrySet().iterator();
        Map.Entry entry;

        do
        {
            if (!iterator.hasNext())
            {
                return null;
            }

            entry = (Map.Entry)iterator.next();
        }
        while (!this.canPair(stack, (ItemStack)entry.getKey()));

        return (ItemStack)entry.getValue();
    }

    // 32767 on the candidate matches any damage value
    private boolean canPair(ItemStack stack, ItemStack candidate)
    {
        return candidate.getItem() == stack.getItem() && (candidate.getDamage() == 32767 || candidate.getDamage() == stack.getDamage());
    }

    public Map getPartners()
    {
        // Hands out the live map itself, so changes by callers alter the shared table.
        return this.partners;
    }

    /**
     * Returns 0.0F when no stored partner matches by item and damage.
     */
    public float getWeight(ItemStack stack)
    {
        Iterator iterator = this.weights.entrySet().iterator();
        Map.Entry entry;

        do
        {
            if (!iterator.hasNext())
            {
                return 0.0F;
            }

            entry = (Map.Entry)iterator.next();
        }
        while (!this.canPair(stack, (ItemStack)entry.getKey()));

        return ((Float)entry.getValue()).floatValue();
    }
}
