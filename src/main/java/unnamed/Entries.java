package unnamed;

/** Items the mobs drop, under the names their classes use. */
public class Entries {
    /** What a magma cube drops (no magma cream item in this build: glowstone dust, chosen for this build). */
    public static final EntryRegistry5 MOB = Items.GLOWSTONE_DUST;
    /** What the blaze (FlappingCreature) drops: the fire rod (item 605, chosen for this build). */
    public static final EntryRegistry5 DEFAULT = EntryRegistry5.parse("fire_rod");
}
