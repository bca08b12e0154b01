/*
 * Holds a label, a width, a height and a scene node. It draws itself by passing itself and its
 * node to every renderer the shared ShapeRegistry returns, either at an x,y position or with an
 * RGB tint.
 */
package unnamed;

public class Pointer {
    public String label;
    public float width;
    public float height;
    public SceneNode node;

    public Pointer(String label, float width, float height,SceneNode node) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.node = node;
    }

    public void drawAll(float x, float y){
        for(ShapeRenderer3 c : ShapeRegistry.getInstance().getRenderers()){
            c.drawLayerAt(this, node, x, y);
        }
    }

    public void drawTinted(int r, int g, int b){
        for(ShapeRenderer3 c : ShapeRegistry.getInstance().getRenderers()){
            c.drawLayer(this, node, r, g, b);
        }
    }
}
