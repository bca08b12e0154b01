package unnamed;

/** The GL state cache under the name some renderers call it by: the same as RenderState. */
public class GlStateManager extends RenderState {
}
