/*
 * Adds one StackSlot pairing a base-item stack, sized by the range, with a single enchanted copy
 * of the held item and its damage.
 */
package unnamed;

import java.util.Random;

class RandomLootPopulator implements RandomFeatureGenerator {
	public ItemStack heldStack;
	public RandomRange range;
	private static final String registryName = "CL_00002192";

	public RandomLootPopulator( EntryRegistry5 entry, RandomRange randomRange ) {
		this.heldStack = new ItemStack( entry );
		this.range = randomRange;
	}

	@Override
	public void generate( EntryList2 list, Random random ) {
		// Without a range the count stays 1.
		int count = 1;
		if ( range != null ) {
			count = range.nextValue( random );
		}
		ItemStack stack = new ItemStack( Items.base, count, 0 );
		// The enchantment level spans 5 to 19, since nextInt(15) yields 0 to 14.
		ItemStack picked = EnchantUtil.pickRandomEnchantments( random, new ItemStack( heldStack.getItem(), 1, heldStack.getDamage() ), 5 + random.nextInt( 15 ) );
		list.add( new StackSlot( stack, picked ) );
	}
}
