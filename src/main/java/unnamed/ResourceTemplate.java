/*
 * Exception whose no-argument constructor supplies a fixed encoded message, while the other
 * forwards a message and format arguments unchanged to FormattedException.
 */
package unnamed;

public class ResourceTemplate extends FormattedException {
   private static final long serialVersionUID = 1L;
   private static final String sourceId = "CL_00001189";

   public ResourceTemplate() {
      this(StringDecoder.decode("OGIzNTUwOTQ2ZWFiNGQ2ODc5MjVmM2QyZjY3MjBiYmRmMDI2SOSC"));
   }

   public ResourceTemplate(String string, Object... objects) {
      super(string, objects);
   }
}
