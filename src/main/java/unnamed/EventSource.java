/*
 * Holds an object's display state (angle, speed, size, opacity, depth, a single layer and lists of
 * layers and labels) and relays its events to renderers. The constructor hands this object with
 * its speed and angle to the renderer it is given through moveTo. Each dispatch method instead
 * looks up the renderers from the RenderRegistry singleton, so renderers registered later still
 * receive events.
 */
package unnamed;

import java.util.ArrayList;

public class EventSource {
   public float angle;
   public boolean visible;
   public float speed;
   /**
    * Starts null and is separate from the layers list below.
    */
   public EffectLayer layer = null;
   public float opacity;
   public float width;
   public float height;
   public ArrayList<TextLabel2> labels;
   public ArrayList<EffectLayer> layers;
   public String name;
   public ArrayList<TextLabel> texts;
   ShapeRenderer3 renderer;
   public float depth;
   
   public EventSource(String name, float speed, float angle, ShapeRenderer3 renderer) {
      this.name = name;
      this.speed = speed;
      this.angle = angle;
      this.renderer = renderer;
      labels = new ArrayList<TextLabel2>();
      layers = new ArrayList<EffectLayer>();
      texts = new ArrayList<TextLabel>();
      // Called last, so the three lists are already non-null when the renderer receives this
      // object.
      renderer.moveTo(this, speed, angle);
   }
   
   // Each dispatch method forwards the event to every registered renderer.
   public void dispatchCollision(int x, int y, int z) {
      for (ShapeRenderer3 shapeRenderer : RenderRegistry.getInstance().getRenderers()) {
         shapeRenderer.drawRect(this, x, y, z);
      }
   }
   
   public void dispatchDamage(int x, int y, int z) {
      for (ShapeRenderer3 shapeRenderer : RenderRegistry.getInstance().getRenderers()) {
         shapeRenderer.fillRect(this, x, y, z);
      }
   }
   
   public void dispatchMove(int x, int y) {
      for (ShapeRenderer3 shapeRenderer : RenderRegistry.getInstance().getRenderers()) {
         shapeRenderer.drawLine(this, x, y);
      }
   }
   
   public void dispatchTick(int tick) {
      for (ShapeRenderer3 shapeRenderer : RenderRegistry.getInstance().getRenderers()) {
         shapeRenderer.drawPixel(this, tick);
      }
   }
}
