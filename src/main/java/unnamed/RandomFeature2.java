package unnamed;

import java.util.Random;

public class RandomFeature2
extends Box {
    private static final String CLASS_ID = "CL_00000279";

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int index) {
        return EntryRegistry5.lookup(EntryKeys.PRIMARY);
    }

    @Override
    public PaletteColor encodeColor(KeyedStore state) {
        return PaletteColor.BASE;
    }

    public RandomFeature2() {
        super(BoxMaterial.STANDARD);
        this.setHandler(Handlers.SECONDARY);
    }
}
