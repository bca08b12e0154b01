/*
 * Scrollable entry list whose title is a translated, decoded text key; the constructor hands every
 * argument straight to the parent.
 */
package unnamed;

import java.util.List;

public class ListedGenerator extends ScrollableEntryList {
   private static final String ID = "CL_00000827";

   public ListedGenerator(AppBootstrap mainOptionPane, int j, int k, List list) {
      super(mainOptionPane, j, k, list);
   }

   @Override
   protected String getTitle() {
      return Translator.translate(StringDecoder.decode("M2RmNzEzZTFkNGExYjc5ODcxZDIxNTIyZjU4ZGNhZTk2M2UxMWM0SOSC"));
   }
}
