/*
 * Holds one int that is filled from a PacketBuffer by readByte and sent back with writeByte, and
 * passes itself to a visitor.
 */
package unnamed;

public class ByteCodec implements Processor {
   private int value;
   private static final String classId = "CL_00001354";

   public ByteCodec() {
   }

   public ByteCodec(int value) {
      this.value = value;
   }

   public void visit(NodeVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.value = buffer.readByte();
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeByte(this.value);
   }

   @Override
   public void visit(ValueVisitor2 visitor) {
      // Casts the visitor to NodeVisitor and forwards to the other overload, so a visitor of any
      // other type throws ClassCastException.
      this.visit((NodeVisitor)visitor);
   }
}
