package unnamed;

/**
 * The parts of the player model a player can show or hide (the skin customisation screen), kept
 * in the options. Names and translation keys chosen for this build.
 */
public enum SkinPart {
    CAPE("cape"),
    BODY_WEAR("jacket"),
    LEFT_SLEEVE("left_sleeve"),
    RIGHT_SLEEVE("right_sleeve"),
    LEFT_LEG_WEAR("left_pants_leg"),
    RIGHT_LEG_WEAR("right_pants_leg"),
    HAT("hat");

    private final String name;

    SkinPart(String name) {
        this.name = name;
    }

    /** The id of the part's button on the skin customisation screen. */
    public int getId() {
        return this.ordinal();
    }

    /** The part's bit in a mask of shown parts. */
    public int getMask() {
        return 1 << this.ordinal();
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return Messages.format("options.modelPart." + this.name);
    }
}
