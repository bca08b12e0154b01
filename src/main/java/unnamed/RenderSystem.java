package unnamed;

/** The GL colour call under the name the horse screen (StatusPanel) uses: GlState.setColor. */
public class RenderSystem {

    public static void setColor(float r, float g, float b, float a) {
        GlState.setColor(r, g, b, a);
    }
}
