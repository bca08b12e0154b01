/*
 * Defines an enchantment for torso armor whose hit handler rolls a per-level chance. On success it
 * damages the target through a thorns source built from the attacker and plays a text effect. It
 * also wears the attacker's stack enchanted with ENCHANT_7 by 3 on success and by 1 on a miss.
 */
package unnamed;

import java.util.Random;

public class EnchantmentTierFour extends Enchantment {
	private static final String registryName = "CL_00000122";
	
	public EnchantmentTierFour(int id, ResourceKey key, int level) {
		super(id, key, level,
				Component.ARMOR_TORSO);
		split(StringDecoder.decode("YTgwYmY4Y2JiNzg1ZWI4M2M0MDRmODI1ZjM1M2Q5ZDI1NGMxNjY0YmYwSOSC"));
	}

	@Override
	public int getMinEnchantability(int level) {
		// Grows 20 per level: level 1 gives 10, level 3 gives 10 + 40 = 50.
		return 10 + 20 * (level - 1);
	}

	@Override
	public int getMaxEnchantability(int level) {
		// Calls the parent's minimum, not the override above, so this bound does not follow the
		// formula there.
		return super.getMinEnchantability(level)
				+ 50;
	}


	@Override
	public int getNamespace() {
		return 3;
	}


	@Override
	public boolean canApplyTo(ItemStack stack) {
		// A ColorTintedTile item is always accepted; any other stack uses the parent rule.
		return stack.getItem() instanceof ColorTintedTile
				? true
				: super.canApplyTo(stack);
	}


	@Override
	public void onTargetDamaged(ParticleEmitter attacker,
			AbstractAnimatedWidget target, int level) {
		Random random = attacker.getRandom();
		// May be null, so both damage calls below are guarded.
		ItemStack stack = EnchantUtil.findEnchantedItem(Enchantment.ENCHANT_7, attacker);
		if (rollChance(level,
				random)) {
			target.reduceDamage(StyleModifier.causeThorns((AbstractAnimatedWidget) attacker),
					randomDamage(level, random));
			target.drawText(StringDecoder.decode("ODljODA5MDVmOTdlNDJjOWUzNGMwMGRiZWIwYjg1OTE2ODMySOSC"),
					0.5F, 1.0F);
			if (stack != null) {
				stack.damage(3,
						attacker);
			}
		} else if (stack != null) {
			stack.damage(1,
					attacker);
		}
	}

	public static boolean rollChance(int level,
			Random random) {
		// Level 2 succeeds when the float is below 0.3; from level 7 the threshold reaches 1.05,
		// so the roll always succeeds.
		return level <= 0 ? false : random.nextFloat() < 0.15F * level;
	}

	public static int randomDamage(int level,
			Random random) {
		// Above level 10 the damage is fixed, so level 13 gives 3; otherwise it is 1 to 4 at
		// random.
		return level > 10 ? level - 10 : 1 + random.nextInt(4);
	}
}
