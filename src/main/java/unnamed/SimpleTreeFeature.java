package unnamed;

import java.util.Random;

public class SimpleTreeFeature extends Box {

    private static final String CLASS_TAG = "CL_00000206";

    public SimpleTreeFeature() {
        super(BlockMaterial.PRIMARY);
        setGroup(ItemGroups.BUILDING);
    }

    @Override
    public int getDropCount(Random random) {
        // Always three, whatever the random source gives.
        return 3;
    }

    @Override
    public EntryRegistry5 getDrop(KeyedStore state, Random random, int n) {
        // Same item whatever the state or count.
        return ItemRegistry.droppedItem;
    }
}
