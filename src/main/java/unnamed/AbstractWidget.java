package unnamed;

/**
 * Reports disabled, ignores motion input and has priority 120; subclasses must override these to
 * change that.
 */
public abstract class AbstractWidget extends AbstractSteeringTask implements Hue {
   private static final String CLASS_ID = "CL_00001644";

   public AbstractWidget(World2 task2) {
      super(task2);
   }

   /**
    * Both inputs are ignored, so subclasses inherit a no-op.
    */
   @Override
   public void setMotion(float pressure, float lifting) {
   }

   @Override
   protected String getLabel() {
      // Label, description and source all decode the same encoded string.
      return StringDecoder.decode("OTdmM2NmZmEyMzRiYWJjMjdkZGE5YjUzZDQ4ZTgyNTFhSOSC");
   }

   @Override
   protected String getDescription() {
      return StringDecoder.decode("OTdmM2NmZmEyMzRiYWJjMjdkZGE5YjUzZDQ4ZTgyNTFhSOSC");
   }

   @Override
   protected String getSource() {
      return StringDecoder.decode("OTdmM2NmZmEyMzRiYWJjMjdkZGE5YjUzZDQ4ZTgyNTFhSOSC");
   }

   @Override
   public int getPriority() {
      return 120;
   }

   @Override
   protected boolean enabled() {
      return false;
   }
}
