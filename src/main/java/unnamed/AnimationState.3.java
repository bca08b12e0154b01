package unnamed;

public class AnimationState extends AbstractUuidEntity {

    @Override
    public void writeToTag(NbtCompound tag) {
        super.writeToTag(tag);
        // These keys must match the ones read in readFromTag, or saved values are not restored.
        tag.putBoolean(StringDecoder.decode("ZDY4ZDZkNTkzMzMwMGQzMTkyNTFmYmJmM2I4NWQzZDA4Y2MxMzkwSOSC"),
                hasFlag());
        // The layer id is stored as one byte, so ids outside -128..127 wrap on save.
        tag.putByte(StringDecoder.decode("ZmEzNDAxMDcwN2NiNzJkYjNhYTNlOTE5M2NlYzQzNDQ3SOSC"),
                (byte) getLayer()
                .getId());
    }

    @Override
    public void readFromTag(NbtCompound tag) {
        super.readFromTag(tag);
        setEnabled3(tag.getBoolean(
                StringDecoder.decode("ZDY4ZDZkNTkzMzMwMGQzMTkyNTFmYmJmM2I4NWQzZDA4Y2MxMzkwSOSC")));
        // Type 99 accepts any numeric tag. If the key is absent, the current layer is kept.
        if (tag.contains(StringDecoder.decode("ZmEzNDAxMDcwN2NiNzJkYjNhYTNlOTE5M2NlYzQzNDQ3SOSC"),
                99)) {
            setLayer(Layer.fromId(
                            tag.getByte(StringDecoder.decode("ZmEzNDAxMDcwN2NiNzJkYjNhYTNlOTE5M2NlYzQzNDQ3SOSC"))));
        }
    }

    @Override
    protected String getIdleKey() {
        // hasFlag takes precedence. Otherwise about one call in three (nextInt(3) == 0) picks one
        // of the two middle keys, and the rest return the last key.
        return hasFlag() ? StringDecoder.decode("NzM3NTIwZmEzOGFjNzQwODNiODk5ODI4NDM3NzY0ZWJmOWNjYWMxNjQyMmQySOSC") :
                (random.nextInt(3) == 0 ? (isFlagged() && dataTracker.getFloat(18) < 10.0F ? StringDecoder.decode("NDc5YTRmNTdiMGUyYWMzMmM5Njk1MzNjMTk5NDVjNDgwZTczZWMxY2YwSOSC") : StringDecoder.decode("YjNjZjNjZjAzNGJiZTUxOGE5ZTUyMmQ4ZjM0NzM0ZjhkMDk0YzNhNjY4SOSC")) : StringDecoder.decode("NGZjODYxMmQzZWY3NjczMDhjZGFhYzM1NWQyNmZlNTAzYTlhZDQyOTMyNzYySOSC"));
    }

    @Override
    protected String getPrimaryKey() {
        return StringDecoder.decode("OWE0M2E4ZDI5MTU0MGM5ODAzNDcyYjBjZDJhMGJlMGVmZjJjMzcyOGZiN2ZhSOSC");
    }

    @Override
    protected String getSecondaryKey() {
        return StringDecoder.decode("MDQ2ZjNjYmFkODhlNDQzOWE4OWFkOWI5MDdkZDU0ZWU4YTFmSOSC");
    }

    @Override
    protected float getScale() {
        return 0.4F;
    }

    @Override
    protected EntryRegistry5 getDefaultEntry() {
        return EntryRegistry5.byId(-1);
    }

}
