package unnamed;

public class ScaledBand extends Enchantment {
	private static final String CLASS_KEY = "CL_00000120";

	public ScaledBand(final int id, final ResourceKey name, final int weight) {
		super(id, name, weight, Component.ARMOR_HEAD);

		this.split(StringDecoder
				.decode("YjcyYWVhZDQwYjg3N2EwMDMwYTA1ODhjOTY2MDUxNjg1MzU3YzYxYTU0SOSC"));
	}

	/**
	 * Returns the minimal value of enchantability needed on the enchantment
	 * level passed.
	 */
	@Override
	public int getMinEnchantability(final int enchantmentLevel) {
		// Grows linearly with level: level 1 needs 10, level 3 needs 30.
		return 10 * enchantmentLevel;
	}

	/**
	 * Returns the maximum value of enchantability needed on the enchantment
	 * level passed.
	 */
	@Override
	public int getMaxEnchantability(final int enchantmentLevel) {
		// Each level accepts a window 30 wide above its minimum, so level 2 spans 20 to 50.
		return this.getMinEnchantability(enchantmentLevel) + 30;
	}

	@Override
	public int getNamespace() {
		return 3;
	}
}
