/*
 * Builds a lookup array, indexed by CreatureType ordinal, that gives MONSTER 1, CREATURE 2,
 * PASSIVE 3 and AQUATIC 4, while every other ordinal stays 0.
 */
package unnamed;

// Maps CreatureType ordinals to switch case indices.
final class EnumOrdinalTable {
    static final int[] ordinalMap = new int[CreatureType.values().length];
    private static final String classId = "CL_00002150";

    static {
        // Each constant is guarded on its own, so one missing at runtime leaves only its slot at
        // 0.
        try {
            ordinalMap[CreatureType.MONSTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[CreatureType.CREATURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[CreatureType.PASSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[CreatureType.AQUATIC.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
