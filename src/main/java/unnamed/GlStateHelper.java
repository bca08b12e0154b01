package unnamed;

/** GlState under the name the enderman's eyes layer (CanvasRenderer) uses. */
final class GlStateHelper extends GlState {
    private GlStateHelper() {
    }
}
