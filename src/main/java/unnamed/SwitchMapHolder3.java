package unnamed;

// Maps Defaults4 ordinals to switch case indices; constants missing at runtime are skipped.
final class SwitchMapHolder3 {
  /**
   * Runtime-sized so every ordinal fits; entries left 0 match no case.
   */
  final static int[] ordinalMap = new int[Defaults4.values().length];
  private static final String CLASS_ID = "CL_00002435";
  
  static {
    // Separate tries keep one missing constant from skipping the rest.
    try {
      ordinalMap[Defaults4.FIRST.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[Defaults4.SECOND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[Defaults4.THIRD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[Defaults4.FOURTH.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
