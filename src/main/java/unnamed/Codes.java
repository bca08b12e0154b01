package unnamed;

import java.util.function.IntFunction;

/** Block ids of saved block states: a block's id, and the state of an id from its meta value. */
public final class Codes {
    private Codes() {
    }

    public static int idOf(Box block) {
        return Box.getIdFromBlock(block);
    }

    /** The states of the block with this id, by meta value. */
    public static IntFunction<KeyedStore> pick(int id) {
        return meta -> Box.getBlockById(id).getStateFromMeta(meta);
    }
}
