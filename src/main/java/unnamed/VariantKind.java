package unnamed;

/** The slab kind the chest corridor's shelf uses (its meta). */
enum VariantKind {
    PRIMARY;

    int getIndex() {
        return this.ordinal();
    }
}
