package unnamed;

public class TileEntityBase extends TileEntity {

    private int count;
    private static final String ID = "CL_00000349";

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.setInt(StringDecoder.decode("ZTMxMGNiMzA5OTI3ZjM0ODg4NWIxMzlkYmU2ODI5NTliYmIyYWJmMzhkYTIySOSC"), count);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        // This key must stay identical to the one used in writeNbt, or a saved count is not
        // restored on load.
        count = tag.getInt(StringDecoder.decode("ZTMxMGNiMzA5OTI3ZjM0ODg4NWIxMzlkYmU2ODI5NTliYmIyYWJmMzhkYTIySOSC"));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }
}
