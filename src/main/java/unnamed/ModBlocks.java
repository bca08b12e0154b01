package unnamed;

/** Blocks under the names the skull dispenser behaviour (SkullProfileUpdater) uses. */
final class ModBlocks {
    /** The mob head block. */
    static final MultiBoundsBlock MULTI_BOUNDS = Blocks.SKULL;

    private ModBlocks() {
    }
}
