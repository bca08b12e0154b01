package unnamed;

/**
 * The items Bootstrap3 gives dispense behaviours to (read once Items has filled the item registry).
 */
public final class Keys {

    private Keys() {
    }

    public static final EntryRegistry5 KEY_1 = Items.ARROW;
    public static final EntryRegistry5 KEY_2 = Items.LAID_EGG;
    public static final EntryRegistry5 KEY_3 = Items.SNOWBALL;
    public static final EntryRegistry5 KEY_4 = EntryRegistry5.parse("experience_bottle");
    public static final EntryRegistry5 KEY_5 = Items.POTION;
    public static final EntryRegistry5 KEY_6 = Items.SPAWN_EGG;
    public static final EntryRegistry5 KEY_7 = EntryRegistry5.parse("fireworks");
    public static final EntryRegistry5 KEY_9 = Items.boat;
    public static final EntryRegistry5 KEY_10 = Items.WATER_BUCKET;
    public static final EntryRegistry5 KEY_11 = Items.LAVA_BUCKET;
    public static final EntryRegistry5 KEY_12 = Items.BUCKET;
    public static final EntryRegistry5 KEY_13 = Items.FLINT_AND_STEEL;
    public static final EntryRegistry5 KEY_14 = Items.DYE;
    /** The skull item (SkullProfileUpdater sets its head down). */
    public static final EntryRegistry5 KEY_15 = Items.SKULL;
}
