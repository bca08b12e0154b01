/*
 * Resolves every item stack to the same variant location, built from two decoded constant strings.
 */
package unnamed;

class ComponentWrapper implements Resolver {
    private static final String CLASS_ID = "CL_00002438";
    final OverlayRenderer overlay;

    ComponentWrapper(OverlayRenderer overlay) {
        this.overlay = overlay;
    }

    @Override
    public VariantLocation resolve(ItemStack c) {
        return new VariantLocation(StringDecoder.decode("OGU3ZjQ4ODhmMDgwYTY0MTIyYzJiYTg1ZGI5M2RjZDdhSOSC"), StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
    }
}
