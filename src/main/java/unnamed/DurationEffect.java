/*
 * Implements a bow-style item whose use is started and released through two overloads of draw. The
 * three-argument draw begins holding the item only when the widget's hidden ability is set or an
 * arrow is in its inventory. The four-argument draw turns the remaining use ticks into a charge
 * strength and builds a projectile entity. It then applies enchantment bonuses, damages the stack,
 * plays a sound, and either consumes an arrow or sets the entity's slot. Only a non-remote world
 * spawns the entity.
 */
package unnamed;

public class DurationEffect extends EntryRegistry5 {
	public static final String[] STAGE_NAMES = {
			StringDecoder.decode("MTJmZTdlMjIzZTFiNzEwNGI2MDk5N2FmY2QxMWQyM2Y1SOSC"),
			StringDecoder.decode("MmY3OWJhODcxODE0ODY5Mzc2ZWY4ZDVkOWNkODVlZjEzMzM5NWUySOSC"),
			StringDecoder.decode("NGU0NjBiOTA0YmYyOGZjNGRkZDE0MzM0NTJlZjA2Yzk3YjEyN2E0Yjc2ZTRlSOSC") };
	private static final String CLASS_TAG = "CL_00001777";

	public DurationEffect() {
		this.setLevel(1);
		this.setSize(384);
		this.setAnchor(ItemKind.EMPTY_ITEM_SLOT);
	}

	@Override
	public void draw(
			ItemStack stack,
			World2 world,
			AbstractHighlightWidget widget,
			int ticks) {
		// 1 when no arrow is used up: creative mode or the infinity enchantment
		final int state = !widget.abilities.hidden
				&& EnchantUtil.getEnchantmentLevelById(Enchantment.ENCHANT_51.id, stack) <= 0
				? 0
				: 1;
		if (state != 0 || widget.inventory.hasItem(Items.ARROW)) {
			// Elapsed seconds are the maximum duration minus the remaining ticks, divided by 20;
			// holding for 10 ticks gives 0.5 and a strength of (0.25+1)/3 ≈ 0.42.
			float progress = (this.getMaxUseDuration(
					stack)
					- ticks) / 20.0F;
			float strength = (progress * progress + progress * 2.0F) / 3.0F;
			// Two ticks give strength 0.07 and fire nothing, while three ticks give about 0.11 and
			// fire.
			if (strength < 0.1) {
				return;
			}

			if (strength > 1.0F) {
				strength = 1.0F;
			}

			final ClientSettingsWriter emitter = new ClientSettingsWriter(world, widget, strength * 2.0F);
			// The clamp above makes exact equality reachable, so any hold of 20 or more ticks sets
			// critical.
			if (strength == 1.0F) {
				emitter.setIsCritical(
						true);
			}

			final int primary = EnchantUtil.getEnchantmentLevelById(
					Enchantment.POWER.id,
					stack);
			if (primary > 0) {
				// Each level adds 0.5 plus a flat 0.5, so level 2 adds 1.5.
				emitter.setDamage(
						emitter.getDamage()
								+ primary * 0.5
								+ 0.5);
			}

			final int secondary = EnchantUtil.getEnchantmentLevelById(
					Enchantment.PUNCH.id,
					stack);
			if (secondary > 0) {
				emitter.setKnockback(
						secondary);
			}

			final int statusConsult = EnchantUtil.getEnchantmentLevelById(
					Enchantment.FLAME.id,
					stack);
			if (statusConsult > 0) {
				emitter.applyEffect(
						100);
			}
			stack.damage(1, widget);
			// The random term keeps the base pitch within about 0.71 to 0.83, and full strength
			// adds 0.5.
			world.playSound((AbstractAnimatedWidget) widget,
					StringDecoder.decode(
							"NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"),
					1.0F,
					1.0F / (EntryRegistry5.random
							.nextFloat()
							* 0.4F
							+ 1.2F)
							+ strength * 0.5F);
			if (state != 0) {
				emitter.slot = 2;
			} else {
				widget.inventory.consumeInventoryItem(
						Items.ARROW);
			}
			widget.addStat(
					Stats.USED[EntryRegistry5.getId(this)]);

			// Every step above runs on both sides, but only the non-remote world adds the entity.
			if (!world.isRemote) {
				world.spawnEntity(
						emitter);
			}
		}
	}

	@Override
	public ItemStack apply(
			ItemStack stack,
			World2 world,
			AbstractHighlightWidget widget) {
		return stack;
	}

	@Override
	public ChildState getChildState(
			ItemStack stack) {
		return ChildState.BOW;
	}

	@Override
	public int getEnchantability() {
		return 1;
	}

	@Override
	public ItemStack draw(
			ItemStack stack,
			World2 world,
			AbstractHighlightWidget widget) {
		if (widget.abilities.hidden || widget.inventory.hasItem(Items.ARROW)) {
			widget.setItemInUse(stack,
					getMaxUseDuration(stack));
		}
		return stack;
	}

	@Override
	public int getMaxUseDuration(
			ItemStack stack) {
		// The release overload subtracts the remaining ticks from this value to find how long the
		// item was held.
		return 72000;
	}
}
