package unnamed;

/** Block id lookups under the names the moving piston block entity (TileEntityKappa) uses. */
final class Block {
    private Block() {
    }

    static Box byId(int id) {
        return Box.getBlockById(id);
    }

    static int getId(Box block) {
        return Box.getId(block);
    }
}
