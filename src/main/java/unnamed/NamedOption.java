/*
 * Subclass of TaggedFlag that adds nothing; it passes id, name and flag through.
 */
package unnamed;

public class NamedOption extends TaggedFlag {
   private static final String registryId = "CL_00001946";

   public NamedOption(int id, String name, boolean flag) {
      super(id, name, flag);
   }
}
