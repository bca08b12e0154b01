/*
 * Sets the colour from brightness f, rotates 90 degrees about axis (0,1,0), then renders block
 * state c as an item stack.
 */
package unnamed;

public class ArmRenderTransform {
    private static final String CLASS_MARKER = "CL_00002530";

    public void applyTransform(BlockState2 c, float f) {
        RenderState.color(f, f, f, 1.0f);
        RenderState.rotate(90.0f, 0.0f, 1.0f, 0.0f);
        StackRenderer.instance.render(new ItemStack(c));
    }
}
