package unnamed;

public class FixedStatsItem extends Enchantment {
    private static final String lookupKey = "CL_00000100";

    public FixedStatsItem(int id, ResourceKey key, int weight) {
        super(id, key, weight, Component.BOW);
        split(StringDecoder.decode("Zjc0ZmJmZGI3MjRlNjA4YWJlN2IzZTJkOThhMTE1OTliSOSC"));
    }

    /**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
    @Override
    public int getMinEnchantability(int level) {
        // Level is ignored: every level needs at least 20, and getMaxEnchantability caps every
        // level at 50.
        return 20;
    }

    /**
     * Returns the maximum value of enchantability nedded on the enchantment level passed.
     */
    @Override
    public int getMaxEnchantability(int level) {
        return 50;
    }

    @Override
    public int getNamespace() {
        return 1;
    }
}
