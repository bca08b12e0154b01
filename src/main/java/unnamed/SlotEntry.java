/*
 * Holds a slot index, a position and a flag byte that travel through a packet buffer and are
 * handed to visitors.
 */
package unnamed;

public class SlotEntry implements Processor {
   private int index;
   private Vec3 position;
   private int flags;
   private static final String ID = "CL_00001284";

   public SlotEntry() {}

   public SlotEntry(int slotIndex, Vec3 pos, int flags) {
      this.index = slotIndex;
      this.position = pos;
      this.flags = flags;
   }

   @Override
   public void read(PacketBuffer c) {
      // Reads the fields in the same order that write sends them, so the two methods must change
      // together.
      this.index = c.readVarInt();
      this.position = c.readVec3();
      // Reading an unsigned byte limits flags to 0–255.
      this.flags = c.readUnsignedByte();
   }

   @Override
   public void write(PacketBuffer c) {
	  c.writeVarInt(this.index);
      c.writeVec3(this.position);
      c.writeByte(this.flags);
   }

   public void accept(NodeVisitor2 c) {
      c.visit(this);
   }

   public int getIndex() {
      return this.index;
   }

   public Vec3 getPosition() {
      return this.position;
   }

   public int getFlags() {
      return this.flags;
   }

@Override
public void visit(ValueVisitor2 c) {
	// The cast throws ClassCastException unless the given visitor also implements NodeVisitor2.
	accept((NodeVisitor2)c);
	
}
}
