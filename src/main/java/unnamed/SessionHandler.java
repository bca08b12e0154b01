package unnamed;

public class SessionHandler extends TileEntity
        implements Refreshable {
    private final AbstractSpawner helper = new ViewBase(this);
    private static final String TAG = "CL_00000360";

    @Override
    public void readNbt(NbtCompound c) {
        super.readNbt(c);
        helper.readNbt(c);
    }

    @Override
    public void onDetach(NbtCompound c) {
        super.onDetach(c);
        helper.detach(c);
    }

    @Override
    public void update() {
        helper.update();
    }

    @Override
    public Processor getUpdatePacket() {
        NbtCompound c = new NbtCompound();
        // Serializes this entity and its helper into the packet tag before the marker is set.
        onDetach(c);
        c.setMarker(StringDecoder.decode("MDNkODIxMzZiYjY4ZDczMWUwZTliNTdkY2Q3N2ZmNmQ4OWY5SOSC"));
        return new SerialRecord(TYPE, 1, c);
    }

    @Override
    public boolean triggerEvent(int i, int i1) {
        // Events the helper accepts stop here; other ids go to the base handler.
        return helper.handleEvent(i) ? true : super.triggerEvent(i, i1);
    }

    public AbstractSpawner getHelper() {
        return helper;
    }
}
