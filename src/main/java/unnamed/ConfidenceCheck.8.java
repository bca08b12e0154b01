package unnamed;

public class ConfidenceCheck extends BoatEntity {

    @Override
    protected String getPrimaryName() {
        return isActive7() ? StringDecoder.decode("MTRiN2M1ZjJiMzAzYWJhMzc3ZGNmYjg2MTVhMzI4MzA4YjQ3SOSC")
                : StringDecoder.decode("MzcxNDQzN2JjNzlhNzU2Nzg0MWRmYTYwNTkyZDAzZThlZTg3ZDcySOSC");
    }

    @Override
    protected String getSecondaryName() {
        return StringDecoder.decode("MjRhODc3ZjkwOTJiYmI0NjdiYjc5MWE4MjNlZDUxZjdkSOSC");
    }

    @Override
    protected String getTertiaryName() {
        return StringDecoder.decode("MWQ2OTQyMTdiMDE2NDI2MDQyYjhlZDk2MTIxM2Q5YWZjNWVkSOSC");
    }

    @Override
    protected EntryRegistry5 getEntry() {return Defaults.DEFAULT_DATA;}

    @Override
    protected void onVisibilityChanged(boolean visible, int count) {
        EntryRegistry5 anchor = getEntry();
        if (anchor != null) {
            // Spawns 0 to count + 1 entries, so count 3 gives 0 to 4. A count below -1 makes the
            // bound non-positive, and nextInt throws.
            int countSub = random.nextInt(2 + count);
            for (int j = 0; j < countSub; j++)
                spawn(anchor, 1);
        }
    }

    // Stores the store's key in watched slot 16.
    public void writeValue(KeyedStore store) {
        this.trackeAnchorVisible.setSlot(16, (short) (Key.getByKey(store) & 0xFFFF));
    }

    public KeyedStore getSlotValue() {
        // The mask undoes sign extension, so keys 32768 to 65535 read back intact. Larger keys
        // keep only their low 16 bits.
        return Key.fromKey(this.trackeAnchorVisible.getSlot(16) & 0xFFFF);
    }
}
