/*
 * Chooses the list returned for one side. Vertical sides pass the caller's list through unchanged.
 * TreeFeature and RandomPlacementFeature boxes may have it replaced by one of three preset
 * outcomes, filtered by side. initOutcomes must run first, because those outcomes stay null until
 * it does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据方向和相邻方块选择结果列表，上下方向直接返回原列表
 */
public class RouteFilter {

    private static ByteDoubleMapQuery emptyOutcome = new SectionLayout(new ArrayList<>(),
            new ArrayList<>(),
            false, false, null, null);
    private static ByteDoubleMapQuery pendingOutcome = null;
    private static ByteDoubleMapQuery fallbackOutcome = null;
    private static ByteDoubleMapQuery defaultOutcome = null;

    /**
     * Each outcome is built from a decoded string plus a second argument: 0 for the default
     * outcome and -1 for the other two.
     */
    public static void initOutcomes() {
        defaultOutcome = OutcomeFactory.create(StringDecoder.decode("N2ZiMzU2NWRhNGIxMjllODZhZDgzMTE1YTk4ZTNlNGMyNmZhOWM4Y2Y0ZjQySOSC"), 0);
        fallbackOutcome = OutcomeFactory.create(StringDecoder.decode("YjY2YWIxYzM2ZWYwYzM1NDMyNDQ4ZjBkMDRmZjVhMzAwZmM2ZTMzM2NlSOSC"), -1);
        pendingOutcome = OutcomeFactory.create(StringDecoder.decode("NTIwNzE0NGJiNWQyZDVmN2IyYTE4ODA3OTU5MTZhZmEwMTJmZDcyZWQ3SOSC"), -1);
    }

    public static List filterRoutes(BlockAccessor accessor, Box box, Vec3 plugin, Direction side, List box2) {
        if (side == Direction.UP || side == Direction.DOWN) {
            return box2;
        }
        if (box instanceof TreeFeature) {
            // When Config is disabled, the pending outcome is always used. When enabled, it is
            // used only if the neighbour lookup returns MATCH.
            return Config.isEnabled() ? (pickItem(plugin.asLong(), side, accessor) == Result.MATCH ?
                    pendingOutcome.filter(side) : box2) : pendingOutcome.filter(side);
        }
        if (box instanceof RandomPlacementFeature) {
            Box result = accessor.getTile(plugin.getSide()).getBlock();
            // A NONE or ALL block at the position's side selects the fallback branch. Any other
            // block selects the default branch.
            boolean bool = result == Result.NONE || result == Result.ALL;
            if (!Config.isEnabled()) {
                if (bool) return fallbackOutcome.filter(side);
                return defaultOutcome.filter(side);
            }
            // With Config enabled, a preset replaces box2 only if the neighbour check agrees.
            // Otherwise control falls through to return box2.
            if (bool) {
                if (pickItem(plugin, side, accessor) == Result.ALL) return fallbackOutcome.filter(side);
            } else {
                if (pickItem(plugin.asLong(), side, accessor) == Result.MISS) return defaultOutcome.filter(side);
            }
        }
        return box2;
    }

    private static Box pickItem(Vec3 pos, Direction side, BlockAccessor accessor) {
        // Reads the block one step from pos in the direction of side.
        return accessor.getTile(pos.relative(side)).getBlock();
    }
}
