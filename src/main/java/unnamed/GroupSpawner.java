package unnamed;

public class GroupSpawner extends AbstractBoxFiller {
    private boolean triggered;
    private boolean locked;
    private boolean enabled;
    private int count;
    private static final String CLASS_ID = "CL_00000445";

    public GroupSpawner() {
    }

    /**
     * Each encoded key here must stay identical to its counterpart in readFromTag; changing either
     * side alone stops that field from round-tripping through the tag.
     */
    @Override
    protected void writeToTag(NbtCompound c) {
        c.setBoolean(StringDecoder.decode("MjdhZDVjOWMyZDYxMzExZTNjMjU3NDRkNjYzMmIwZWU4MmE3OWNlYTNiSOSC"), triggered);
        c.setBoolean(StringDecoder.decode("NDEzM2UzNGQ3NGJmYzBjMjcxODg5Y2U1NzFkODIyZjcyYTkzYjJkSOSC"), locked);
        c.setBoolean(StringDecoder.decode("OTViZmZiNTY5YWYxODAyNTk5NDA4YmYyNjg2MWNiYTM1MzVmZGEySOSC"), enabled);
        c.setInteger(StringDecoder.decode("ZWFjNGJjYTRhY2NhMDg1MDU1MmFkODMxYmU2Njk2NGZkOTUxZDdlSOSC"), count);
    }

    /**
     * Restores all four fields written by writeToTag, matched by key rather than by order.
     */
    @Override
    protected void readFromTag(NbtCompound c) {
        triggered = c.getBoolean(StringDecoder.decode("MjdhZDVjOWMyZDYxMzExZTNjMjU3NDRkNjYzMmIwZWU4MmE3OWNlYTNiSOSC"));
        locked = c.getBoolean(StringDecoder.decode("NDEzM2UzNGQ3NGJmYzBjMjcxODg5Y2U1NzFkODIyZjcyYTkzYjJkSOSC"));
        enabled = c.getBoolean(StringDecoder.decode("OTViZmZiNTY5YWYxODAyNTk5NDA4YmYyNjg2MWNiYTM1MzVmZGEySOSC"));
        count = c.getInteger(StringDecoder.decode("ZWFjNGJjYTRhY2NhMDg1MDU1MmFkODMxYmU2Njk2NGZkOTUxZDdlSOSC"));
    }

}
