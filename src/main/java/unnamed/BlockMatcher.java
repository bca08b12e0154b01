package unnamed;

import com.google.common.base.Predicate;

/** Accepts the block states of one block, whatever their properties. */
public class BlockMatcher implements Predicate {
    private final Box block;

    private BlockMatcher(Box block) {
        this.block = block;
    }

    public static BlockMatcher forBlock(Box block) {
        return new BlockMatcher(block);
    }

    @Override
    public boolean apply(Object state) {
        return state != null && ((KeyedStore) state).getBlock() == this.block;
    }
}
