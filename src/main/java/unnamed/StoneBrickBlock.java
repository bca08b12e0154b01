package unnamed;

/** Stone brick kinds the jungle temple (Feature) names; no stone bricks in this build (cobblestone stands in, one kind), so chiseled is meta 0 (chosen for this build). */
final class StoneBrickBlock {
    static final int CHISELED_META = 0;

    private StoneBrickBlock() {
    }
}
