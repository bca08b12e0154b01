package unnamed;

/**
 * The digger enchantment registered under id 32; costs and levels are the base ones.
 */
public class LeveledEnchantment extends Enchantment {

	protected LeveledEnchantment(int id, ResourceKey key, int weight) {
		super(id, key, weight, Component.DIGGER);
	}
}
