/*
 * Checked exception that carries only a message string and no cause.
 */
package unnamed;

public class LoadException extends Exception {
   private static final long serialVersionUID = 1L;
   private static final String CODE = "CL_00000145";

   public LoadException(String message) {
      super(message);
   }
}
