package unnamed;

public class TintedBox2 extends JitteredBoxModel {
   private KeyedStore state;
   private static final String registryName = "CL_00000932";

   protected TintedBox2(World2 world, double x, double y, double z, double sizeX, double sizeY, double sizeZ, KeyedStore state) {
      super(world, x, y, z, sizeX, sizeY, sizeZ);
      this.state = state;
      // Blocks have no sprites of their own in this build (drawn by map colour): the dust takes its
      // cell of the bound block atlas, and falls at full weight (chosen for this build).
      this.minSize = 1.0F;
      // Each channel starts at 0.6, and the tint methods only ever scale it down from there.
      this.red = this.green = this.blue = 0.6F;
      // Halving this halves the quad's half-extent, because buildBox sizes the quad by 0.1
      // times jitterScale.
      this.jitterScale /= 2.0F;
   }

   public TintedBox2 tint(Vec3 pos) {
      // An air state leaves the 0.6 starting colour untouched.
      if(this.state.getBlock() == Blocks.AIR) {
         return this;
      } else {
         int colorIndex = this.state.getBlock().encodeColor(this.state).rgb;
         // Unpacks 0xRRGGBB into red, green and blue. For example,
         // 0xFF8000 gives 0.6, about 0.301 and 0.
         this.red *= (float)(colorIndex >> 16 & 255) / 255.0F;
         this.green *= (float)(colorIndex >> 8 & 255) / 255.0F;
         this.blue *= (float)(colorIndex & 255) / 255.0F;
         return this;
      }
   }

   public TintedBox2 tintFromState() {
      Box c = this.state.getBlock();
      if(c == Blocks.AIR) {
         return this;
      } else {
         int colorIndex = c.encodeColor(this.state).rgb;
         this.red *= (float)(colorIndex >> 16 & 255) / 255.0F;
         this.green *= (float)(colorIndex >> 8 & 255) / 255.0F;
         this.blue *= (float)(colorIndex & 255) / 255.0F;
         return this;
      }
   }

   @Override
   public int getStage() {
      return 1;
   }

   @Override
   public void buildBox(VertexBufferWriter writer, AbstractAnimatedWidget widget, float t, float sizeX, float sizeY, float sizeZ, float padX, float padZ) {
      float u0 = (this.texU + this.swayX / 4.0F) / 16.0F;
      // This is slightly under 1/64, the width of one quarter-step of u0.
      float u1 = u0 + 0.015609375F;
      float v0 = (this.texV + this.swayY / 4.0F) / 16.0F;
      float v1 = v0 + 0.015609375F;
      float inflate = 0.1F * this.jitterScale;
      // With a sprite, each edge comes from the sprite's pixel mapping of a full quarter cell
      // instead.
      if(this.entry != null) {
         u0 = this.entry.toPixelsU((double)(16.0F * (this.swayX / 4.0F)));
         u1 = this.entry.toPixelsU((double)(16.0F * ((this.swayX + 1.0F) / 4.0F)));
         v0 = this.entry.toPixelsV((double)(16.0F * (this.swayY / 4.0F)));
         v1 = this.entry.toPixelsV((double)(16.0F * ((this.swayY + 1.0F) / 4.0F)));
      }

      // interpolate between the previous and current position for this frame
      float px = (float)(this.prevX + (this.posX - this.prevX) * t - originOffsetX);
      float py = (float)(this.prevY + (this.posY - this.prevY) * t - originOffsetY);
      float pz = (float)(this.prevZ + (this.posZ - this.prevZ) * t - originOffsetZ);
      // The colour is set before the vertices so it applies to all four corners.
      writer.setColor(this.red, this.green, this.blue, 1.0F);
      writer.addVertexWithUV(px - sizeX * inflate - padX * inflate, py - sizeY * inflate, pz - sizeZ * inflate - padZ * inflate, u0, v1);
      writer.addVertexWithUV(px - sizeX * inflate + padX * inflate, py + sizeY * inflate, pz - sizeZ * inflate + padZ * inflate, u0, v0);
      writer.addVertexWithUV(px + sizeX * inflate + padX * inflate, py + sizeY * inflate, pz + sizeZ * inflate + padZ * inflate, u1, v0);
      writer.addVertexWithUV(px + sizeX * inflate - padX * inflate, py - sizeY * inflate, pz + sizeZ * inflate - padZ * inflate, u1, v1);
   }
}
