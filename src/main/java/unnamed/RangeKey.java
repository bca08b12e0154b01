/*
 * Immutable record of a name, label, id, version, game type and three flags, sorted through the
 * raw Comparable contract by delegating to compareName, so higher ids come first.
 */
package unnamed;

public class RangeKey implements Comparable {
    private final String name;
    private final String label;
    private final long id;
    private final long version;
    private final boolean visible;
    private final GameType type;
    private final boolean enabled;
    private final boolean locked;
    private static final String CLASS_ID = "CL_00000601";

    /**
     * Takes the type before the three flags, which map in order to visible, enabled and locked.
     */
    public RangeKey(String s, String s1, long l, long l1, GameType c, boolean flag, boolean flag1, boolean flag2) {
        this.name = s;
        this.label = s1;
        this.id = l;
        this.version = l1;
        this.type = c;
        this.visible = flag;
        this.enabled = flag1;
        this.locked = flag2;
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public long getVersion() {
        return this.version;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public long getId() {
        return this.id;
    }

    // Orders by id descending, then by name ascending.
    public int compareName(RangeKey c) {
        // For ids 5 and 3, 5 compared with 3 returns -1, so id 5 sorts first; equal ids fall back
        // to String.compareTo on names.
        return this.id < c.id ? 1 : (this.id > c.id ? -1 : this.name.compareTo(c.name));
    }

    public GameType getType() {
        return this.type;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public int compareTo(Object o) {
        // Any argument that is not a RangeKey makes the cast throw ClassCastException.
        return this.compareName((RangeKey)o);
    }
}
