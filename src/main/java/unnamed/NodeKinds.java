package unnamed;

/** The crossing room's (DungeonPiece) chest loot items; which item each is, is chosen for this build. */
final class NodeKinds {
    static final EntryRegistry5 KIND_A = Items.METAL_INGOT;
    static final EntryRegistry5 KIND_B = Items.SOFT_METAL_INGOT;
    static final EntryRegistry5 KIND_C = Items.GLOWSTONE_DUST;
    static final EntryRegistry5 KIND_D = Items.COAL;
    static final EntryRegistry5 KIND_E = Items.BOOK;
    static final EntryRegistry5 KIND_F = Items.SEEDS;
    static final EntryRegistry5 KIND_G = Items.GEM;
    static final VillagePieceType.BookPick KIND_H = VillagePieceType.EXTRA_LOOT;

    private NodeKinds() {
    }
}
