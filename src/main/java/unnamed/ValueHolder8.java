/*
 * Draws by resetting the writer's state, then handing its mode and count to the source buffer. The
 * index comes back unchanged, and setSource must be called before drawing.
 */
package unnamed;

public class ValueHolder8 extends VertexArrayRenderer {
   private VertexBuffer2 source = null;
   private static final String classId = "CL_00002532";


   @Override
   public int drawVertexArrays(VertexBufferWriter writer, int index) {
      writer.resetState();
      this.source.drawArrays(writer.getMode(), writer.getCount());
      return index;
   }

   public void setSource(VertexBuffer2 source) {
      this.source = source;
   }
}
