/*
 * Defines an Enchantment for Component.BOW whose enchantability range stays 20 to 50 at every
 * level, and which reports namespace 1.
 */
package unnamed;

public class SizedItem extends Enchantment {

    private static final String CLASS_ID = "CL_00000099";

    public SizedItem(int id, ResourceKey key, int weight) {
        super(id, key, weight, Component.BOW);
        // Also passes a decoded constant string to split.
        split(StringDecoder.decode("MzEyNjk4MzhkOGQyODJiMzY0NjA4MjA0N2M3YjFkZDI5Yjg3ZmYwSOSC"));
    }

    @Override
    public int getMinEnchantability(int level) {
        return 20;
    }

    @Override
    public int getMaxEnchantability(int level) {
        return 50;
    }

    @Override
    public int getNamespace() {
        return 1;
    }
}
