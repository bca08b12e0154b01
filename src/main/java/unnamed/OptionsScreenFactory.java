/*
 * Supplies the shared Owner2.INSTANCE as its owner.
 */
package unnamed;

public class OptionsScreenFactory extends AbstractLazyHolder {
   private static final String id = "CL_00002045";

   @Override
   public Owner2 getOwner() {
      return Owner2.INSTANCE;
   }
}
