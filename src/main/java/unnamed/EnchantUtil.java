/*
 * Reads, writes and scores enchantment entries stored on item stacks, and draws random
 * enchantments by item enchantability and a level or cost. Each entry is a compound in the stack's
 * enchantment list, holding an id short and a level short under two decoded keys that every reader
 * and writer here shares. The visitor-based methods reuse one static visitor per kind: they set
 * its fields, walk the enchantments of one stack or an array, and then read the total back from
 * that same object. Random enchanting runs in this order: getAvailableEnchantments builds
 * candidates, buildEnchantmentList draws weighted picks from them, and pickRandomEnchantments
 * writes the picks onto the stack.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class EnchantUtil {
    /**
     * Only calcEnchantability uses this generator; the other random methods take the caller's
     * Random.
     */
    private static final Random random = new Random();
    /**
     * The four visitors below are shared by every call, so each public entry point sets their
     * fields again before it visits anything.
     */
    private static final ModifierSum helper = new ModifierSum(null);
    private static final Accumulator2 accumulator = new Accumulator2(null);
    private static final StyleApplier applier = new StyleApplier(null);
    private static final ContextVisitor contextVisitor = new ContextVisitor(null);
    private static final String CLASS_ID = "CL_00000107";

    /**
     * Returns the level of the first entry whose id matches, widened from short; it returns 0 for
     * a null stack, a stack with no list, or no match.
     */
    public static int getEnchantmentLevelById(int id, ItemStack stack) {
        if (stack == null) {
            return 0;
        }
        ListTag list = stack.getEnchantments();
        if (list == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); ++i) {
            short enchantmentId = list.getCompound(i).getShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
            short enchantmentLevel = list.getCompound(i).getShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"));

            if (enchantmentId == id) {
                return enchantmentLevel;
            }
        }
        return 0;
    }

    /**
     * Needs a non-null stack. The LinkedHashMap keeps the list's order, and if an id appears twice
     * the later level replaces the earlier one.
     */
    public static Map toEnchantmentMap(ItemStack stack) {
        LinkedHashMap<Integer, Integer> map = Maps.newLinkedHashMap();
        // Enchanted books keep their entries in a separate list, so they are read through the book
        // item instead of the usual enchantment list.
        ListTag nbt = stack.getItem() == Items.ENCHANTED_BOOK ? Items.ENCHANTED_BOOK.getEnchantmentList(stack) : stack.getEnchantments();
        if (nbt != null) {

            for (int i = 0; i < nbt.size(); ++i) {
                short enchantmentId = nbt.getCompound(i).getShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
                short enchantmentLevel = nbt.getCompound(i).getShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"));

                map.put((int)enchantmentId, (int)enchantmentLevel);
            }
        }

        return map;
    }

    /**
     * Values must be Integer objects, because each one is unboxed for the short cast. Ids and
     * levels above 32767 wrap when narrowed to short.
     */
    public static void applyEnchantmentMap(Map map, ItemStack stack) {
        ListTag list = new ListTag();

        for (Integer id : (Set<Integer>)map.keySet()) {
            int key = id;
            Enchantment enchantment = Enchantment.getById(key);
            // Keys that resolve to no Enchantment are skipped, so they never reach the tag or the
            // book.
            if (enchantment != null) {
                NbtCompound nbt = new NbtCompound();
                nbt.putShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), (short)key);
                nbt.putShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"), (short)((Integer)map.get(key)).intValue());
                list.add(nbt);
                if (stack.getItem() == Items.ENCHANTED_BOOK) {
                    // Books also get every entry through fillSlots, one IndexedSlot per
                    // enchantment.
                    Items.ENCHANTED_BOOK.fillSlots(stack, new IndexedSlot(enchantment, ((Integer)map.get(key)).intValue()));
                }
            }
        }

        // A non-empty list replaces the stack's subtag only on items that are not books. An empty
        // result removes that key from an existing tag, so an empty map strips the stack's
        // enchantments.
        if (list.size() > 0) {
            if (stack.getItem() != Items.ENCHANTED_BOOK) stack.putSubTag(StringDecoder.decode("NjVlMWYyZDFlZDVmYjc3YWIzMzcyOWIzMGZlMmQwNzg1ZDU3SOSC"), list);
        } else if (stack.hasTag()) {
            stack.getTag().remove(StringDecoder.decode("NjVlMWYyZDFlZDVmYjc3YWIzMzcyOWIzMGZlMmQwNzg1ZDU3SOSC"));
        }
    }

    /**
     * A null array gives 0, and null elements count as 0 through getEnchantmentLevelById. Because
     * max starts at 0, the result is never negative.
     */
    public static int getMaxLevel(int id, ItemStack[] stacks) {
        if (stacks == null) {
            return 0;
        }
        int max = 0;

        for (ItemStack stack : stacks) {
            int lvl = getEnchantmentLevelById(id, stack);
            if (lvl > max) {
                max = lvl;
            }
        }

        return max;
    }

    private static void visitEnchantments(ElementVisitor visitor, ItemStack stack) {
        if (stack == null) return;
        ListTag list = stack.getEnchantments();
        if(list == null) return;
        for (int i = 0; i < list.size(); ++i) {
            short enchantmentId = list.getCompound(i).getShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
            short enchantmentLevel = list.getCompound(i).getShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"));

            // Entries with an id unknown to Enchantment are passed over and never reach the
            // visitor.
            if (Enchantment.getById(enchantmentId) != null) {
                visitor.accept(Enchantment.getById(enchantmentId), enchantmentLevel);
            }
        }
    }

    /**
     * Unlike the single-stack form, this one does not check the array for null, although null
     * elements are fine.
     */
    private static void visitEnchantments(ElementVisitor visitor, ItemStack[] stacks) {
        for (ItemStack stack : stacks) {
            visitEnchantments(visitor, stack);
        }
    }

    public static int calcEnchantability(ItemStack[] stacks, StyleModifier style) {
        helper.level = 0;
        helper.style = style;

        // The visitor adds up a level total in helper.level. The total is capped at 25, which
        // keeps the random range small.
        visitEnchantments(helper, stacks);

        if (helper.level > 25) {
            helper.level = 25;
        }

        // Half the total, rounded up, plus a random 0 up to half of it, rounded down. A total of
        // 25 gives 13 + nextInt(13), so 13 to 25, and a total of 0 always gives 0.
        return ((helper.level + 1) >> 1) + random.nextInt((helper.level >> 1) + 1);
    }

    public static float calcProtectionValue(ItemStack stack, Bounds3 bounds) {
        accumulator.protection = 0.0F;
        accumulator.bounds = bounds;

        visitEnchantments(accumulator, stack);

        // Returns whatever protection the accumulator gathered from this one stack, after being
        // reset to 0 and given the bounds.
        return accumulator.protection;
    }

    /**
     * Sets the owner and widget before visiting, so the applier sees both of them for every
     * enchantment on the armor and then the main-hand item.
     */
    public static void applyEffects(ParticleEmitter entity, AbstractAnimatedWidget target) {
        applier.owner = entity;
        applier.widget = target;

        if (entity != null) {
            visitEnchantments(applier, entity.getArmorItems());
        }

        if (target instanceof AbstractHighlightWidget) {
            visitEnchantments(applier, entity.getMainHandItem());
        }
    }

    /**
     * Works like applyEffects but with contextVisitor, and here the main-hand pass depends on the
     * entity's type instead of the target's.
     */
    public static void applyOnHit(ParticleEmitter entity, AbstractAnimatedWidget target) {
        contextVisitor.context = entity;
        contextVisitor.widget = target;

        if (entity != null) {
            visitEnchantments(contextVisitor, entity.getArmorItems());
        }

        if (entity instanceof AbstractHighlightWidget) {
            visitEnchantments(contextVisitor, entity.getMainHandItem());
        }
    }

    public static int getLevelA(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_19.id, entity.getMainHandItem());
    }

    public static int getLevelB(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_20.id, entity.getMainHandItem());
    }

    public static boolean hasLevelA(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_33.id, entity.getMainHandItem()) > 0;
    }

    public static int getLevelC(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_21.id, entity.getMainHandItem());
    }

    public static int getLevelD(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_32.id, entity.getMainHandItem());
    }

    public static int getLevelE(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_35.id, entity.getMainHandItem());
    }

    public static int getLevelF(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_61.id, entity.getMainHandItem());
    }

    public static boolean hasArmorLevel(ParticleEmitter entity) {
        return getMaxLevel(Enchantment.ENCHANT_7.id, entity.getArmorItems()) > 0;
    }

    public static int getLevelG(ParticleEmitter entity) {
        return getEnchantmentLevelById(Enchantment.ENCHANT_62.id, entity.getMainHandItem());
    }

    /**
     * Returns the first non-null armor stack carrying the enchantment at level 1 or higher, or
     * null if none does.
     */
    public static ItemStack findEnchantedItem(Enchantment enchantment, ParticleEmitter entity) {
        for (ItemStack stack : entity.getArmorItems()) {
            if (stack != null && getEnchantmentLevelById(enchantment.id, stack) > 0) {
                return stack;
            }
        }
        return null;
    }

    public static int getArmorLevelA(AbstractAnimatedWidget entity) {
        return getMaxLevel(Enchantment.ENCHANT_5.id, entity.getArmorItems());
    }

    public static int getArmorLevelB(AbstractAnimatedWidget entity) {
        return getMaxLevel(Enchantment.ENCHANT_6.id, entity.getArmorItems());
    }

    /**
     * Items with enchantability of 0 or less return 0. Power is capped at 15, so base is 1 to 8,
     * plus power/2, plus 0 to power: at power 15 that is 8 to 30.
     */
    public static int pickEnchantmentCount(Random rand, int mode, int power, ItemStack stack) {
        if (stack.getItem().getEnchantability() <= 0) {
            return 0;
        } else {
            if (power > 15) {
                power = 15;
            }

            int base = rand.nextInt(8) + 1 + (power >> 1) + rand.nextInt(power + 1);
            // Mode 0 gives a third of base, at least 1. Mode 1 gives two thirds of base plus 1.
            // Any other mode gives at least double the power. For base 20 and power 15 the modes
            // give 6, 14 and 30.
            return mode == 0 ? Math.max(base / 3, 1) : (mode == 1 ? base * 2 / 3 + 1 : Math.max(base, power * 2));
        }
    }

    public static ItemStack pickRandomEnchantments(Random srand, ItemStack stack, int cost) {
        // The list is built while a plain book is still a BOOK, so getAvailableEnchantments sees
        // it as a book and allows every enchantment.
        List enchantmentCollection = buildEnchantmentList(srand, stack, cost);
        boolean isBook = stack.getItem() == Items.BOOK;

        if (isBook) {
            // The stack changes in place and is returned. A book turns into an enchanted book even
            // when the list is null.
            stack.setItem(Items.ENCHANTED_BOOK);
        }

        if (enchantmentCollection != null) {
            for (Object aEnchantmentCollection : enchantmentCollection) {
                IndexedSlot enchantmentData = (IndexedSlot) aEnchantmentCollection;
                if (isBook) {
                    Items.ENCHANTED_BOOK.fillSlots(stack, enchantmentData);
                } else {
                    stack.addEnchantment(enchantmentData.owner, enchantmentData.level);
                }
            }
        }

        return stack;
    }

    public static List buildEnchantmentList(Random rand, ItemStack invItem, int level) {
        // A non-positive enchantability returns null. The method also returns null when no
        // candidate qualifies.
        int i = invItem.getItem().getEnchantability();

        if (i <= 0) {
            return null;
        } else {
            i /= 2;
            // Enchantability 10 halves to 5, then 1 + nextInt(3) + nextInt(3) gives 1 to 5.
            i = 1 + rand.nextInt((i >> 1) + 1) + rand.nextInt((i >> 1) + 1);
            int j = i + level;
            // f lies between 0.85 and 1.15 and is most likely near 1, since it is built from two
            // uniform floats.
            float f = 1.0F + (rand.nextFloat() + rand.nextFloat() - 1.0F) * 0.15F;
            // Adding 0.5 before truncating rounds to the nearest integer for positive values; j =
            // 20 with f = 1.1 gives 22.
            int k = (int) ((float) j * f + 0.5F);

            if (k < 1) {
                k = 1;
            }

            ArrayList enchantments = null;
            Map map = getAvailableEnchantments(k, invItem);

            if (map != null && !map.isEmpty()) {
                IndexedSlot enchantmentData = (IndexedSlot) WeightedPicker.getRandomItem(rand, map.values());

                if (enchantmentData != null) {
                    enchantments = Lists.newArrayList();
                    enchantments.add(enchantmentData);

                    // Each round continues only while nextInt(50) does not exceed l, and l halves
                    // after each round. With k = 22 the first extra pick happens with chance 23 in
                    // 50, and rounds stop soon after l falls below 50.
                    for (int l = k; rand.nextInt(50) <= l; l >>= 1) {
                        Iterator iterator = map.keySet().iterator();

                        // drop candidates that clash with an already chosen enchantment
                        while (iterator.hasNext()) {
                            Integer integer = (Integer) iterator.next();
                            boolean flag = true;
                            Iterator iterator1 = enchantments.iterator();

                            // This loop runs at most once per candidate. It keeps going through
                            // the chosen entries while each is compatible, and the first
                            // incompatible one removes the candidate.
                            while (true) {
                                if (iterator1.hasNext()) {
                                    IndexedSlot enchantmentData1 = (IndexedSlot) iterator1.next();

                                    if (enchantmentData1.owner.isCompatibleWith(Enchantment.getById(integer))) {
                                        continue;
                                    }

                                    flag = false;
                                }

                                if (!flag) {
                                    iterator.remove();
                                }
                                break;
                            }
                        }

                        // If filtering empties the map, the round adds nothing, but the loop can
                        // still go on drawing.
                        if (!map.isEmpty()) {
                            IndexedSlot enchantmentData2 = (IndexedSlot) WeightedPicker.getRandomItem(rand, map.values());
                            enchantments.add(enchantmentData2);
                        }
                    }
                }
            }

            return enchantments;
        }
    }

    /**
     * Returns null rather than an empty map when no enchantment qualifies, and callers check for
     * both.
     */
    public static Map getAvailableEnchantments(int level, ItemStack invItem) {
        EntryRegistry5 item = invItem.getItem();
        HashMap map = null;
        boolean isBook = invItem.getItem() == Items.BOOK;

        for (Enchantment enchantment : Enchantment.values) {
            if (enchantment != null && (enchantment.component.matches(item) || isBook)) {
                // Levels run upward from getPath() through getNamespace(). Each qualifying level
                // overwrites the entry for the same id, so the highest level whose enchantability
                // window contains the given level wins.
                for (int l = enchantment.getPath(); l <= enchantment.getNamespace(); ++l) {
                    if (level >= enchantment.getMinEnchantability(l) && level <= enchantment.getMaxEnchantability(l)) {
                        if (map == null) {
                            map = Maps.newHashMap();
                        }

                        map.put(enchantment.id, new IndexedSlot(enchantment, l));
                    }
                }
            }
        }

        return map;
    }
}
