/*
 * Keeps a spawner helper inside a tile entity and hands it the saved data, each refresh and client
 * events. The update packet carries a copy of the saved data with one key removed.
 */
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
    public void writeNbt(NbtCompound c) {
        super.writeNbt(c);
        helper.detach(c);
    }

    @Override
    public void refresh() {
        helper.update();
    }

    @Override
    public Processor getUpdatePacket() {
        NbtCompound c = new NbtCompound();
        writeNbt(c);
        // The entry is dropped only from this packet copy, not from what writeNbt saves.
        c.remove(StringDecoder.decode("MDNkODIxMzZiYjY4ZDczMWUwZTliNTdkY2Q3N2ZmNmQ4OWY5SOSC"));
        return new SerialRecord(this.pos, 1, c);
    }

    @Override
    public boolean receiveClientEvent(int i, int i1) {
        // Event ids the helper does not handle fall through to the base class.
        return helper.handleEvent(i) ? true : super.receiveClientEvent(i, i1);
    }

    public AbstractSpawner getHelper() {
        return helper;
    }
}
