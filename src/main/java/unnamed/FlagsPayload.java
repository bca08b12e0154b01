/*
 * Holds a level, a count and an enabled flag, and moves them to and from a PacketBuffer in one
 * fixed order; visitors reach the object through accept.
 */
package unnamed;

public class FlagsPayload implements Processor {
   private int level;
   private short count;
   private boolean enabled;
   private static final String ID = "CL_00001291";

   public FlagsPayload() {
   }

   public FlagsPayload(int level, short count, boolean enabled) {
      this.level = level;
      this.count = count;
      this.enabled = enabled;
   }

   public void accept(NodeVisitor2 visitor) {
      visitor.visit(this);
   }

   /**
    * Fields are read in the same order that write emits them, so changing the order in only one of
    * the two methods misreads the data.
    */
   @Override
   public void read(PacketBuffer buf) {
      this.level = buf.readUnsignedByte();
      this.count = buf.readShort();
      this.enabled = buf.readBoolean();
   }

   @Override
   public void write(PacketBuffer buf) {
      buf.writeByte(this.level);
      buf.writeShort(this.count);
      buf.writeBoolean(this.enabled);
   }

   public int getLevel() {
      return this.level;
   }

   public short getCount() {
      return this.count;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * The cast throws ClassCastException when the visitor is not also a NodeVisitor2.
    */
   @Override
   public void visit(ValueVisitor2 visitor) {
      this.accept((NodeVisitor2)visitor);
   }
}
