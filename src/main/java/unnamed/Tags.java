package unnamed;

/** The effect kinds (ColorStyle ids) the witch checks before it drinks a potion of that kind. */
public final class Tags {
    public static final int WATER_BREATHING = ColorStyle.WATER_BREATHING.id;
    public static final int FIRE_RESISTANCE = ColorStyle.FIRE_RESISTANCE.id;
    public static final int SPEED = ColorStyle.SPEED.id;

    private Tags() {
    }
}
