package unnamed;

import com.google.common.base.Predicate;

/**
 * The '^' cell of the wither's shape (MultiBoundsBlock.FILTER): a skull block holding a wither
 * skeleton head (skull type 1).
 */
class IsSingleChildPredicate implements Predicate {
    @Override
    public boolean apply(Object input) {
        PredicateWrapper cell = (PredicateWrapper) input;
        return cell.getCached() != null && cell.getCached().getBlock() == Blocks.SKULL && cell.getTile() instanceof SkullTileEntity && ((SkullTileEntity) cell.getTile()).getSkullType() == 1;
    }
}
