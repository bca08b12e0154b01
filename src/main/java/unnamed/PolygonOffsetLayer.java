/*
 * Switches OpenGL polygon offset fill on when an OptionHolder is active with an
 * AbstractHighlightWidget target, and off when it is inactive with such a target.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class PolygonOffsetLayer extends ConfigurableEntity {
    public PolygonOffsetLayer(WeightedOption option) {
        super(option);
    }

    @Override
    @Tagged(OptionHolder.class)
    public void accept(ToggleState toggleState) {
        // Other ToggleState types, and other targets, leave GL state untouched.
        if (toggleState instanceof OptionHolder) {
            OptionHolder holder = (OptionHolder) toggleState;

            if (holder.getActive() && holder.getTarget() instanceof AbstractHighlightWidget) {
                GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
                GL11.glPolygonOffset(1.0F, -1100000.0f);
            } else if (holder.isInactive() && holder.getTarget() instanceof AbstractHighlightWidget) {
                GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
                // The units argument has the opposite sign to the enable branch.
                GL11.glPolygonOffset(1.0F, 1100000.0f);
            }
        }
    }
}
