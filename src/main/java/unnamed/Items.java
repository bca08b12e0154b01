package unnamed;

/**
 * The item registry: every item, registered under its key and id when the class loads.
 */
public class Items {
    public static final EntryRegistry5 BOOK;
    public static final SeedGenerator ENCHANTED_BOOK;
    public static final EntryRegistry5 specialTool;
    /** What villager trades are paid in. */
    public static final EntryRegistry5 base;
    /** Tool materials and the tool handle. */
    public static final EntryRegistry5 METAL_INGOT;
    public static final EntryRegistry5 GEM;
    public static final EntryRegistry5 SOFT_METAL_INGOT;
    public static final EntryRegistry5 HANDLE;
    /** The painting item, which a broken painting drops. */
    public static final EntryRegistry5 DROP_ITEM;
    /** Items the smelting table names only by number (BiomeSpawnTable); registered by EntryRegistry5.registerItems. */
    public static final EntryRegistry5 ITEM_1, ITEM_2, ITEM_3, ITEM_4, ITEM_5, ITEM_6, ITEM_7, ITEM_8, ITEM_9, ITEM_10, ITEM_11, ITEM_12,
            ITEM_13, ITEM_14, ITEM_15, ITEM_16, ITEM_17, ITEM_18, ITEM_19, ITEM_20, ITEM_21, ITEM_22, ITEM_23, ITEM_24, ITEM_25;
    /** Farm animal items: the food they breed on (wheat), hide, meat, and the bucket a cow fills with milk. */
    public static final EntryRegistry5 EGG;
    public static final EntryRegistry5 HIDE;
    public static final EntryRegistry5 RAW_MEAT;
    public static final EntryRegistry5 COOKED_MEAT;
    public static final EntryRegistry5 BUCKET;
    public static final EntryRegistry5 MILK_BUCKET;
    /** Buckets of water and lava (Token). */
    public static final EntryRegistry5 WATER_BUCKET;
    public static final EntryRegistry5 LAVA_BUCKET;
    /** The spawn egg (EntityMarker), its damage the entity type id. */
    public static final EntryRegistry5 SPAWN_EGG;
    /** The potion (PotionItem), its damage value naming its effect; BONUS_ITEM is the name the witch holds it by. */
    public static final PotionItem POTION;
    public static final PotionItem BONUS_ITEM;
    public static final EntryRegistry5 GLASS_BOTTLE;
    /** The golden apple (EnchantmentChoice); damage 1 is the enchanted one. */
    public static final EntryRegistry5 GOLDEN_APPLE;
    /** Horse armour, the one item the horse's armour slot takes (BlockProcessor.isValidFor). */
    public static final EntryRegistry5 HORSE_ARMOR;
    /** What a chicken lays and leaves. */
    public static final EntryRegistry5 LAID_EGG;
    public static final EntryRegistry5 FEATHER;
    public static final EntryRegistry5 SNOWBALL;
    /** Dye, its colour (DyeColor dye id) as the damage. */
    public static final EntryRegistry5 DYE;
    /** Seeds, which plant the crop on farmland. */
    public static final EntryRegistry5 SEEDS;
    /** The seeds of the stems (ForestBiome4) growing a carved head and a melon. */
    public static final EntryRegistry5 HEAD_SEEDS, MELON_SEEDS;
    public static final EntryRegistry5 SHRUB;
    public static final EntryRegistry5 RECORD;
    /** Lighters that prime TNT. */
    public static final EntryRegistry5 FLINT_AND_STEEL;
    public static final EntryRegistry5 FIRE_CHARGE;
    /** What a web drops. */
    public static final EntryRegistry5 STRING;
    /** What glowstone, clay and melon drop; potatoes and the poisonous one a potato crop may add. */
    public static final EntryRegistry5 GLOWSTONE_DUST, CLAY_BALL, MELON_SLICE, POTATO, POISONOUS_POTATO;
    /** What the light block drops. */
    public static final EntryRegistry5 CRYSTALS;
    /** Pig items: the stick a rider steers it with, what it breeds on (potatoes, chosen for this build), its meat raw and cooked (the farm animal meat), the saddle a saddled one drops. */
    public static final EntryRegistry5 steeringItem, breedingItem, normalDrop, burningDrop, tamedDrop;
    /** What a used-up steering stick leaves. */
    public static final EntryRegistry5 PATH_FRAGMENT;
    /** The steering stick (steeringItem) under its other name, and what a worn-out one turns into: a handle (chosen for this build). */
    public static final EntryRegistry5 STEERING_ITEM, REPLACEMENT_ITEM;
    /** Mooshroom items: the bowl it fills, the stew, the mushrooms a shorn one leaves. */
    public static final EntryRegistry5 EMPTY_VESSEL, FILLED_VESSEL, SHEARED_DROP;
    /** Skeleton items: bow, arrow, bone, coal, skull, and the sword its nether kind holds. */
    public static final EntryRegistry5 BOW, ARROW, Z_BONE, COAL, SKULL, STONE_SWORD;
    /** The boat item (BlockPlacementRule: places a CollisionRule boat on water). */
    public static final EntryRegistry5 boat;
    /** The cart item (SliderRenderer: places a cart on a rail). */
    public static final EntryRegistry5 MINECART;
    public static final EntryRegistry5 CHEST_MINECART;
    /** The fuel that drives a furnace cart (coal), and the furnace and TNT cart items. */
    public static final EntryRegistry5 FLYING_ITEM, FURNACE_MINECART, TNT_MINECART;
    /** The TNT block a TNT cart (Boat) carries and drops, under the name it uses. */
    public static final Box BOAT = Blocks.TNT;
    public static final EntryRegistry5 SIGN;
    /** The banner item (FlowerBlock; its damage is the base colour). */
    public static final EntryRegistry5 PANE;
    /** The banner (PANE) and the handle (HANDLE) under the names the banner recipes use; KEY_ITEM the banner a pattern is added to, TARGET_ITEM the dye that colours it. */
    public static final EntryRegistry5 banner, stick, KEY_ITEM, TARGET_ITEM;
    /** Names the crafting result slot (InventorySlot) uses: no bread in this build (null), the cake block's item, GOLDEN_APPLE. */
    public static final EntryRegistry5 bread, cake, goldenApple;
    /** The redstone item (PlacementStepRule): places redstone wire, which drops it. */
    public static final EntryRegistry5 REDSTONE;
    /** The lead (ScatterFeature2). */
    public static final EntryRegistry5 LEAD;
    /** The filled map (SmoothLayer: draws the land around its holder) and the empty map (CompoundNode) that makes one. */
    public static final SmoothLayer ITEM;
    public static final EntryRegistry5 EMPTY_MAP;
    /** The writable book (StringListValidator). */
    public static final EntryRegistry5 WRITABLE_BOOK;
    /** The written book (KeyValidator). */
    public static final EntryRegistry5 WRITTEN_BOOK;
    /** The writable book under the name the book copy recipe (PathFinder2) uses. */
    public static final EntryRegistry5 BLANK_ITEM;
    /** What a witch drops (chosen for this build; ENTRY_6 the common one). */
    public static final EntryRegistry5 ENTRY_0, ENTRY_1, ENTRY_2, ENTRY_3, ENTRY_4, ENTRY_5, ENTRY_6;
    /** The rabbit's (FelineEntity) breeding food: the carrot; the rarer one is the golden apple (chosen for this build); its rare drop. */
    public static final EntryRegistry5 FOOD_ITEM, RARE_FOOD_ITEM, RABBIT_FOOT;
    /** The bowl a stew gives back once eaten. */
    public static final EntryRegistry5 returnedItem;

    static {
        EntryRegistry5.registerItems();
        // every block and item is in: their statistics can be made
        Stats.init();
        BOOK = get("book");
        ENCHANTED_BOOK = (SeedGenerator) get("enchanted_book");
        specialTool = get("shears");
        base = get("currency");
        METAL_INGOT = get("metal_ingot");
        GEM = get("gem");
        SOFT_METAL_INGOT = get("soft_metal_ingot");
        HANDLE = get("handle");
        DROP_ITEM = get("painting");
        ITEM_1 = get("item_1"); ITEM_2 = get("item_2"); ITEM_3 = get("item_3"); ITEM_4 = get("item_4"); ITEM_5 = get("item_5");
        ITEM_6 = get("item_6"); ITEM_7 = get("item_7"); ITEM_8 = get("item_8"); ITEM_9 = get("item_9"); ITEM_10 = get("item_10");
        ITEM_11 = get("item_11"); ITEM_12 = get("item_12"); ITEM_13 = get("item_13"); ITEM_14 = get("item_14"); ITEM_15 = get("item_15");
        ITEM_16 = get("item_16"); ITEM_17 = get("item_17"); ITEM_18 = get("item_18"); ITEM_19 = get("item_19"); ITEM_20 = get("item_20");
        ITEM_21 = get("item_21"); ITEM_22 = get("item_22"); ITEM_23 = get("item_23"); ITEM_24 = get("item_24"); ITEM_25 = get("item_25");
        EGG = get("wheat");
        HIDE = get("hide");
        RAW_MEAT = get("raw_meat");
        COOKED_MEAT = get("cooked_meat");
        BUCKET = get("bucket");
        MILK_BUCKET = get("milk_bucket");
        WATER_BUCKET = get("water_bucket");
        LAVA_BUCKET = get("lava_bucket");
        SPAWN_EGG = get("spawn_egg");
        POTION = (PotionItem) get("potion");
        BONUS_ITEM = POTION;
        GLASS_BOTTLE = get("glass_bottle");
        GOLDEN_APPLE = get("golden_apple");
        LAID_EGG = get("egg");
        FEATHER = get("feather");
        SNOWBALL = get("snowball");
        DYE = get("dye");
        SEEDS = get("seeds");
        HEAD_SEEDS = get("head_seeds");
        MELON_SEEDS = get("melon_seeds");
        SHRUB = get("shrub_seed");
        RECORD = get("record_a");
        FLINT_AND_STEEL = get("flint_and_steel");
        FIRE_CHARGE = get("fire_charge");
        STRING = get("string");
        GLOWSTONE_DUST = get("glowstone_dust");
        CLAY_BALL = get("clay_ball");
        MELON_SLICE = get("melon_slice");
        POTATO = get("potato");
        POISONOUS_POTATO = get("poisonous_potato");
        CRYSTALS = get("crystals");
        steeringItem = get("steering_stick");
        PATH_FRAGMENT = get("fishing_rod");
        breedingItem = POTATO;
        normalDrop = RAW_MEAT;
        burningDrop = COOKED_MEAT;
        tamedDrop = get("saddle");
        HORSE_ARMOR = get("horse_armor");
        STEERING_ITEM = steeringItem;
        REPLACEMENT_ITEM = HANDLE;
        EMPTY_VESSEL = get("bowl");
        FILLED_VESSEL = get("stew");
        SHEARED_DROP = EntryRegistry5.fromBlock(Blocks.MUSHROOM);
        BOW = get("bow");
        ARROW = get("arrow");
        Z_BONE = get("bone");
        COAL = get("coal");
        returnedItem = get("bowl");
        SKULL = get("skull");
        STONE_SWORD = get("stone_sword");
        boat = get("boat");
        MINECART = get("minecart");
        CHEST_MINECART = get("chest_minecart");
        FURNACE_MINECART = get("furnace_minecart");
        TNT_MINECART = get("tnt_minecart");
        SIGN = get("sign");
        PANE = get("banner");
        banner = PANE; stick = HANDLE; KEY_ITEM = PANE; TARGET_ITEM = DYE;
        bread = null; cake = EntryRegistry5.getByKey(Blocks.CAKE); goldenApple = GOLDEN_APPLE;
        REDSTONE = get("redstone");
        LEAD = get("lead");
        ITEM = (SmoothLayer) get("map");
        EMPTY_MAP = get("empty_map");
        WRITABLE_BOOK = get("writable_book");
        WRITTEN_BOOK = get("written_book");
        BLANK_ITEM = WRITABLE_BOOK;
        FOOD_ITEM = get("carrot"); RARE_FOOD_ITEM = GOLDEN_APPLE; RABBIT_FOOT = get("rabbit_foot");
        ENTRY_0 = GLOWSTONE_DUST; ENTRY_1 = STRING; ENTRY_2 = Z_BONE; ENTRY_3 = COAL; FLYING_ITEM = COAL; ENTRY_4 = EMPTY_VESSEL; ENTRY_5 = SEEDS; ENTRY_6 = HANDLE;
    }

    /** The key an item is registered under. */
    public static ResourceKey getKey(EntryRegistry5 item) {
        return (ResourceKey) EntryRegistry5.resolver.getKeyFor(item);
    }

    private static EntryRegistry5 get(String name) {
        return EntryRegistry5.parse(name);
    }
}
