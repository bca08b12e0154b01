package unnamed;

// Maps Kind ordinals to the case indices used by switch statements over Kind.
final class KindSwitchMap {
    static final int[] caseByKind = new int[Kind.values().length];
    private static final String marker = "CL_00002111";

    static {
        // A constant missing at runtime is skipped and its slot stays 0, matching no case; the
        // others still get their index.
        try {
            caseByKind[Kind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByKind[Kind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByKind[Kind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseByKind[Kind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
