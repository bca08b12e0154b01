package unnamed;

class Constants {
    public int mode;
    public int flags;
    public int index;
    private static final String classIdValue = "CL_00002544";
    private Constants() {
        // index starts at -1, which is outside any array's valid positions.
        mode = 519;
        flags = 0;
        index = -1;
    }

    Constants(EnumOrdinalMap11 self) {
        this();
    }
}
