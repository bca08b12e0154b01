/*
 * Resolves every item stack to itself, returning the given stack unchanged.
 */
package unnamed;

final class IdentityTransformer implements Resolver3 {

    private static final String registryName = "CL_00001200";

    @Override
    public ItemStack resolve(Context8 context, ItemStack stack) {
        return stack;
    }
}
