package unnamed;

/** Items under the names the zombie (EntityAiBase) compares a held stack's item with. */
public class Controllers {
    /** What a player uses on a weakened zombie villager to start its cure (chosen for this build). */
    public static final EntryRegistry5 ACCEPTED = Items.GOLDEN_APPLE;
}
