/*
 * Box subclass built from solid material with the secondary handler, reporting the base palette
 * color for any state.
 */
package unnamed;

import java.util.Random;

public class RandomFeature2
extends Box {
    private static final String CLASS_ID = "CL_00000279";

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int index) {
        return Items.CRYSTALS; // the dropped item chosen for this build
    }

    @Override
    public PaletteColor encodeColor(KeyedStore state) {
        return PaletteColor.BASE;
    }

    public RandomFeature2() {
        super(Material.SOLID);
        this.setHandler(Handlers.SECONDARY);
    }
}
