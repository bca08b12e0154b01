/*
 * Forwards sprite paint calls to the renderer of the shared default instance, always passing its
 * board. Each call computes the first argument the same way: 0 when nothing is selected, otherwise
 * the board slider's count, so a non-null selection needs that slider to be a BlockSlider or the
 * cast throws.
 */
package unnamed;

public class DrawingHelper implements Provider {
    /**
     * The backwards flag reaches paint as 1 when true and 0 when false.
     */
    public static void drawSprite(int who, int what, boolean backwards) {
        defaultInstance.renderer.paint(defaultInstance.selected == null ? 0
                : ((BlockSlider) defaultInstance.board.slider).count,
                who, what, backwards ? 1 : 0, defaultInstance.board);
    }

    /**
     * This is the same call as drawSprite, with what fixed at 0.
     */
    public static void drawSpriteAt(int who, boolean backwards) {
        defaultInstance.renderer.paint(defaultInstance.selected == null ? 0
                : ((BlockSlider) defaultInstance.board.slider).count,
                who, 0, backwards ? 1 : 0, defaultInstance.board);
    }

    // Paints three passes, with flag values 0, 6 and then 0 again.
    public static void drawSpriteSimple(int how) {
        defaultInstance.renderer.paint(defaultInstance.selected == null ? 0
                : ((BlockSlider) defaultInstance.board.slider).count, how,
                0, 0, defaultInstance.board);
        defaultInstance.renderer.paint(defaultInstance.selected == null ? 0
                : ((BlockSlider) defaultInstance.board.slider).count, how,
                0, 6, defaultInstance.board);
        defaultInstance.renderer.paint(defaultInstance.selected == null ? 0
                : ((BlockSlider) defaultInstance.board.slider).count, how,
                0, 0, defaultInstance.board);
    }
}
