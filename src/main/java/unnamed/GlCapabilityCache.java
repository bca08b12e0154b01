/*
 * Saves each capability's GL enable state before setCapability switches it, so applyCapability or
 * applyAll can later restore the saved states; the static map is shared by all callers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class GlCapabilityCache {
   private static Map<Integer, Boolean> capabilities = new HashMap<Integer, Boolean>();

   public static void applyCapability(int capability) {
      Boolean enabled = capabilities.get(Integer.valueOf(capability));
      // Capabilities never passed to setCapability have no entry and are left as they are.
      if(enabled != null) {
         if(enabled.booleanValue()) {
            GL11.glEnable(capability);
         } else {
            GL11.glDisable(capability);
         }

      }
   }

   public static void applyAll() {
      Iterator<Integer> iterator = capabilities.keySet().iterator();

      while(iterator.hasNext()) {
         Integer capability = iterator.next();
         applyCapability(capability.intValue());
      }

   }

   // Remembers the current state of the capability before switching it.
   public static void setCapability(int capability, boolean enable) {
      // Each call overwrites the saved entry, so after two calls the map holds the state the first
      // call set, not the earliest one.
      capabilities.put(Integer.valueOf(capability), Boolean.valueOf(GL11.glGetBoolean(capability)));
      if(enable) {
         GL11.glEnable(capability);
      } else {
         GL11.glDisable(capability);
      }

   }
}
