/*
 * Holds a labelled quad with offset, speed and a widget list, registers itself with its parent's
 * scene when built, and draws by handing itself to each renderer in the shared registry.
 */
package unnamed;

import java.util.ArrayList;

public class Layer
{
    public String label;
    public IntQuad quad;
    public TextLabel2 parent;
    public ArrayList<Tint> widgets;
    public float offset;
    public float speed;
    
    /**
     * Fields are assigned before registration, so the scene receives a fully initialised layer; a
     * null parent throws here.
     */
    public Layer( final IntQuad quad, final String label, final float offset, final float speed, final TextLabel2 parent ) {
        this.widgets = new ArrayList<Tint>();
        this.quad = quad;
        this.parent = parent;
        this.label = label;
        this.offset = offset;
        this.speed = speed;
        // register this layer with the parent's scene
        parent.scene.layers.addLayer(this, offset, speed);
    }
    
    /**
     * Renderers run in the order the registry returns them, each with the same x and y.
     */
    public void render( final float x, final float y ) {
        for ( final ShapeRenderer3 renderer : RenderRegistry.getInstance().getRenderers() ) {
            renderer.renderLayer( this, x, y );
        }
    }
}
