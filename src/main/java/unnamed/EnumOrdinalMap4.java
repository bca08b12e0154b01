/*
 * Maps the ordinals of two Container2 constants to case numbers 1 and 2; every other constant
 * keeps 0.
 */
package unnamed;

// Java compiler generated class to bootstrap enum switches.
final class EnumOrdinalMap4 {

    static final int[] ordinalMap = new int[Container2.values().length];

    static {
        // A constant missing at run time leaves its slot at 0 instead of failing class setup.
        try {
            ordinalMap[Container2.AXIS_ENTITY_INVENTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[Container2.PARTICLE_INVENTORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

    private static final String classId = "CL_00002078";
}
