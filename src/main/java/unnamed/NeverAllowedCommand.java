/*
 * Command whose isEnabled always returns false, so it reports itself as disabled.
 */
package unnamed;

public class NeverAllowedCommand extends CommandHelper {
   private static final String CLASS_ID = "CL_00002107";

   public boolean isEnabled() {
      return false;
   }
}
