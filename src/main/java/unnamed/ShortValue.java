/*
 * Processor holding one int that read and write move through the packet buffer's short methods;
 * the no-arg constructor leaves it 0 until read fills it.
 */
package unnamed;

public class ShortValue implements Processor {
   private int value;
   private static final String CLASS_ID = "CL_00001368";

   public ShortValue() {
   }

   public ShortValue(int value) {
      this.value = value;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.value = buffer.readShort();
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeShort(this.value);
   }

   public void accept(NodeVisitor visitor) {
      visitor.visit(this);
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public void visit(ValueVisitor2 visitor) {
      // The cast throws ClassCastException when the visitor is not also a NodeVisitor.
      this.accept((NodeVisitor) visitor);
   }
}
