/*
 * Draws an item model in place of a creature that is no longer alive, inside its own render-state
 * frame, and exposes this through the generic painter interface.
 */
package unnamed;

public class ModelPiece implements Painter {
   private final MobRenderer3 model;
   private static final String classId = "CL_00002411";

   public ModelPiece(MobRenderer3 model) {
      this.model = model;
   }

   public void render(WanderingCreature creature, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float time) {
      // Only dead creatures get the item drawn; living ones produce no output.
      if (!creature.isAlive()) {
         // The matching pop below keeps the translate, rotate and scale from affecting later
         // drawing.
         RenderState.push();
         model.getModelPart().mainPart.setScale(0.0625F);
         float size = 0.625F;
         RenderState.translate(0.0F, -0.34375F, 0.0F);
         RenderState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
         // Shrinks the item to 0.625 of its size and flips its y and z axes.
         RenderState.scale(size, -size, -size);
         ModelRoot.getInstance().getChild().renderItem(creature, new ItemStack(Items.ITEM_A, 1), DisplayContext.CONTEXT_A);
         RenderState.pop();
      }

   }

   @Override
   public boolean isVisible() {
      return true;
   }

   @Override
   public void render(ParticleEmitter creature, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float time) {
      // The cast throws ClassCastException if the emitter is not a WanderingCreature.
      this.render((WanderingCreature)creature, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, time);
   }
}
