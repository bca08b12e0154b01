package unnamed;

/** Registers a structure piece class under its saved name: NameRegistry2.registerSecondary under the name the village pieces use. */
final class StructureRegistry {

    private StructureRegistry() {
    }

    static void register(Class pieceClass, String name) {
        NameRegistry2.registerSecondary(pieceClass, name);
    }
}
