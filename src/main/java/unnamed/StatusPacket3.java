/*
 * Holds four booleans and two floats, filled from a ThresholdSettings or a PacketBuffer and
 * written back to a buffer. Both directions share one layout: a flag byte whose bits 1, 2, 4 and 8
 * carry flags one to four, then floatOne, then floatTwo. Visitors arrive through visit, which
 * casts and forwards to accept.
 */
package unnamed;

public class StatusPacket3 implements Processor {
   private boolean flagOne;
   private boolean flagTwo;
   private boolean flagThree;
   private boolean flagFour;
   private float floatOne;
   private float floatTwo;
   private static final String __OBFID = "CL_00001317";

   public StatusPacket3() {
   }

   /**
    * Maps active, locked, dirty and hidden to flags one to four, and the lower and upper
    * thresholds to floatOne and floatTwo.
    */
   public StatusPacket3(ThresholdSettings settings) {
      this.setFlagOne(settings.active);
      this.setFlagTwo(settings.locked);
      this.setFlagThree(settings.dirty);
      this.setFlagFour(settings.hidden);
      this.setFloatOne(settings.getLowerThreshold());
      this.setFloatTwo(settings.getUpperThreshold());
   }

   @Override
   public void read(PacketBuffer buffer) {
      // Each flag is tested by masking its bit; a byte of 5 (binary 0101) sets flags one and three
      // and clears two and four, and bits above 8 are ignored.
      byte flags = buffer.readByte();
      this.setFlagOne((flags & 1) > 0);
      this.setFlagTwo((flags & 2) > 0);
      this.setFlagThree((flags & 4) > 0);
      this.setFlagFour((flags & 8) > 0);
      this.setFloatOne(buffer.readFloat());
      this.setFloatTwo(buffer.readFloat());
   }

   @Override
   public void write(PacketBuffer buffer) {
      // The four flags are packed into the low bits of one byte
      byte flags = 0;
      if(this.getFlagOne()) {
         flags |= 1;
      }

      if(this.getFlagTwo()) {
         flags |= 2;
      }

      if(this.getFlagThree()) {
         flags |= 4;
      }

      if(this.getFlagFour()) {
         flags |= 8;
      }

      buffer.writeByte(flags);
      // The floats must follow the flag byte in this order to match read.
      buffer.writeFloat(this.floatOne);
      buffer.writeFloat(this.floatTwo);
   }

   public void accept(NodeVisitor2 visitor) {
      visitor.visit(this);
   }

   public boolean getFlagOne() {
      return this.flagOne;
   }

   public void setFlagOne(boolean value) {
      this.flagOne = value;
   }

   public boolean getFlagTwo() {
      return this.flagTwo;
   }

   public void setFlagTwo(boolean value) {
      this.flagTwo = value;
   }

   public boolean getFlagThree() {
      return this.flagThree;
   }

   public void setFlagThree(boolean value) {
      this.flagThree = value;
   }

   public boolean getFlagFour() {
      return this.flagFour;
   }

   public void setFlagFour(boolean value) {
      this.flagFour = value;
   }

   public float getFloatOne() {
      return this.floatOne;
   }

   public void setFloatOne(float value) {
      this.floatOne = value;
   }

   public float getFloatTwo() {
      return this.floatTwo;
   }

   public void setFloatTwo(float value) {
      this.floatTwo = value;
   }

   @Override
   public void visit(ValueVisitor2 packetVisitor2) {
      // The cast throws ClassCastException when the visitor is not also a NodeVisitor2.
      this.accept((NodeVisitor2)packetVisitor2);
   }
}
