package unnamed;

/**
 * The kinds of the ore block RandomHeightTree, under the names it compares itself with: COMMON
 * drops coal, RARE a gem, CLUSTERED four to eight blue dye, PRECIOUS currency, SHARD crystals.
 */
public class TreeType {
    public static final Box COMMON = Blocks.COAL_ORE;
    public static final Box RARE = Blocks.GEM_ORE;
    public static final Box CLUSTERED = Blocks.DYE_ORE;
    public static final Box PRECIOUS = Blocks.CURRENCY_ORE;
    public static final Box SHARD = Blocks.CRYSTAL_ORE;
}
