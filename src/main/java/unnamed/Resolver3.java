/*
 * Resolves an item stack within a context, with an IdentityTransformer as the default.
 */
package unnamed;

public interface Resolver3 {
    Resolver3 DEFAULT = new IdentityTransformer();

    ItemStack resolve(Context8 context, ItemStack stack);
}
