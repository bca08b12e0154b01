package unnamed;

class CustomEntry extends BaseOption {
	private static final String classCode = "CL_00001733";
	final AnvilRepairContainer container;

	CustomEntry(AnvilRepairContainer c, String s, boolean z, int i) {
		super(s, z, i);
		this.container = c;
	}

	@Override
	public void clear() {
		super.clear();
		// Notifies the container only after the base selection logic has run.
		this.container.onCraftMatrixChanged(this);
	}

	/** Puts a stack into a slot (as set). */
	public void setSlot(int index, ItemStack stack) {
		this.set(index, stack);
	}

	/** A copy of a slot's stack, or null. */
	public ItemStack getStackCopy(int index) {
		ItemStack stack = this.getStack(index);
		return stack == null ? null : stack.copy();
	}
}
