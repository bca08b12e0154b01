package unnamed;

public class EntityAiBase extends BoatEntity {

@Override
	public boolean hurt(
			StyleModifier modifier,
			float amount
			) {
		if (super.hurt(
				modifier,
				amount
				)) {
			ParticleEmitter emitter = getTarget();
			// With no current target, the damage source becomes the helper's target.
			if (
					emitter == null && 
					modifier.getSource() instanceof ParticleEmitter
					) {
				emitter =  (ParticleEmitter) modifier.getSource();
			}
			if (
					emitter != null && 
					world.getDifficulty() == Difficulty.HARD && 
					random.nextFloat() < 
							getAttribute(spawnReinforcementsChance)
						.getValue()
					) {
				int baseX = 
						MathUtil.floor(posX);
				int baseY = 
						MathUtil.floor(posY);
				int baseZ = 
						MathUtil.floor(posZ);
				EntityAiBase child = new EntityAiBase(world);
				// up to 50 tries at a random spot near this one for the helper
				for (int i = 0; i < 50; i++) {
					// Each axis stays put or shifts 7 to 40 blocks either way, since the 7..40
					// offset is multiplied by -1, 0 or 1 (e.g. 12 * -1 = -12).
					int x = baseX + 
							MathUtil.randomInRange(
								random,
								7, 
								40) * 
							MathUtil.randomInRange(
							random, 
							-1, 
							1);
					int y = baseY + 
							MathUtil.randomInRange(
								random,
								7, 
								40) * 
							MathUtil.randomInRange(
							random, 
							-1, 
							1);
					int z = baseZ + 
							MathUtil.randomInRange(
								random,
								7, 
								40) * 
							MathUtil.randomInRange(
							random, 
							-1, 
							1);
					if (
							World2.hasSolidTop(
								world, new Vec3(x, y - 1, z))&& 
							world.getLightLevel(new Vec3(x, y, z)) <10) {
						child.setPosition(x, y, z);
						// The spot is rejected if a player is within 7 blocks, or it overlaps
						// entities, blocks or liquid.
						if (
								!
								world.isAnyPlayerWithin(x, y, z, 7.0) && 
								world.isFreeOfEntities(child.getBoundingBox(), child) && 
								world.getCollisions(child, 
								child.getBoundingBox())
									.isEmpty() && 
										!
												world.containsLiquid(child.getBoundingBox())
						) {
							world.spawnEntity(child
								);
								child.setTarget(emitter);
						child.initializeSpawn(
								world.getLocalDifficulty(new Vec3(child)), (SpawnData) null);
						// Both this entity and the helper lose 0.05 reinforcement chance per
						// spawn, so chains of helpers get rarer.
						getAttribute(spawnReinforcementsChance).
										applyModifier(new NamedItem(
												StringDecoder.decode(
														"MDIxYzJiMjVlNWVjOTg3NmU3YmFhMTUzMjk3OWFiNTkyNTZmYjg2SOSC"
														), 
												-0.05000000074505806,
												0));
						child.
								getAttribute(spawnReinforcementsChance).
										applyModifier(new NamedItem(
												StringDecoder.decode(
														"YzAxOGFiNWNlZjExZTgzYjRkMTA2ZTVjMDZhNjE3NDZhNjA3MGRlMjlmYWY5SOSC"
														), 
												-0.05000000074505806,
												0));
						// Stops after the first helper spawns, so one hit brings at most one.
						return true;
					}
				}
			}
			}
			return true;
		}
		return false;
	}
}
