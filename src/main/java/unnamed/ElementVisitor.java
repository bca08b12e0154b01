/*
 * A callback that receives an enchantment together with its integer level.
 */
package unnamed;

interface ElementVisitor {
    void accept(Enchantment enchantment, int level);
}
