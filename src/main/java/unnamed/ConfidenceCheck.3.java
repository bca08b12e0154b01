package unnamed;

/**
 * Saves one KeyedStore as two NBT shorts: an id from Codes and a meta value taken from that store.
 */
public class ConfidenceCheck extends BoatEntity {

    @Override
    protected void initDefaults() {
        super.initDefaults();
        registry.put(16, new Short((short) 0));
        registry.put(17, new Byte((byte) 0));
        registry.put(18, new Byte((byte) 0));
    }

    @Override
    public void writeNbt(NbtCompound c) {
        super.writeNbt(c);
        final KeyedStore store = createStore();
        c.putShort( StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"), (short)Codes.idOf(store.getValue()));
        // The cast keeps only the low 16 bits, and readNbt masks with 0xFFFF, so a meta of 40000
        // is written as -25536 and read back as 40000.
        c.putShort( StringDecoder.decode("OTBkMjIwZTAxY2EwOGMxMGFmZjNkYWZjZjllNDk2ZjhmNDZlYWUxNjI5SOSC"), (short)store.getValue().metaOf(store));
    }

    @Override
    public void readNbt(NbtCompound c) {
        super.readNbt(c);

        final KeyedStore store;
        // The first entry may be stored as a tag of type 8 or as a short; the second is read as an unsigned short
        if ( c.contains(StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"), 8)) {
            store = Codes.pick(c.getInt( StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"))).apply(c.getShort(StringDecoder.decode("OTBkMjIwZTAxY2EwOGMxMGFmZjNkYWZjZjllNDk2ZjhmNDZlYWUxNjI5SOSC")) & '\uffff');
        } else {
            store = Codes.pick(c.getShort( StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"))).apply(c.getShort(StringDecoder.decode("OTBkMjIwZTAxY2EwOGMxMGFmZjNkYWZjZjllNDk2ZjhmNDZlYWUxNjI5SOSC")) & '\uffff');
        }

        setSlot(store);
    }

}
