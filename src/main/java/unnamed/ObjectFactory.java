/*
 * A Resolver that gives the same fixed VariantLocation for every ItemStack, whatever the stack
 * holds.
 */
package unnamed;

class ObjectFactory implements Resolver {
   private static final String CLASS_ID = "CL_00002436";
   final OverlayRenderer renderer;

   ObjectFactory(OverlayRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public VariantLocation resolve(ItemStack stack) {
      // Both strings are decoded again on each call, so every call builds a new location object.
      return new VariantLocation(StringDecoder.decode("MmI5YTAwZGQyZmE3NjE1OWFjNzc4NGQxYjMxYmNiMzk5OTEwSOSC"),
            StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
   }
}
