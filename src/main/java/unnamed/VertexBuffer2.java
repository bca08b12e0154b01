/*
 * Wraps one OpenGL array buffer: the constructor allocates it, bufferData uploads bytes and
 * records a vertex count, drawArrays draws that many vertices, and deleteGlBuffers frees it.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class VertexBuffer2 {
   private final IndexedItemList items;
   private int bufferId;
   private int vertexCount;
   private static final String CLASS_ID = "CL_00002402";

   public VertexBuffer2(IndexedItemList items) {
      this.items = items;
      this.bufferId = GlHelper.genBuffers();
   }

   public void bind() {
      GlHelper.bindBuffer(GlHelper.ARRAY_BUFFER, this.bufferId);
   }

   public void bufferData(ByteBuffer buffer, int itemCount) {
      this.bind();
      // 35044 = GL_STATIC_DRAW
      GlHelper.bufferData(GlHelper.ARRAY_BUFFER, buffer, 35044);
      // Restores binding 0 so later array-buffer calls leave this buffer alone.
      this.unbind();
      // Integer division: 96 over a vertex size of 32 gives 3, and 100 also gives 3.
      this.vertexCount = itemCount / this.items.getVertexSize();
   }

   public void drawArrays(int mode) {
      // Does not bind; call bind first.
      GL11.glDrawArrays(mode, 0, this.vertexCount);
   }

   public void unbind() {
      GlHelper.bindBuffer(GlHelper.ARRAY_BUFFER, 0);
   }

   public void deleteGlBuffers() {
      // The -1 marker makes repeat calls do nothing.
      if (this.bufferId >= 0) {
         GlHelper.deleteBuffers(this.bufferId);
         this.bufferId = -1;
      }

   }
}
