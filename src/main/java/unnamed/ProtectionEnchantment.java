package unnamed;

public class ProtectionEnchantment extends Enchantment {

	private static final String[] TYPE_NAMES = new String[] {StringDecoder.decode("MzU3ODcxNmEwNmUzMTU5YzAwN2Q5MDZiMDg2YmQ4ZGZmZGM1ZjIzMDJkYjAySOSC"), StringDecoder.decode("NWU5MThkOTI4ZGYzYTA3NjczNjljZjM3ZWY2NGM2OWZjNGE4NjExSOSC"), StringDecoder.decode("YzM4MjQyYjFmNjQ2YzJjZGY4NjM5ZDAyYTU3NzY2MTY3NzMwNDRjSOSC"), StringDecoder.decode("ZTFhNTAzNjMzYWRiMmY0ODRhZGI1ZDU2NjNhZGJiZTZjMDIzSOSC"), StringDecoder.decode("MzMzYzczZDg0ODk0ZmY1MjRmYTg2OTRmMDI3NTM2MzhlZmU5OWRiZmQ4YWVkSOSC")};
	/**
	 * These arrays and TYPE_NAMES are indexed by protectionType, so it must stay within 0 to 4.
	 */
	private static final int[] minBase = new int[] {1, 10, 5, 5, 3};
	private static final int[] costPerLevel = new int[] {11, 8, 6, 8, 6};
	private static final int[] maxBase = new int[] {20, 12, 10, 12, 15};
	
    /**
     * The type of the protection enchantment as an integer instead of a string.
     */
    public final int protectionType;

    private static final String CLASS_TAG = "CL_00000121";
    

    public ProtectionEnchantment(int id, ResourceKey key, int weight, int protectionType) {
        super(id, key, weight, Component.ARMOR);
        this.protectionType = protectionType;

        // Type 2 narrows the allowed slot from any armor piece to feet only.
        if (this.protectionType == 2){
            this.component = Component.ARMOR_FEET;
        }
    }

    /**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
    @Override
    public int getMinEnchantability(int level){
        // Type 0 at level 4 needs 1 + 3 * 11 = 34; its maximum is 34 + 20 = 54.
        return minBase[this.protectionType] + (level - 1) * costPerLevel[this.protectionType];
    }

    /**
     * Returns the maximum value of enchantability nedded on the enchantment level passed.
     */
    @Override
    public int getMaxEnchantability(int level){
        return this.getMinEnchantability(level) + maxBase[this.protectionType];
    }

    /**
     * Returns the maximum level that the enchantment can have.
     */
    @Override
    public int getNamespace(){
        return 4;
    }

    /**
     * Returns the bonus of this enchantment at the given level for the given modifier, or 0 if the modifier
     * bypasses it or does not match the protection type.
     */
    @Override
    public int getDamageBonus(int level, StyleModifier modifier){        
        if(modifier.isBypassing())
        	return 0;
        
    	// The float divisor keeps the fraction: level 4 gives (16 + 6) / 3 = 7.33, and type 0 then
    	// yields floor(0.75 * 7.33) = 5.
    	float base = (level * level + 6) / 3.f;
    	return this.protectionType == 0 ? MathUtil.floor(0.75f*base) : (this.protectionType == 1 && modifier.isFlagged() ? MathUtil.floor(1.25f*base) : (this.protectionType == 2 && modifier == StyleModifier.FALL ? MathUtil.floor(2.5f*base) : (this.protectionType == 3 &&  modifier.isItalic()? MathUtil.floor(1.5f*base) : ( this.protectionType == 4 && modifier.getSize()? MathUtil.floor(1.5f*base) : 0))));
    }

    /**
     * Returns the name of the enchantment.
     */
    @Override
    public String getName(){
        return StringDecoder.decode("YWIyNjdlNTY2MWQwZjEzMDA2NDlhY2QzODg2ODFhOTMxMDM1YjBiSOSC") + TYPE_NAMES[this.protectionType];
    }

    /**
     * Whether is allowed to be applied with two enchantments.
     */
    @Override
    public boolean isCompatibleWith(Enchantment enchantment){
        if (enchantment instanceof ProtectionEnchantment){
            ProtectionEnchantment other = (ProtectionEnchantment)enchantment;
            // Two protections of the same type never combine; different types combine only when
            // one of them is type 2.
            return other.protectionType == this.protectionType?false:(this.protectionType == 2 || other.protectionType == 2);
        }
        else {
            return super.isCompatibleWith(enchantment);
        }
    }

    /**
     * Reduces the damage by 15% per level of protection on the widget's inventory.
     */
    public static int reduceDamage(AbstractAnimatedWidget widget, int damage){
        int level = EnchantUtil.getMaxLevel(Enchantment.ENCHANT_0.id, widget.getArmorItems());
        if (level > 0){
            // Damage 10 at level 4 loses floor(10 * 4 * 0.15) = 6, leaving 4; from level 7 the
            // reduction exceeds the damage and the result goes negative.
            damage -= MathUtil.floor((float)damage * level * 0.15f);
        }
        return damage;
    }

    /**
     * Reduces the value by 15% per level of blast protection on the widget's inventory.
     */
    public static double reduceDamageDouble(AbstractAnimatedWidget widget, double damage){
        int level = EnchantUtil.getMaxLevel(Enchantment.ENCHANT_3.id, widget.getArmorItems());
        if (level > 0){
            // The factor is computed in float before being widened to double.
            damage -= MathUtil.floor(damage * (level * 0.15f));
        }
        return damage;
    }

}
