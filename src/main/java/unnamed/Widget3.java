/*
 * Holds a named widget's motion state, speed, angle and a visibility flag read from an
 * ExposedValue, and passes itself to every renderer in the RendererRegistry singleton for drawing.
 */
package unnamed;

public class Widget3 {
    public MotionTracker position=new MotionTracker(0.0F,0.0F);
    public SmoothFollower follower=new SmoothFollower(0.0F,0.0F,0.0F,0.0F);
    public EffectLayer layer;
    public ConfigurableEntity config;
    public boolean visible;
    public float speed,angle;
    public String name;
    public ExposedValue parameter;

    public Widget3(EffectLayer c, String s, float pSpeed, float pAngle, ExposedValue pParameter) {
        layer=c;name=s;speed=pSpeed;angle=pAngle;parameter=pParameter;
        // The parameter's value must be a Boolean: another type throws ClassCastException and null
        // fails on unboxing. Visibility is read once here.
        visible=(Boolean) pParameter.getValue();
    }

    public Widget3(EffectLayer c, String s, float pSpeed, float pAngle, ExposedValue pParameter, ConfigurableEntity pConfig) {
        layer=c;name=s;speed=pSpeed;angle=pAngle;parameter=pParameter;
        visible=(Boolean) pParameter.getValue();
        config=pConfig;
    }


    public void renderChildren(float rotCenterX, float rotCenterY){
        //Render each child while the layer is active
        for(ShapeRenderer3 child: RendererRegistry.getInstance().getRenderers()){
            // The layer's active flag is rechecked for each child, so an inactive layer draws
            // nothing.
            if(layer.active) child.drawWidget(this, rotCenterX, rotCenterY, layer);
        }
    }

    public void renderChildrenAt(int x1, int y1, int width){
        //Render each child
        for(ShapeRenderer3 child: RendererRegistry.getInstance().getRenderers()){
               // Unlike renderChildren, this ignores layer.active.
               child.drawWidgetClip(this, x1, y1, width, layer);
        }
    }
}
