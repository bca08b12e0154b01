package unnamed;

/**
 * The kind of item an enchantment may go on; creative tabs list the enchanted books of their kinds.
 */
public enum Component
{
    ALL,
    ARMOR,
    ARMOR_FEET,
    ARMOR_LEGS,
    ARMOR_TORSO,
    ARMOR_HEAD,
    WEAPON,
    DIGGER,
    FISHING_ROD,
    BREAKABLE,
    BOW;

    /**
     * ALL takes any item and BREAKABLE any item that wears down; the kinds bound to an item class
     * (armor pieces, weapon, digger, rod, bow) take none until those classes are in the build.
     */
    public boolean matches(EntryRegistry5 item)
    {
        return this == ALL || this == BREAKABLE && item.hasPriority();
    }
}
