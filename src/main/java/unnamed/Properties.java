package unnamed;

/** The portal frame's (HalfHeightBlock) properties under the names the eye item (TreeGenerator) reads. */
final class Properties {
    /** Whether an eye sits in the frame. */
    static final BooleanProperty PERSISTENT = HalfHeightBlock.IS_CONNECTED;
    /** The way the frame faces: the inside of its ring. */
    static final FilteredEnumSet FACING = HalfHeightBlock.VALID_FACINGS;

    private Properties() {
    }
}
