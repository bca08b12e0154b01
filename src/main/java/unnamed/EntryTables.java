package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics the item list of the statistics screen shows (ItemListWidget): one row per used
 * statistic of an item that is not a block, and beside it the item's other statistics by item id:
 * crafted (VariantTable.PRIMARY_ICONS) and broken (none is counted in this build yet).
 */
public final class EntryTables
{
    /** The used statistics of the items that are not blocks, in item id order (filled by Stats.init). */
    public static final List<VariantEntry> allEntries = new ArrayList<VariantEntry>();
    /** Crafted statistics by item id. */
    public static final RegistryKey[] primaryIds = VariantTable.PRIMARY_ICONS;
    /** Broken statistics by item id. */
    public static final RegistryKey[] secondaryIds = new RegistryKey[32000];

    private EntryTables()
    {
    }
}
