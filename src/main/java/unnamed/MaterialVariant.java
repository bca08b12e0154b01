package unnamed;

/** Wood kinds of the planks a structure is built of; the planks have one kind, meta 0 (chosen for this build). */
enum MaterialVariant {
    SHELTER(0);

    private final int metadata;

    MaterialVariant(int metadata) {
        this.metadata = metadata;
    }

    public int getMetadata() {
        return this.metadata;
    }
}
