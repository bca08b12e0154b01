package unnamed;

/**
 * The kinds of flower a biome picks for a flower patch (Biome.getRandomTreeFeature); the value
 * is the flower block meta the kind is placed with. Kinds and values chosen for this build.
 */
public enum Entity2 implements LabelProvider {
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

    /** The default kinds of the first and the second flower block (AbstractLazyHolder). */
    public static final Entity2 PRIMARY = treeDefault;
    public static final Entity2 SECONDARY = treeOak;

    /** The flower block group of this kind: the first kind alone is the first block's; chosen for this build. */
    public Owner2 getOwner() {
        return this == treeDefault ? Owner2.DEFAULT : Owner2.INSTANCE;
    }

    public Owner2 getTypeKey() {
        return this.getOwner();
    }

    @Override
    public String getLabel() {
        return this.name().toLowerCase();
    }

    /** The kinds of one group, in order. */
    public static Entity2[] valuesOf(Owner2 owner) {
        java.util.List<Entity2> kinds = new java.util.ArrayList<>();
        for (Entity2 kind : values()) {
            if (kind.getOwner() == owner) {
                kinds.add(kind);
            }
        }
        return kinds.toArray(new Entity2[0]);
    }

    /** The kind of the group with the given meta; the group's first kind for an unknown meta. */
    public static Entity2 create(Owner2 owner, int meta) {
        Entity2[] kinds = valuesOf(owner);
        for (Entity2 kind : kinds) {
            if (kind.getValue() == meta) {
                return kind;
            }
        }
        return kinds[0];
    }
}
