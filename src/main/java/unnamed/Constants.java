package unnamed;

class Constants {
    /** The attributes the zombie (EntityAiBase) gives its spawn bonuses on: a small knockback
     * resistance for every one, farther sight for some, and for the strongest a better chance to
     * call helpers and more health (which bonus goes where chosen for this build). */
    public static final Transformable ATTRIBUTE_PRIMARY = Attributes.KNOCKBACK_RESISTANCE;
    public static final Transformable ATTRIBUTE_SCALE = Attributes.FOLLOW_RANGE;
    public static final Transformable ATTRIBUTE_SECONDARY = Attributes.MAX_HEALTH;
    public int mode;
    public int flags;
    public int index;
    private static final String classIdValue = "CL_00002544";
    private Constants() {
        // index starts at -1, which is outside any array's valid positions.
        mode = 519;
        flags = 0;
        index = -1;
    }

    Constants(EnumOrdinalMap11 self) {
        this();
    }
}
