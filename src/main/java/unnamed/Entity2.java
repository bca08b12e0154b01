package unnamed;

/**
 * The kinds of flower a biome picks for a flower patch (Biome.getRandomTreeFeature); the value
 * is the flower block meta the kind is placed with. Kinds and values chosen for this build.
 */
public enum Entity2 {
    treeDefault(0),
    treeOak(1),
    treeBirch(2),
    treeSpruce(3),
    treeJungle(4),
    treeAcacia(5),
    treePalm(6),
    treeDarkOak(7);

    /** The kind the flower forest does not grow, and the one it grows in its place (Registry6); chosen for this build. */
    public static final Entity2 PIG = treePalm;
    public static final Entity2 SHEEP = treeDefault;

    private final int value;

    Entity2(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
