package unnamed;

/**
 * A spawn egg of the egg list (SlotRegistry): the entity type id it spawns and its two colours,
 * the egg's shell (layer 0) and its spots (any other layer).
 */
public class Slot2 {
    public final int entityId;
    public final int primaryColor;
    public final int secondaryColor;
    /** The statistics of the mobs of this kind a player killed and of the player's deaths by them (made by Stats.init). */
    public RegistryKey killStat;
    public RegistryKey killedByStat;

    public Slot2(int entityId, int primaryColor, int secondaryColor) {
        this.entityId = entityId;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}
