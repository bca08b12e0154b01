/*
 * Decides whether a block at a traced position is a reachable standing spot. isReachable first
 * checks the block and its property mappings with isSolid, then requires at least one horizontal
 * neighbour of the position to be the default block and the block above to report isEnabled5. A
 * statically held query, built from the default block's state, stays null until init runs.
 */
package unnamed;

public class PathRules {
    /**
     * getCache returns null until init has been called.
     */
    private static ByteDoubleMapQuery cache = null;

    public static void init() {
        cache = ChainBuilder.first().second().third().fourth(Blocks.DEFAULT.defaultState());
    }

    public static ByteDoubleMapQuery getCache() {
        return PathRules.cache;
    }

    public static KeyedStore getDefaultState() {
        return Blocks.DEFAULT.defaultState();
    }

    /**
     * The world is only read when isSolid passes.
     */
    public static boolean isReachable(BlockAccessor world, Box box, KeyedStore mappings, Vec3 trace) {
        if (!isSolid(box, mappings)) {
            return false;
        }

        return canPass(world, trace);
    }

    private static boolean canPass(BlockAccessor world, Vec3 pos) {
        Box defaultBlock = Blocks.DEFAULT;

        // Blocked when none of the four horizontal neighbours is the default block
        if (world.getTile(pos.north()).getBlock() != defaultBlock && world.getTile(pos.south()).getBlock() != defaultBlock &&
                world.getTile(pos.east()).getBlock() != defaultBlock && world.getTile(pos.west()).getBlock() != defaultBlock) {
            return false;
        }

        Box up = world.getTile(pos.up()).getBlock();
        return up.isEnabled5();
    }

    /**
     * Checks run in order, so the air, isEnabled5 and PaneBlock8 rejections win over the type
     * matches below; any unlisted type gives false.
     */
    private static boolean isSolid(Box box, KeyedStore mappings) {
        if (box.isAir()) {
            return false;
        }

        if (box.isEnabled5()) {
            return false;
        }

        if (box instanceof PaneBlock8) {
            return false;
        }

        // A ThinPaneBlock counts only when it is also one of these five types.
        if (box instanceof ThinPaneBlock && (box instanceof TreeLeavesBlock ||
                box instanceof AbstractLazyHolder ||
                box instanceof SpreadingBlock ||
                box instanceof TreeGrowthFeature ||
                box instanceof StructureRoadPiece)) {
            return true;
        }

        if (box instanceof PaneBlock5 ||
                box instanceof PaneBlock7 ||
                box instanceof FenceBlock2 ||
                box instanceof SubtypeRegistryBase ||
                box instanceof FeatureGenerator ||
                box instanceof PaneBlock6) {
            return true;
        }

        // A MobSpawner counts only when its FenceBlock3 property is Direction.NONE.
        if (box instanceof MobSpawner && mappings.get(FenceBlock3.PROPERTY) == Direction.NONE) {
            return true;
        }

        if (box instanceof PaneBlock12) {
            Comparable val = mappings.get(PaneBlock12.PROPERTY);

            // Compared by identity, so only these two markers qualify; any other value falls
            // through to false.
            if (val == Marker.FIRST || val == Marker.SECOND) {
                return true;
            }
        }

        return false;
    }
}
