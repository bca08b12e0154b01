package unnamed;

/**
 * The weapon enchantment registered under id 20; costs and levels are the base ones.
 */
public class ScaledEnchantment extends Enchantment {

	protected ScaledEnchantment(int id, ResourceKey key, int weight) {
		super(id, key, weight, Component.WEAPON);
	}
}
