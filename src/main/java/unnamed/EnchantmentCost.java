/*
 * Defines a bow enchantment whose enchantability window starts 10 points higher with each level
 * and is always 15 points wide.
 */
package unnamed;

public class EnchantmentCost extends Enchantment {

	private static final String registryName = "CL_00000098";

	public EnchantmentCost(final int ID, final ResourceKey resource, final int lvl) {
		super(ID, resource, lvl, Component.BOW);
		this.split(StringDecoder.decode("NzRlYjg0YjgyZWU0NjI4YWZkM2ZmMDYyMjVmOWVlYWZjMGFkZjc0NDBjSOSC"));
	}

	@Override
	public int getMinEnchantability(final int par1) {
		// Level 1 gives 1 and level 3 gives 21, so level 3's window runs from 21 to 36.
		return 1 + (par1 - 1) * 10;
	}

	@Override
	public int getMaxEnchantability(final int par1) {
		return this.getMinEnchantability(par1) + 15;
	}

	@Override
	public int getNamespace() {
		return 5;
	}

}
