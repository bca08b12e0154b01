package unnamed;

/** The potion kinds under the names the zombie (EntityAiBase) cure reads them by. */
public class Effects {
    /** What must be on a zombie for a player's item to start its cure. */
    public static final ColorStyle ALLOWED = ColorStyle.WEAKNESS;
    /** What a curing zombie gets while it turns back. */
    public static final ColorStyle APPLIED = ColorStyle.STRENGTH;
}
