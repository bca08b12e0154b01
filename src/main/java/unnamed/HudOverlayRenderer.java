/*
 * Draws an extra pass of a quadruped model over a renderable mob with a fixed texture. The
 * interface entry point casts its emitter and hands off to the typed render, which shifts the
 * texture by the mob's height, copies the owning renderer's pose, draws, then restores the shared
 * render state.
 */
package unnamed;

public class HudOverlayRenderer implements Painter
   {
      private static final ResourceKey resourceKey = new ResourceKey(
              StringDecoder.decode("M2M1NDY4NGJlNWE3YmI5ZWI3MGM5ZjU3YTQ5MjFhNGRhMWFlMjVkYThlSOSC"));

      private final ChickenLikeRenderer renderer;
      private final QuadrupedModel model = new QuadrupedModel(2.0f);
      private static final String ID = "CL_00002423";


      public HudOverlayRenderer(ChickenLikeRenderer renderer)
      {
         this.renderer = renderer;
      }

      public void render(WanderingMob2 c,
              float limbSwing, float limbSwingAmount, float bobOffset, float ageInTicks, float netHeadYaw, float headPitch, float scale)
      {
         if (!c.isRenderable())
         {
            return;
         }
         // The flag is true unless the mob is sneaking.
         RenderState.setFlag(!c.isSneaking());
         this.renderer.bindTexture(resourceKey);
         RenderState.setState(5890);
         RenderState.resetState();
         // With height 2.0 and bobOffset 3.0 the texture shifts by 0.05 on both axes, so it moves
         // as bobOffset changes.
         float height=c.height+bobOffset;
         RenderState.translate(height*0.01f, height*0.01f, 0.0F);
         RenderState.setState(5888);
         RenderState.enableBlend();
         float half=0.5f;
         RenderState.color(half,half,half, 1.0F);
         RenderState.pushMatrix();
         RenderState.scale(1, 1);
         // The pose is copied on every call so this model lines up with the base model.
         this.model.copyFrom(this.renderer.getRenderType());
         this.model.render(c, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
         RenderState.setState(5890);
         RenderState.resetState();
         RenderState.setState(5888);
         RenderState.popMatrix();
         RenderState.resetColor();
      }

      @Override
      public boolean isVisible()
      {
         return false;
      }

      @Override
      public void render(ParticleEmitter c, float limbSwing, float limbSwingAmount, float bobOffset, float ageInTicks, float netHeadYaw, float headPitch, float scale)
      {
         // Throws ClassCastException for any emitter that is not a WanderingMob2.
         this.render((WanderingMob2)c, limbSwing, limbSwingAmount, bobOffset, ageInTicks, netHeadYaw, headPitch, scale);
      }
   }
