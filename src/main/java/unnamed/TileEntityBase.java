package unnamed;

public class TileEntityBase extends TileEntity {

    private int count;
    private static final String ID = "CL_00000349";

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        tag.setInt(StringDecoder.decode("ZTMxMGNiMzA5OTI3ZjM0ODg4NWIxMzlkYmU2ODI5NTliYmIyYWJmMzhkYTIySOSC"), count);
    }

    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        // This key must stay identical to the one used in writeToNBT, or a saved count is not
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
