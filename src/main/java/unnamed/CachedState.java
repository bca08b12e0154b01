/*
 * Item behaviour built on ParticleEmitter3: apply runs the parent's apply, then returns a new
 * stack of Items.returnedItem.
 */
package unnamed;

public class CachedState extends ParticleEmitter3 {
	private static final String registryKey = "CL_00001778";

	public CachedState(int value) {
		super(value, false);
		setLevel(1);
	}

	@Override
	public ItemStack apply(ItemStack stack, World2 world, AbstractHighlightWidget entity2) {
		super.apply(stack, world, entity2);
		// The parent's returned stack is discarded.
		return new ItemStack(Items.returnedItem);
	}
}
