/*
 * Resolves an item stack to a VariantLocation by choosing between two fixed pairs of decoded
 * strings, based on whether ItemChecks.matches accepts the stack's item. The renderer given at
 * construction is kept in a package-visible field.
 */
package unnamed;

class ChoiceFactory implements Resolver {
    private static final String CLASS_ID = "CL_00002440";
    final OverlayRenderer renderer;

    /**
     * Stores the renderer reference as given, with no null check.
     */
    ChoiceFactory(OverlayRenderer r) {
        this.renderer = r;
    }

    // Picks one of two location pairs depending on the stack's item.
    @Override
    public VariantLocation resolve(ItemStack itemStack) {
        // Both branches use the same second string and differ only in the first. Each call decodes
        // the strings again and builds a new VariantLocation.
        return ItemChecks.matches(
                itemStack.getItem()
        )
                ? new VariantLocation(
                    StringDecoder.decode("NDExZTNkNzkyOTc4ODY4NjQzZjQxMGQ3MTNhNWRjZDVhYzg0SOSC"),
                    StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC")
                )
                : new VariantLocation(
                    StringDecoder.decode("NmY0MGY5YzdmYzViN2FmMTgxMGNmNGY4Y2Q1NWFjNTEwZjExNGIyNDA2SOSC"),
                    StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
    }
}
