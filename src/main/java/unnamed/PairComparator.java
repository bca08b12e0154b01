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
        int id1 = ComparatorHelper.getId(a.getItem());
        int id2 = ComparatorHelper.getId(b.getItem());

        RegistryKey key1 = null;
        RegistryKey key2 = null;

        // the sorted column decides which key table is consulted
        if ( list.sortColumn == 2 ) {
            key1 = RegistryKeys.columnTwoKeys[id1];
            key2 = RegistryKeys.columnTwoKeys[id2];
        }else if ( list.sortColumn == 0 ) {
            key1 = RegistryKeys.columnZeroKeys[id1];
            key2 = RegistryKeys.columnZeroKeys[id2];
        }else if ( list.sortColumn == 1 ) {
            key1 = RegistryKeys.columnOneKeys[id1];
            key2 = RegistryKeys.columnOneKeys[id2];
        }

        // A sortColumn other than 0, 1 or 2 leaves both keys null.
        if ( key1 != null || key2 != null ) {
            // An entry without a key always sorts after one that has a key, whatever the sort
            // direction.
            if ( key1 == null ) return 1;
            if ( key2 == null ) return -1;

            int k = list.owner.statistics.readValue(key1);
            int l = list.owner.statistics.readValue(key2);

            if (k != l) return ( k - l ) * list.sortDirection;
        }


        // Equal values, and entries without keys on both sides, fall back to ascending id order,
        // which ignores sortDirection.
        return id1 - id2;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareKeys((VariantEntry) o, (VariantEntry) o1);
    }
}
