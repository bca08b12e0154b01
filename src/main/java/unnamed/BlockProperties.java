package unnamed;

/** The portal frame's filled (eye set) property, under the name the portal room uses. */
final class BlockProperties {
    static final BooleanProperty FILLED = HalfHeightBlock.IS_CONNECTED;

    private BlockProperties() {
    }
}
