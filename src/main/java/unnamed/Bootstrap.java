package unnamed;

/** Readies the stronghold piece table before a stronghold is laid out (RoomGenerator2). */
final class Bootstrap {
    private Bootstrap() {
    }

    static void init() {
        StructurePieceRegistry.buildCandidateList();
    }
}
