package unnamed;

public class ActivationState {
   private AbstractGenome owner;
   protected boolean active;
   private static final String CLASS_ID = "CL_00001571";

   public ActivationState(AbstractGenome owner) {
      this.owner = owner;
   }

   public void activate() {
      this.active = true;
   }

   /** The same as activate (the slime's helpers call it so). */
   public void start() {
      this.activate();
   }

   /** The same as activate. */
   public void emit() {
      this.activate();
   }

   /**
    * Pushes the flag then clears it, so each activation lasts one refresh.
    */
   public void refresh() {
      this.owner.setJumping(this.active);
      this.active = false;
   }
}
