package unnamed;

/**
 * The enchantments the name tags list under each item kind (EffectRule.renderLines), by id.
 * Which enchantment stands behind each entry is chosen for this build.
 */
public enum EffectRegistry {
    TILE_FIRST(Enchantment.ENCHANT_0), TILE_SECOND(Enchantment.ENCHANT_1), TILE_THIRD(Enchantment.ENCHANT_2),
    TILE_FOURTH(Enchantment.ENCHANT_3), TILE_FIFTH(Enchantment.ENCHANT_4),
    COMMON_EFFECT(Enchantment.ENCHANT_34),
    DURATION_FIRST(Enchantment.POWER), DURATION_SECOND(Enchantment.PUNCH), DURATION_THIRD(Enchantment.FLAME),
    WEAPON_FIRST(Enchantment.ENCHANT_16), WEAPON_SECOND(Enchantment.ENCHANT_20), WEAPON_THIRD(Enchantment.ENCHANT_21),
    TOOL_FIRST(Enchantment.ENCHANT_32), TOOL_SECOND(Enchantment.ENCHANT_33), TOOL_THIRD(Enchantment.ENCHANT_35);

    /** The enchantment id. */
    public final int value;

    EffectRegistry(Enchantment enchantment) {
        this.value = enchantment.id;
    }
}
