package unnamed;

public class TintedBox2 extends JitteredBoxModel {
   private KeyedStore state;
   private static final String registryName = "CL_00000932";

   protected TintedBox2(World2 world, double x, double y, double z, double sizeX, double sizeY, double sizeZ, KeyedStore state) {
      super(world, x, y, z, sizeX, sizeY, sizeZ);
      this.state = state;
      this.setModel(Registry.instance().chain().resolve().attachTo(state));
      this.angleKey = state.values().tallShape;
      // Each channel starts at 0.6, and the tint methods only ever scale it down from there.
      this.limit = this.cursor = this.base = 0.6F;
      // Halving this halves the quad's half-extent, because renderFaces sizes the quad by 0.1
      // times blueFactor.
      this.blueFactor /= 2.0F;
   }

   public TintedBox2 tint(Vec3 pos) {
      // An EMPTY state leaves the 0.6 starting colour untouched.
      if(this.state.values() == Empties.EMPTY) {
         return this;
      } else {
         int colorIndex = this.state.values().getDefaultColorIndex((BlockAccessor)this.world, pos);
         // Unpacks 0xRRGGBB into red for base, green for cursor and blue for limit. For example,
         // 0xFF8000 gives 0.6, about 0.301 and 0.
         this.base *= (float)(colorIndex >> 16 & 255) / 255.0F;
         this.cursor *= (float)(colorIndex >> 8 & 255) / 255.0F;
         this.limit *= (float)(colorIndex & 255) / 255.0F;
         return this;
      }
   }

   public TintedBox2 tintFromState() {
      Box c = this.state.values();
      if(c == Empties.EMPTY) {
         return this;
      } else {
         int colorIndex = c.getDefaultColorFor(this.state);
         this.base *= (float)(colorIndex >> 16 & 255) / 255.0F;
         this.cursor *= (float)(colorIndex >> 8 & 255) / 255.0F;
         this.limit *= (float)(colorIndex & 255) / 255.0F;
         return this;
      }
   }

   @Override
   public int getLayer() {
      return 1;
   }

   @Override
   public void renderFaces(VertexBufferWriter writer, AbstractAnimatedWidget widget, float t, float sizeX, float sizeY, float sizeZ, float padX, float padZ) {
      float u0 = (this.uOffset + this.uJitter / 4.0F) / 16.0F;
      // This is slightly under 1/64, the width of one quarter-step of u0.
      float u1 = u0 + 0.015609375F;
      float v0 = (this.vOffset + this.classId / 4.0F) / 16.0F;
      float v1 = v0 + 0.015609375F;
      float inflate = 0.1F * this.blueFactor;
      // With an overlay, each edge comes from the overlay's pixel mapping of a full quarter cell
      // instead.
      if(this.overlay != null) {
         u0 = this.overlay.toPixelsU((double)(16.0F * (this.uJitter / 4.0F)));
         u1 = this.overlay.toPixelsU((double)(16.0F * ((this.uJitter + 1.0F) / 4.0F)));
         v0 = this.overlay.toPixelsV((double)(16.0F * (this.classId / 4.0F)));
         v1 = this.overlay.toPixelsV((double)(16.0F * ((this.classId + 1.0F) / 4.0F)));
      }

      // interpolate between the previous and current position for this frame
      float px = (float)(this.prevX + (this.posX - this.prevX) * t - this.offsetX);
      float py = (float)(this.prevY + (this.originY - this.prevY) * t - this.offsetY);
      float pz = (float)(this.prevZ + (this.width - this.prevZ) * t - this.offsetZ);
      // The colour is set before the vertices so it applies to all four corners.
      writer.writeColor(this.base, this.cursor, this.limit);
      writer.addVertex(px - sizeX * inflate - padX * inflate, py - sizeY * inflate, pz - sizeZ * inflate - padZ * inflate, u0, v1);
      writer.addVertex(px - sizeX * inflate + padX * inflate, py + sizeY * inflate, pz - sizeZ * inflate + padZ * inflate, u0, v0);
      writer.addVertex(px + sizeX * inflate + padX * inflate, py + sizeY * inflate, pz + sizeZ * inflate + padZ * inflate, u1, v0);
      writer.addVertex(px + sizeX * inflate - padX * inflate, py - sizeY * inflate, pz + sizeZ * inflate - padZ * inflate, u1, v1);
   }
}
