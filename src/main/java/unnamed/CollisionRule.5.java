package unnamed;

import java.util.List;

public class CollisionRule extends AbstractAnimatedWidget {

	@Override
	public void updateState() {
		super.updateState();
		if (getLimit() > 0) {
			setCounterValue(getLimit() - 1);
		}
		if (getCounterValue() > 0) {
			setEnabled(getCounterValue() - 1);
		}
		// Saves the position from before this update's move, so the heading check further down can
		// work from the distance actually travelled.
		originXCopy = originX;
		centerY = originY;
		offsetX = anchorX;
		// fraction of the box height that lies in water, sampled in slices
		int splits = 5;
		double submerged = 0.0;
		for (int i = 0; i < splits; ++i) {
			// Each slice is shifted down by 0.125, so submerged goes from 0.0 to 1.0 in steps of
			// 0.2.
			double y = getBoundingBox().minY + (getBoundingBox().maxY - getBoundingBox().minY) * i / splits - 0.125;
			double y2 = getBoundingBox().minY + (getBoundingBox().maxY - getBoundingBox().minY) * (i + 1) / splits - 0.125;
			Vec3 vec3d = new Vec3(getBoundingBox().minX, y, getBoundingBox().minZ, getBoundingBox().maxX, y2, getBoundingBox().maxZ);
			if (emptyBox.accepts(vec3d, Material.water)) {
				submerged += 1.0 / splits;
			}
		}
		double speed = Math.sqrt(scale * scale + mass * mass);
		if (speed > 0.2975) {
			double lx = Math.cos(width * Math.PI / 180.0);
			double lz = Math.sin(width * Math.PI / 180.0);
			// At a speed of 0.3 this gives 19.0, so the loop spawns 19 particles.
			double particleCount = 1.0 + speed * 60.0;
			for (int i = 0; i < particleCount; ++i) {
				double offX = radius.nextFloat() * 2.0f - 1.0f;
				double offZ = (radius.nextInt(2) * 2 - 1) * 0.7;
				if (radius.nextBoolean()) {
					double sx = originX - lx * offX * 0.8 + lz * offZ;
					double sz = anchorX - lz * offX * 0.8 - lx * offZ;
					emptyBox.hasEntry(BoxState.base, sx, originY - 0.125, sz, scale, depth, mass, new int[0]);
				} else {
					double sx = originX + lx + lz * offX * 0.7;
					double sz = anchorX + lz - lx * offX * 0.7;
					emptyBox.hasEntry(BoxState.base, sx, originY - 0.125, sz, scale, depth, mass, new int[0]);
				}
			}
		}
		if (emptyBox.isSolid && empty) {
			if (limit > 0) {
				// step towards the synced target position and rotation
				double motionX = originX + (targetX - originX) / limit;
				double motionY = originY + (targetY - originY) / limit;
				double motionZ = anchorX + (targetZ - anchorX) / limit;
				double f10 = MathUtil.zOffset(targetYaw - width);
				width += f10 / (double) limit;
				pitch += (targetPitch - pitch) / (double) limit;
				--limit;
				applyStep(motionX, motionY, motionZ);
				setRotation(width, pitch);
			} else {
				applyStep(originX + scale, originY + depth, anchorX + mass);
				if (onGround) {
					scale *= 0.5;
					depth *= 0.5;
					mass *= 0.5;
				}
				scale *= 0.9900000095367432;
				depth *= 0.949999988079071;
				mass *= 0.9900000095367432;
			}
		} else {
			if (submerged < 1.0) {
				double d13 = 0.03999999910593033;
				// Buoyancy changes sign at half submersion. For example, at 0.2 submerged depth
				// changes by 0.04 * (0.2 * 2 - 1) = -0.024, so the box sinks; above 0.5 it rises.
				depth += d13 * (submerged * 2.0 - 1.0);
			} else {
				if (depth < 0.0) {
					depth /= 2;
				}
				depth += 0.007000000216066837;
			}
			if (rider instanceof ParticleEmitter) {
				ParticleEmitter carriageEntity = (ParticleEmitter) rider;
				float yaw = rider.width + -carriageEntity.weight * 90.0f;
				scale += -Math.sin(yaw * 3.1415927f / 180.0f) * friction * carriageEntity.forward * 0.05000000074505806;
				mass += Math.cos(yaw * 3.1415927f / 180.0f) * friction * carriageEntity.forward * 0.05000000074505806;
			}
			double speedRad = Math.sqrt(scale * scale + mass * mass);
			// Caps horizontal speed at 0.35 but keeps the direction. For example, 0.3 and 0.4 give
			// a speed of 0.5, a ratio of 0.7, and new values of 0.21 and 0.28.
			if (speedRad > 0.35) {
				double ratio = 0.35 / speedRad;
				scale *= ratio;
				mass *= ratio;
				speedRad = 0.35;
			}
			// speed was measured before this update's acceleration. Friction climbs 1/35 of the
			// way toward 0.35 only while speeding up, and otherwise decays toward 0.07.
			if (speedRad > speed && friction < 0.35) {
				friction += (0.35 - friction) / 35.0;
				if (friction > 0.35) {
					friction = 0.35;
				}
			} else {
				friction -= (friction - 0.07) / 35.0;
				if (friction < 0.07) {
					friction = 0.07;
				}
			}
			// clear the blocks touched by the four corners
			for (int i = 0; i < 4; ++i) {
				int j = MathUtil.yBits(originX + ((i % 2) - 0.5) * 0.8);
				int l = MathUtil.yBits(anchorX + ((i / 2) - 0.5) * 0.8);
				for (int k = 0; k < 2; ++k) {
					int i2 = MathUtil.yBits(originY) + k;
					BlockPos pos = new BlockPos(j, i2, l);
					Block blockState = emptyBox.getController(pos).getState();
					if (blockState == Blocks.clearable) {
						emptyBox.setPosition(pos);
						visible = false;
					} else if (blockState == Blocks.breakable) {
						emptyBox.applyState(pos, true);
						visible = false;
					}
				}
			}
			if (onGround) {
				scale *= 0.5;
				depth *= 0.5;
				mass *= 0.5;
			}
			move(scale, depth, mass);
			// Clearing or breaking a block this update sets visible to false, which skips the
			// destroy branch.
			if (visible && speed > 0.2) {
				if (!emptyBox.isSolid && !dead) {
					destroy();
					for (int i = 0; i < 3; ++i) {
						dropItem(Item.fromBlock(Blocks.hullMaterial), 1, 0.0F);
					}
					for (int i = 0; i < 2; ++i) {
						dropItem(Items.scrap, 1, 0.0F);
					}
				}
			} else {
				scale *= 0.9900000095367432;
				depth *= 0.949999988079071;
				mass *= 0.9900000095367432;
			}
			pitch = 0.0F;
			// turn towards the direction of travel, at most 20 degrees per update
			double targetAngle = width;
			double dx = originXCopy - originX;
			double dz = offsetX - anchorX;
			// With a squared distance of 0.001 or less, the current heading is kept.
			if (dx * dx + dz * dz > 0.001) {
				targetAngle = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793);
			}
			double turn = MathUtil.zOffset(targetAngle - width);
			if (turn > 20.0) {
				turn = 20.0;
			}
			if (turn < -20.0) {
				turn = -20.0;
			}
			width = (float) (width + turn);
			setRotation(width, pitch);
			if (!emptyBox.isSolid) {
				List list = emptyBox.getEntitiesWithinBox(this, getBoundingBox().expand(0.20000000298023224, 0.0, 0.20000000298023224));
				if (list != null && !list.isEmpty()) {
					for (int i = 0; i < list.size(); ++i) {
						AbstractAnimatedWidget entity = (AbstractAnimatedWidget) list.get(i);
						if (entity != rider && entity.isPushable() && entity instanceof CollisionRule) {
							entity.collideWith(this);
						}
					}
				}
				if (rider != null && rider.dead) {
					rider = null;
				}
			}
		}
	}

}
