package unnamed;

/** A block with a meta under the role a structure piece gives it (the names the stronghold pieces call). */
final class PieceBlock {
    final Box block;
    final int meta;

    PieceBlock(Box block) {
        this(block, 0);
    }

    PieceBlock(Box block, int meta) {
        this.block = block;
        this.meta = meta;
    }

    KeyedStore getDefaultState() {
        return this.block.getStateFromMeta(this.meta);
    }

    KeyedStore defaultState() {
        return getDefaultState();
    }

    KeyedStore state() {
        return getDefaultState();
    }

    KeyedStore getState() {
        return getDefaultState();
    }

    KeyedStore getBlock() {
        return getDefaultState();
    }

    KeyedStore randomVariant() {
        return getDefaultState();
    }

    /** The block with the given meta (a turned stairs or door half). */
    KeyedStore get(int meta) {
        return this.block.getStateFromMeta(meta);
    }

    KeyedStore pick(int meta) {
        return get(meta);
    }

    KeyedStore withFacing(int meta) {
        return get(meta);
    }

    KeyedStore withVariant(int meta) {
        return get(meta);
    }

    /** Stairs facing the given way (meta 0 east, 1 west, 2 south, 3 north). */
    KeyedStore withFacing(Direction facing) {
        return get(facing == Direction.EAST ? 0 : facing == Direction.WEST ? 1 : facing == Direction.SOUTH ? 2 : 3);
    }
}
