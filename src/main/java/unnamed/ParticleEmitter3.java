/*
 * Consuming the stack runs a fixed pipeline: apply takes one from the stack, registers it with the
 * widget, plays a sound, may add a StackCount effect, then records a usage stat. draw starts a
 * 32-tick use only when the widget allows it for the active flag. configure and activate return
 * this, so they chain after construction; until configure sets a positive count, emit adds
 * nothing.
 */
package unnamed;

public class ParticleEmitter3 extends EntryRegistry5 {
	public final int duration = 32;

	private final int lifetime;
	private final float speed;
	private final boolean repeating;
	private boolean active;

	private int count;
	private int amount;
	private int interval;
	private float chance;

	private static final String CLASS_ID = "CL_00000036";

	public ParticleEmitter3(int lifetime, float speed, boolean repeating) {
		this.lifetime = lifetime;
		this.repeating = repeating;
		this.speed = speed;
		this.setAnchor(ItemKind.ENTRY_TEN);
	}

	public ParticleEmitter3(int lifetime, boolean repeating) {
		// Defaults speed to 0.6F.
		this(lifetime, 0.6F, repeating);
	}

	@Override
	public ItemStack apply(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
		// The count drops before registration, so the emitters see the reduced stack.
		stack.count--;
		widget.getEmitters().register(this, stack);
		widget.playSound(
			     StringDecoder.decode("NWVkZjBjYjZkZDRkNDhiMmIyMzBiNzVkOWU0OGNjYzBlNTM3SOSC"), 0.5F,
			     world.random.nextFloat() * 0.1F + 0.9F);

		this.emit(stack, world, widget);

		widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);

		return stack;
	}

	protected void emit(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
		// Runs only when not remote; chance 0 never fires, and chance 1 always fires because
		// nextFloat stays below 1.
		if (!world.isRemote && this.count > 0 && world.random.nextFloat() < this.chance) {
			// amount is scaled by 20, so amount 5 passes 100.
			widget.addEffect(new StackCount(this.count, this.amount * 20, this.interval));
		}
	}

	@Override
	public int getMaxUseDuration(ItemStack stack) {
		return 32;
	}

	@Override
	public ChildState getChildState(ItemStack stack) {
		return ChildState.DEFAULT;
	}

	@Override
	public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
		if (widget.isInteractable(this.active)) {
			// Uses getMaxUseDuration, 32 ticks.
			widget.setItemInUse(stack, this.getMaxUseDuration(stack));
		}
		return stack;
	}

	public int getLifetime(ItemStack stack) {
		return this.lifetime;
	}

	public float getSpeed(ItemStack stack) {
		return this.speed;
	}

	public boolean isRepeating() {
		return this.repeating;
	}

	public ParticleEmitter3 configure(int count, int amount, int interval, float chance) {
		this.count = count;
		this.amount = amount;
		this.interval = interval;
		this.chance = chance;

		return this;
	}

	public ParticleEmitter3 activate() {
		this.active = true;

		return this;
	}

	/** The same as isRepeating (meat a tame wolf heals on). */
	public boolean isFinished() {
		return this.repeating;
	}

	/** The health the food gives back: its lifetime value. */
	public int getHealAmount(ItemStack stack) {
		return this.getLifetime(stack);
	}
}
