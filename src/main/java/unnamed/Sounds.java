package unnamed;

/** What a small fireball (FenceBlock) sets in the free block next to the face it strikes. */
public enum Sounds {
    DEFAULT;

    /** The fire block's default state. */
    public KeyedStore getSound() {
        return Blocks.FIRE.getDefaultState();
    }
}
