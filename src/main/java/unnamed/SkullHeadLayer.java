/*
 * Draws the item in the emitter's slot 3 on the head model part, inside one pushed matrix that is
 * always popped at the end. The transform stacks a sneaking offset, an optional shrink, the head
 * part's own transform, then a per-item scale before either the bootstrap's skull renderer or the
 * skull model draws.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class SkullHeadLayer implements Painter {
   private final ModelPart modelPart;
   private static final String LAYER_ID = "CL_00002422";

   public SkullHeadLayer(ModelPart modelPart) {
      this.modelPart = modelPart;
   }

   @Override
   public void render(ParticleEmitter emitter, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // An empty slot or itemless stack skips all drawing, so no matrix is pushed.
      ItemStack stack = emitter.getSlot(3);
      if (stack != null && stack.getItem() != null) {
         EntryRegistry5 item = stack.getItem();
         AppBootstrap bootstrap = AppBootstrap.getInstance();
         RenderStack.pushMatrix();
         if (emitter.isSneaking()) {
            RenderStack.translate(0.0F, 0.2F, 0.0F);
         }

         // The flag both skips the shrink below and adds a small extra lift in each item branch.
         boolean flag = emitter instanceof ConfigHolder; // (excluded yet: zombie villagers, EntityAiBase)
         if (!flag && emitter.isFull()) {
            float divisor = 2.0F;
            float size = 1.4F;
            // With these constants each axis scales by 1.4 / 2 = 0.7.
            RenderStack.scale(size / divisor, size / divisor, size / divisor);
            RenderStack.translate(0.0F, 16.0F * scale, 0.0F);
         }

         // 0.0625 is one sixteenth, so offsets after this are in the head part's units.
         this.modelPart.applyTransform(0.0625F);
         RenderStack.color(1.0F, 1.0F, 1.0F, 1.0F);
         if (item instanceof SlotMarker) {
            float headSize = 0.625F;
            RenderStack.translate(0.0F, -0.25F, 0.0F);
            RenderStack.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            // The negative y and z factors, with the 180 degree turn, flip the axes for the skull
            // renderer.
            RenderStack.scale(headSize, -headSize, -headSize);
            if (flag) {
               RenderStack.translate(0.0F, 0.1875F, 0.0F);
            }

            bootstrap.getSkullRenderer().renderSkull(emitter, stack, SkullTextures.DEFAULT);
         } else if (item == Items.SKULL) {
            float headSize = 1.1875F;
            RenderStack.scale(headSize, -headSize, -headSize);
            if (flag) {
               RenderStack.translate(0.0F, 0.0625F, 0.0F);
            }

            GameProfile profile = null;
            if (stack.hasTag()) {
               NbtCompound tag = stack.getTag();
               // tag type 10 is a compound, 8 a string
               if (tag.hasKey(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 10)) {
                  profile = SkullUtils.readProfile(tag.getCompound(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC")));
               } else if (tag.hasKey(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), 8)) {
                  profile = ProfileFiller.fill(new GameProfile((UUID)null, tag.getString(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"))));
                  // The resolved profile replaces the string under the same key as a compound, so
                  // later renders take the compound branch.
                  tag.put(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), SkullUtils.writeProfile(new NbtCompound(), profile));
               }
            }

            // The profile stays null when the stack has no tag or neither key type matches.
            SkullModelRenderer.HEAD.drawHead(-0.5F, 0.0F, -0.5F, Facing.SOUTH, 180.0F, stack.getRotation(), profile, -1);
         }

         RenderStack.popMatrix();
      }

   }

   @Override
   public boolean isVisible() {
      return true;
   }
}
