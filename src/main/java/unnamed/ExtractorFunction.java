/*
 * Adapts Guava's Function so that each ItemStack input maps to the name string that ItemNames
 * gives for its item.
 */
package unnamed;

import com.google.common.base.Function;

final class ExtractorFunction implements Function {
   private static final String CLASS_ID = "CL_00002175";

   public String extractValue(ItemStack stack) {
      return ItemNames.of(stack.getItem()).getName();
   }

   @Override
   public Object apply(Object input) {
      // Throws ClassCastException when the input is not an ItemStack.
      return this.extractValue((ItemStack)input);
   }
}
