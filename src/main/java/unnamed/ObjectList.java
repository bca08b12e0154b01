/*
 * Plain ArrayList whose only public constructor takes an owner and ignores it.
 */
package unnamed;

import java.util.ArrayList;

class ObjectList extends ArrayList {
   private static final long serialVersionUID = 1L;
   private static final String registryKey = "CL_00001439";

   private ObjectList() {
   }

   ObjectList(Object owner) {
      this();
   }
}
