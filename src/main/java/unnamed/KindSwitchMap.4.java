package unnamed;

// maps each Kind ordinal to its switch case number; constants missing at runtime are skipped
final class KindSwitchMap {
  /**
   * Sized from the Kind constants present at load. Case numbers start at 1, so an ordinal left at
   * 0 has no case.
   */
  static final int[] KIND_CASES = new int[Kind.values().length];
  private static final String CLASS_ID = "CL_00002131";

  static {
    // Each assignment has its own guard, so one missing constant leaves the others mapped.
    try {
      KIND_CASES[Kind.ALPHA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      KIND_CASES[Kind.BETA.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      KIND_CASES[Kind.GAMMA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      KIND_CASES[Kind.DELTA.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      KIND_CASES[Kind.EPSILON.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      KIND_CASES[Kind.ZETA.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
