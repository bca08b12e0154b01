package unnamed;

/**
 * Never despawns, takes no fall damage and makes its ambient sound at most every 120 ticks;
 * subclasses must override these to change that.
 */
public abstract class AbstractWidget extends AbstractSteeringTask implements Hue {
   private static final String CLASS_ID = "CL_00001644";

   public AbstractWidget(World2 task2) {
      super(task2);
   }

   /**
    * The fall is ignored, so subclasses inherit a no-op.
    */
   @Override
   public void fall(float pressure) {
   }

   @Override
   protected String getAmbientSound() {
      // The ambient, hurt and death sounds all decode the same encoded string.
      return StringDecoder.decode("OTdmM2NmZmEyMzRiYWJjMjdkZGE5YjUzZDQ4ZTgyNTFhSOSC");
   }

   @Override
   protected String getHurtSound() {
      return StringDecoder.decode("OTdmM2NmZmEyMzRiYWJjMjdkZGE5YjUzZDQ4ZTgyNTFhSOSC");
   }

   @Override
   protected String getDeathSound() {
      return StringDecoder.decode("OTdmM2NmZmEyMzRiYWJjMjdkZGE5YjUzZDQ4ZTgyNTFhSOSC");
   }

   @Override
   public int getTalkInterval() {
      return 120;
   }

   @Override
   protected boolean canDespawn() {
      return false;
   }
}
