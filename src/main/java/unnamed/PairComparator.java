/*
 * Sorts VariantEntry items by the list's selected column: each category id picks a key from that
 * column's table, keyed entries compare by their count in the screen's entry map, and id order
 * settles the rest.
 */
package unnamed;

import java.util.Comparator;

class PairComparator implements Comparator {
    private static final String CLASS_ID = "CL_00000725";

    final PageScreen screen;
    final ItemListWidget list;

    PairComparator(ItemListWidget list, PageScreen screen) {
        this.list = list;
        this.screen = screen;
    }

    public int compareKeys(VariantEntry a, VariantEntry b) {
        int id1 = EntryRegistry5.getId(a.getCategory());
        int id2 = EntryRegistry5.getId(b.getCategory());

        // Keys stay null when selectedIndex is not 0, 1 or 2, so only id order applies.
        RegistryKey key1 = null;
        RegistryKey key2 = null;

        // the sorted column decides which key table is consulted
        if ( list.selectedIndex == 2 ) {
            key1 = Stats.USED[id1];
            key2 = Stats.USED[id2];
        }else if ( list.selectedIndex == 0 ) {
            key1 = EntryTables.secondaryIds[id1];
            key2 = EntryTables.secondaryIds[id2];
        }else if ( list.selectedIndex == 1 ) {
            key1 = EntryTables.primaryIds[id1];
            key2 = EntryTables.primaryIds[id2];
        }

        // A missing key sorts after a present one, whatever sortOrder is.
        if ( key1 != null || key2 != null ) {
            if ( key1 == null ) return 1;
            if ( key2 == null ) return -1;

            int k = list.screen.entryMap.countOf(key1);
            int l = list.screen.entryMap.countOf(key2);

            // With sortOrder -1, counts 5 and 3 give -2, so the larger count comes first.
            if (k != l) return ( k - l ) * list.sortOrder;
        }


        return id1 - id2;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareKeys((VariantEntry) o, (VariantEntry) o1);
    }
}
