package unnamed;

/** Registers a stronghold piece kind under its saved name (StructurePieceRegistry.registerAll) = NameRegistry2.registerSecondary. */
final class PieceRegistry {
    private PieceRegistry() {
    }

    static void register(Class pieceClass, String name) {
        NameRegistry2.registerSecondary(pieceClass, name);
    }
}
