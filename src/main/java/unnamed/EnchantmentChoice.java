package unnamed;

import java.util.List;

public class EnchantmentChoice extends ParticleEmitter3 {

	private static final String registryName = "CL_00000037";

	public EnchantmentChoice(int enchantId, float level, boolean treasure) {
		super(enchantId, level, treasure);
		this.setReady(true);
	}

	@Override
	public boolean isValid(final ItemStack hp) {
		return hp.getDamage() > 0;
	}

	@Override
	public AcceptResult getAcceptResult(final ItemStack hp) {
		// Only damage 0 is accepted, the exact inverse of isValid.
		return hp.getDamage() == 0 ? AcceptResult.ACCEPT : AcceptResult.REJECT;
	}

	@Override
	protected void emit(final ItemStack hp, final World2 world, final AbstractHighlightWidget credit) {
		// The BASE effect is added on every server-side call, before the damage check, so a plain
		// apple (damage 0) gets it in addition to whatever super.emit adds.
		if (!world.isClientSide)
			credit.addEffect(new StackCount(EffectKind.BASE.id, 2400, 0));
		if (hp.getDamage() > 0) {
			if (!world.isClientSide) {
				credit.addEffect(new StackCount(EffectKind.BOOSTED.id, 600, 4));
				credit.addEffect(new StackCount(EffectKind.LONG_PRIMARY.id, 6000, 0));
				credit.addEffect(new StackCount(EffectKind.LONG_SECONDARY.id, 6000, 0));
			}
		} else
			super.emit(hp, world, credit);
	}

	@Override
	public void addPlacement(final EntryRegistry5 nparamRegistryNamespaced, final ItemKind nparamItemArmor, final List list) {
		// Two entries of size 1, whose third argument is 0 and 1.
		list.add(new ItemStack(nparamRegistryNamespaced, 1, 0));
		list.add(new ItemStack(nparamRegistryNamespaced, 1, 1));
	}

}
