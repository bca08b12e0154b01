package unnamed;

public class OverlayRenderer implements Renderable2 {

   private void drawHighlight(int x, int y, boolean highlighted) {
      // Base depth is 100 plus zOffset, so nested overlay calls stack above earlier ones.
      GlHelper.translate(x, y, 100.0F + this.zOffset);
      GlHelper.translate(8.0F, 8.0F, 0.0F);
      GlHelper.scale(1.0F, 1.0F, -1.0F);
      // With the branch scales below, the final size is 0.5 × 40 = 20 when highlighted and 0.5 ×
      // 64 = 32 otherwise.
      GlHelper.scale(0.5F, 0.5F, 0.5F);
      if(highlighted) {
         GlHelper.scale(40.0F, 40.0F, 40.0F);
         GlHelper.rotate(210.0F, 1.0F, 0.0F, 0.0F);
         GlHelper.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
         GlHelper.enableLighting();
      } else {
         GlHelper.scale(64.0F, 64.0F, 64.0F);
         GlHelper.rotate(180.0F, 1.0F, 0.0F, 0.0F);
         GlHelper.disableLighting();
      }

   }

   public void drawOverlay(ItemStack itemStack, int x, int y) {
      if(itemStack != null) {
         // Lift later drawing by 50 while this item is drawn; the matching decrement runs only
         // when drawItem returns normally.
         this.zOffset += 50.0F;

         try {
            drawItem(itemStack, x, y);
         } catch (Throwable e) {
            // wrap the failure in a crash report describing the item
            ErrorInfo crashReport = ErrorInfo.create(e, StringDecoder.decode("MTRlOTJiYWNjMTQ4YzYxYjQ2M2M3ODk2ZGRhM2Q2ZjQ1M2ZiZDQwZDM1SOSC"));
            CrashSection section = crashReport.addCategory(StringDecoder.decode("OGEzMGE0MjI2NzRmOGExNTA2ZWYyOTg1OTYyNTFiZjNjN2Q2SOSC"));
            section.addDetail(StringDecoder.decode("ZjY5Yzc0NTI4NmUwMWQ2MzdkNzY4NDhlNzk3ODY0NjIyNTM2ZGYyM2Q0SOSC"), new LabelledCallable(this, itemStack));
            section.addDetail(StringDecoder.decode("MTc5MDgwNDU1ODJiZWZjZTYwNjBkZmI0Y2JhMGU3ZjY4N2I1ODAxSOSC"), new Callback(this, itemStack));
            section.addDetail(StringDecoder.decode("OWEzMjdlOWYyYjhjNjhlOGJkZTRjN2RiM2VkNWZiYjVhMDJhSOSC"), new TextCallable(this, itemStack));
            section.addDetail(StringDecoder.decode("MGQ3OTA4YjE3YmUzNmE3NGJmNGRiOWY2NTA4YWMyYzk0NGUyM2FjODJjSOSC"), new ValueCallable2(this, itemStack));
            throw new ProtocolException(crashReport);
         }

         this.zOffset -= 50.0F;
      }

   }

   public void drawLabel(Canvas canvas, ItemStack itemStack, int x, int y) {
      // Passes a null label to the five-argument overload.
      drawLabel(canvas, itemStack, x, y, (String)null);
   }
}
