package unnamed;

public class AnimationState extends AbstractUuidEntity {

	@Override
	public boolean trySpawn(AbstractHighlightWidget user) {
		ItemStack stack = user.inventory.getCurrentItem();
		if (isFlagged()) {
			if (!(stack == null)) {
				if (stack.getItem() instanceof ParticleEmitter3) {
					ParticleEmitter3 emitter = (ParticleEmitter3) stack.getItem();
					if (emitter.isFinished() && speed.getValue(18) < 20.0f) {
						if (!user.abilities.cooling)
							stack.count--;
						heal(emitter.getHealAmount(stack));
						if (stack.count <= 0)
							user.inventory.setSlot(user.inventory.selectedSlot, (ItemStack) null);
						return true;
					}
				} else if (stack.getItem() == ItemTypes.DYE) {
					DyeColor color = DyeColor.byId(stack.getDamageValue());
					if (color != getColor()) {
						setColor(color);
						// Because of short-circuiting, when cooling is set the count is never
						// decremented and the stack is never cleared.
						if (!user.abilities.cooling && --stack.count <= 0)
							user.inventory.setSlot(user.inventory.selectedSlot, (ItemStack) null);
						return true;
					}
				}
			}
			// Reached when no item branch returned; sitting toggles only on the server, yet
			// control still falls through to super.
			if (canSpawnAt(user) && !(world.isClient) && !(isTriggered(stack))) {
				sitTask.setSitting(!isSitting());
				silent = false;
				navigation.stop();
				setAnimationTarget((AnimationTarget) null);
			}
		} else if (!(stack == null) && stack.getItem() == ItemTypes.TAME_ITEM && !(hasFlag())) {
			if (!user.abilities.cooling)
				stack.count--;
			if (stack.count <= 0)
				user.inventory.setSlot(user.inventory.selectedSlot, (ItemStack) null);
			// The item is consumed on both sides, but only the server rolls the chance and sends a
			// status byte.
			if (!(world.isClient)) {
				// one chance in three to succeed
				if (random.nextInt(3) == 0) {
					setFlagged(true);
					navigation.stop();
					setAnimationTarget((AnimationTarget) null);
					sitTask.setSitting(true);
					setHealth(20.0F);
					setOwnerId(user.getUuid().toString());
					playEffect(true);
					world.sendStatus(this, (byte) 7);
				} else {
					playEffect(false);
					world.sendStatus(this, (byte) 6);
				}
			}
			// Returns true whether or not the roll succeeded.
			return true;
		}
		return super.trySpawn(user);
	}
}
