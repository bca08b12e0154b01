/*
 * Defines a foot-armour enchantment whose enchantability range rises linearly with its level.
 */
package unnamed;

public class ScaledSlot extends Enchantment
{
    private static final String CLASS_ID = "CL_00002155";
    
    public ScaledSlot(final int id, final ResourceKey key, final int weight) {
        super(id, key, weight, Component.ARMOR_FEET);
        this.split(StringDecoder.decode("M2JiMDM2Yzk5YTk4ODVhYjY4NTRjYzg4YWU0ZmMwMDI2SOSC"));
    }
    
    @Override
    public int getMinEnchantability(final int level) {
        return level * 10;
    }
    
    @Override
    public int getMaxEnchantability(final int level) {
        // The range always spans 15 above the minimum, so level 3 gives 30 to 45.
        return this.getMinEnchantability(level) + 15;
    }
    
    @Override
    public int getNamespace() {
        return 3;
    }
}
