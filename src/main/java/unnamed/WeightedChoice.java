/*
 * Defines an Enchantment tied to Component.ARMOR_HEAD whose enchantability window ignores the
 * level passed in.
 */
package unnamed;

public class WeightedChoice extends Enchantment {

    private static final String registryName = "CL_00000124";

    public WeightedChoice(int rarity, ResourceKey minimumRarity, int minimumCost) {
        super(rarity, minimumRarity, minimumCost, Component.ARMOR_HEAD);
        this.split(StringDecoder.decode("MzhmNzYxYTI5YzE5YWE0Yjk2OWFkZTk5N2QyZGZiYTg5ZjQ2OGI1N2MxSOSC"));
    }

    @Override
    public int getMinEnchantability(int par1) {
        return 1;
    }

    @Override
    public int getMaxEnchantability(int par1) {
        // Always yields 1 + 40 = 41, since the minimum is the constant 1.
        return this.getMinEnchantability(par1) + 40;
    }

    @Override
    public int getNamespace() {
        return 1;
    }
}
