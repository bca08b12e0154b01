package unnamed;

/** Block properties under the name the furnace cart (FlyingMob2) uses: PROPERTY is the furnace's facing. */
public final class StateProperties {
    public static final FilteredEnumSet PROPERTY = BiomeDecorator.FILTERED_SET;

    private StateProperties() {
    }
}
