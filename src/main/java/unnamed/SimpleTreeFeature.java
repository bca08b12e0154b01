/*
 * Box with a fixed setup whose overrides ignore their arguments: rollIntensity always gives 3 and
 * createChild always returns Items.BOOK.
 */
package unnamed;

import java.util.Random;

public class SimpleTreeFeature extends Box {

    private static final String CLASS_TAG = "CL_00000206";

    public SimpleTreeFeature() {
        super(Material.HIDDEN);
        setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public int rollIntensity(Random random) {
        return 3;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int n) {
        return Items.BOOK;
    }
}
