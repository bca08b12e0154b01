package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics the block list of the statistics screen shows (SlotGridLayout): one row per block
 * mined statistic, and beside it the statistics of the block's item by item id: crafted (none is
 * counted in this build yet) and used (Stats.USED).
 */
public final class VariantTable
{
    /** The block mined statistics of blocks that have an item, in block id order (filled by Stats.init). */
    public static final List<VariantEntry> ENTRIES = new ArrayList<VariantEntry>();
    /** Crafted statistics by item id. */
    public static final RegistryKey[] PRIMARY_ICONS = new RegistryKey[32000];
    /** Used statistics by item id. */
    public static final RegistryKey[] SECONDARY_ICONS = Stats.USED;

    private VariantTable()
    {
    }
}
