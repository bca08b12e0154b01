package unnamed;

public class OverlayRenderer implements Renderable2 {

   private void renderLayers(
           ByteDoubleMapQuery mapQuery, int index, ItemStack sample) {
      IdRegistry registry = IdRegistry.getInstance();
      VertexBufferWriter writer = registry.getWriter();
      writer.begin();
      writer.setBuffer(DrawMode.QUADS);
      Direction[] dirs = Direction.values();
      for (Direction dir : dirs) {
         paintEntries(writer, mapQuery.filter(dir), index, sample);
      }
      paintEntries(writer, mapQuery.getResult(), index, sample);
      registry.flush();
   }

   public void renderWithTransform(ItemStack holder, ByteDoubleMapQuery mapQuery) {
      GlState.pushMatrix();
      GlState.translate(0.5F, 0.5F, 0.5F);
      if (mapQuery.isActive()) {
         // Rotating after the move to the centre turns about the middle of the unit cube; the
         // offset then puts the origin back at the corner.
         GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
         GlState.offset(-0.5F, -0.5F, -0.5F);
         GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
         GlState.enableRescaleNormal();
         ItemRenderers.INSTANCE.render(holder);
      } else {
         GlState.offset(-0.5F, -0.5F, -0.5F);
         appendEntry(mapQuery, holder);
         if (holder.hasBackground()) {
            applyDefaultState(mapQuery);
         }
      }

      // Matches the push at the start on both branches, so these transforms never reach later
      // draws.
      GlState.popMatrix();
   }
}
