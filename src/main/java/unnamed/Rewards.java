package unnamed;

/** Achievements blocks grant: a completed beacon pyramid (PathGenerator). Id, place and icon chosen for this build. */
public final class Rewards {
    public static final ProgressNode FULL_PYRAMID = new ProgressNode("achievement.fullPyramid", "fullPyramid", 0, 0, Box.getBlockFromName("beacon"), null).registerNode();

    private Rewards() {
    }
}
