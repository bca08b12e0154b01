/*
 * Maps an item stack to a variant location.
 */
package unnamed;

public interface Resolver
{
    VariantLocation resolve(ItemStack object);
}
