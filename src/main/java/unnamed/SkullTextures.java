package unnamed;

/** The view a block worn on the head is drawn in (SkullHeadLayer): the head transform of its model. */
final class SkullTextures {
    static final ArmPose DEFAULT = ArmPose.PAIRED;

    private SkullTextures() {
    }
}
