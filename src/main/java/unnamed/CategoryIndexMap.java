package unnamed;

/**
 * Switch table over element uses for drawing: position 1, texture coordinates 2, colour 3,
 * normal 4, anything else 0.
 */
class CategoryIndexMap {
    static final int[] INDICES = new int[Kind.values().length];

    static {
        INDICES[Kind.FIRST.ordinal()] = 1;
        INDICES[Kind.THIRD.ordinal()] = 2;
        INDICES[Kind.SECOND.ordinal()] = 3;
        INDICES[Kind.FOURTH.ordinal()] = 4;
    }
}
