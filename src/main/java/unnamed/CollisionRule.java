package unnamed;

import java.util.List;

public class CollisionRule extends AbstractAnimatedWidget{
    private boolean canCollide = true;;
    private double walkSpeed = 0.07;
    private int spawnTimer;
    private double stepSize;
    private double targetX, targetY, targetZ;
    private double speed;
    private double lastPitch;
    private double prevSpeed;
    private double fallDistance;
    /** Push the rider gives, climbing toward 0.35 while speeding up and easing back to walkSpeed. */
    private double friction = walkSpeed;
    /** Client ticks left to step toward the synced target position and rotation (updateMetrics). */
    private int limit;
    private double targetYaw, targetPitch;
    /** Fall height gathered over ground that is not water (applyStep); above 3 a landing breaks the boat. */
    private float lifetime;
    /** Keeps mobs from spawning into it; the synced hit values live in the entity data (delegate). */
    protected boolean isSolid;
    private final DataWatcher delegate = this.dataWatcher;
    private boolean enabled;

    private static final String ID = "CL_00001667";

    public CollisionRule(World2 worldIn)
    {
        super(worldIn);

        isSolid = true;
        this.setSize(1.5f, 0.6f);
    }


    protected boolean isCollisionEnabled() {
        // Collision is always reported as off here, whatever isSolid or canCollide hold.
        return false;
    }

    @Override
    protected void entityInit()
    {
        // Watcher slots 17, 18 and 19 start as 0, 1 and 0.0F; readers must use the same ids and
        // types.
        this.dataWatcher.register(17, new Integer(0));
        this.dataWatcher.register(18, new Integer(1));
        this.dataWatcher.register(19, new Float(0.0F));
    }


    /**
     * Returns the bounding box used to collide this entity with the given entity.
     */

    public BoundingBox getCollisionBox(AbstractAnimatedWidget other)
    {
        // Uses the other widget's own box, not this one's.
        return other.getBoundingBox();
    }

    /**
     * Returns the boundingBox for this entity
     */

    public BoundingBox getCollisionBox()
    {
        return getBoundingBox();
    }

    /**
     * Returns true if this entity can be pushed by another entity.
     */

    public boolean canBePushed()
    {
        return true;
    }

    public CollisionRule(World2 worldIn, double anchorX, double depth, double mass) {
        this(worldIn);
        // The anchorX, depth and mass arguments go in as the x, y and z position.
        this.setPosition(anchorX, depth, mass);
        // Starts at rest.
        this.motionX = 0;
        this.motionY = 0;
        this.motionZ = 0;
        this.prevX = anchorX;
        this.prevY = depth;
        this.prevZ = mass;
    }


  public double getMountedYOffset() {
    // Multiplying by 0.0 cancels lastAngle, so the offset stays at about -0.3 for any finite
    // angle.
    return this.yaw * 0.0 - 0.30000001192092896;
  }

  @Override
  public boolean reduceDamage(
      final StyleModifier c,
      final float f
  ) {
    if (isEligible(c)) {
      return false;
    }

    if (!world.isClient && !removed) {
      // damage coming from the owner itself is ignored
      if (passenger != null && passenger == c.getEntity() && c.getOwner() != c.getEntity()) {
        return false;
      }

      setCounterValue(
          (-getCounterValue()
          )
      );
      setCooldown(
          10
      );
      setAccumulatedDamage(
          (getAccumulatedDamage() + f * 10.0f
          )
      );
      

      boolean flag = c.getEntity() instanceof AbstractHighlightWidget && ((AbstractHighlightWidget) c.getEntity()).abilities.hidden;

      // Each hit adds ten times its damage, so hits totalling over 4.0 (for example 2.5 then 1.6)
      // break it, and an unrestricted source breaks it at once.
      if (flag || getAccumulatedDamage() > 40.0f) {
        if (passenger != null) {
          passenger.mountEntity(null);
        }

        if (!flag) {
          dropItem(
              Items.boat,
              1,
              0.0f
          );
        }

        remove();
      }

      return true;
    }

    return true;
  }


  public void playHitEffect() {
    setCounterValue(
        (-getCounterValue()
        )
    );
    setCooldown(
        10
    );
    setAccumulatedDamage(
        (getAccumulatedDamage() * 11.0f
        )
    );
  }


  public boolean isCollidable() {
    return !removed;
  }


    public void updateMetrics(double left, double width, double screenWidth, float name, float distance, int currentDepth, boolean initial) {
        // An initial update with no target falls through to the pending path, including the
        // distance check when inactive.
        if (initial && this.passenger != null) {
            // Jump straight to the new position and clear all pending steps.
            this.prevX = left;
            this.targetX = left;
            this.targetZ = width;
            this.prevY = width;
            this.prevZ = screenWidth;
            this.targetZ = screenWidth;
            this.prevYaw = name;
            this.prevPitch = distance;
            this.limit = 0;
            this.setPosition(left, width, screenWidth, name, distance);
            this.prevSpeed = 0.0;
            this.motionX = 0.0;
            this.fallDistance = 0.0;
            this.motionY = 0.0;
            this.lastPitch = 0.0;
            this.motionZ = 0.0;
        } else {
            if (this.passenger == null)
                this.limit = currentDepth + 5;
            else {
                // Ignore moves of one unit or less.
                double dx = left - this.posX;
                double dy = width - this.posY;
                double dz = screenWidth - this.posZ;
                // Squared length against 1.0 avoids a square root; a move of (0.6, 0.8, 0) is
                // exactly 1 and is dropped.
                if (dx * dx + dy * dy + dz * dz <= 1.0) return;
                this.limit = 3;
            }
            // Nothing is applied here; only the pending fields change.
            this.targetX = left;
            this.targetY = width;
            this.targetZ = screenWidth;
            this.targetYaw = name;
            this.targetPitch = distance;
            this.motionX = this.lastPitch;
            this.motionY = this.prevSpeed;
            this.motionZ = this.fallDistance;
        }
    }

    // Each value is also kept in a second field.

    public void setVelocity(double anchorX, double depth, double mass) {
        // After this call each pair matches: anchorX/lastPitch, depth/prevSpeed,
        // mass/fallDistance.
        this.motionX = anchorX;
        this.lastPitch = anchorX;

        this.motionY = depth;
        this.prevSpeed = depth;

        this.motionZ = mass;
        this.fallDistance = mass;
    }

	@Override
	public void tick() {
		super.tick();
		if (getIndex() > 0) {
			setIndex(getIndex() - 1);
		}
		if (getWeight() > 0) {
			setWeight(getWeight() - 1);
		}
		// Saves the position from before this update's move, so the heading check further down can
		// work from the distance actually travelled.
		prevX = posX;
		prevY = posY;
		prevZ = posZ;
		// fraction of the box height that lies in water, sampled in slices
		int splits = 5;
		double submerged = 0.0;
		for (int i = 0; i < splits; ++i) {
			// Each slice is shifted down by 0.125, so submerged goes from 0.0 to 1.0 in steps of
			// 0.2.
			double y = getBoundingBox().minY + (getBoundingBox().maxY - getBoundingBox().minY) * i / splits - 0.125;
			double y2 = getBoundingBox().minY + (getBoundingBox().maxY - getBoundingBox().minY) * (i + 1) / splits - 0.125;
			BoundingBox vec3d = new BoundingBox(getBoundingBox().minX, y, getBoundingBox().minZ, getBoundingBox().maxX, y2, getBoundingBox().maxZ);
			if (world.containsMaterial(vec3d, Material.TINTED)) {
				submerged += 1.0 / splits;
			}
		}
		double speed = Math.sqrt(motionX * motionX + motionZ * motionZ);
		if (speed > 0.2975) {
			double lx = Math.cos(yaw * Math.PI / 180.0);
			double lz = Math.sin(yaw * Math.PI / 180.0);
			// At a speed of 0.3 this gives 19.0, so the loop spawns 19 particles.
			double particleCount = 1.0 + speed * 60.0;
			for (int i = 0; i < particleCount; ++i) {
				double offX = random.nextFloat() * 2.0f - 1.0f;
				double offZ = (random.nextInt(2) * 2 - 1) * 0.7;
				if (random.nextBoolean()) {
					double sx = posX - lx * offX * 0.8 + lz * offZ;
					double sz = posZ - lz * offX * 0.8 - lx * offZ;
					world.spawnParticles(ParticleType.SPLASH, sx, posY - 0.125, sz, motionX, motionY, motionZ);
				} else {
					double sx = posX + lx + lz * offX * 0.7;
					double sz = posZ + lz - lx * offX * 0.7;
					world.spawnParticles(ParticleType.SPLASH, sx, posY - 0.125, sz, motionX, motionY, motionZ);
				}
			}
		}
		if (world.isClient && passenger == null) {
			if (limit > 0) {
				// step towards the synced target position and rotation
				double motionX = posX + (targetX - posX) / limit;
				double motionY = posY + (targetY - posY) / limit;
				double motionZ = posZ + (targetZ - posZ) / limit;
				double f10 = MathUtil.wrapDegrees(targetYaw - yaw);
				yaw += f10 / (double) limit;
				pitch += (targetPitch - pitch) / (double) limit;
				--limit;
				setPosition(motionX, motionY, motionZ);
				setRotation(yaw, pitch);
			} else {
				setPosition(posX + motionX, posY + motionY, posZ + motionZ);
				if (onGround) {
					motionX *= 0.5;
					motionY *= 0.5;
					motionZ *= 0.5;
				}
				motionX *= 0.9900000095367432;
				motionY *= 0.949999988079071;
				motionZ *= 0.9900000095367432;
			}
		} else {
			if (submerged < 1.0) {
				double d13 = 0.03999999910593033;
				// Buoyancy changes sign at half submersion. For example, at 0.2 submerged depth
				// changes by 0.04 * (0.2 * 2 - 1) = -0.024, so the box sinks; above 0.5 it rises.
				motionY += d13 * (submerged * 2.0 - 1.0);
			} else {
				if (motionY < 0.0) {
					motionY /= 2;
				}
				motionY += 0.007000000216066837;
			}
			if (passenger instanceof ParticleEmitter) {
				ParticleEmitter carriageEntity = (ParticleEmitter) passenger;
				float yaw = passenger.yaw + -carriageEntity.strafe * 90.0f;
				motionX += -Math.sin(yaw * 3.1415927f / 180.0f) * friction * carriageEntity.forward * 0.05000000074505806;
				motionZ += Math.cos(yaw * 3.1415927f / 180.0f) * friction * carriageEntity.forward * 0.05000000074505806;
			}
			double speedRad = Math.sqrt(motionX * motionX + motionZ * motionZ);
			// Caps horizontal speed at 0.35 but keeps the direction. For example, 0.3 and 0.4 give
			// a speed of 0.5, a ratio of 0.7, and new values of 0.21 and 0.28.
			if (speedRad > 0.35) {
				double ratio = 0.35 / speedRad;
				motionX *= ratio;
				motionZ *= ratio;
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
				int j = MathUtil.floor(posX + ((i % 2) - 0.5) * 0.8);
				int l = MathUtil.floor(posZ + ((i / 2) - 0.5) * 0.8);
				for (int k = 0; k < 2; ++k) {
					int i2 = MathUtil.floor(posY) + k;
					Vec3 pos = new Vec3(j, i2, l);
					Box blockState = world.getBlockState(pos).getBlock();
					if (blockState == Blocks.SNOW_LAYER) {
						world.setAir(pos);
						isCollidedHorizontally = false;
					} else if (blockState == Blocks.LILY_PAD) {
						world.setAir(pos, true);
						isCollidedHorizontally = false;
					}
				}
			}
			if (onGround) {
				motionX *= 0.5;
				motionY *= 0.5;
				motionZ *= 0.5;
			}
			move(motionX, motionY, motionZ);
			// what this move fell (or rose) feeds the landing check: a boat landing from over 3 blocks breaks
			applyStep(posY - prevY, onGround, world.getBlockState(new Vec3(this).down()).getBlock(), new Vec3(this));
			// Clearing or breaking a block this update sets visible to false, which skips the
			// destroy branch.
			if (isCollidedHorizontally && speed > 0.2) {
				if (!world.isClient && !removed) {
					remove();
					for (int i = 0; i < 3; ++i) {
						dropItem(EntryRegistry5.fromBlock(Blocks.PLANKS), 1, 0.0F);
					}
					for (int i = 0; i < 2; ++i) {
						dropItem(Items.HANDLE, 1, 0.0F);
					}
				}
			} else {
				motionX *= 0.9900000095367432;
				motionY *= 0.949999988079071;
				motionZ *= 0.9900000095367432;
			}
			pitch = 0.0F;
			// turn towards the direction of travel, at most 20 degrees per update
			double targetAngle = yaw;
			double dx = prevX - posX;
			double dz = prevZ - posZ;
			// With a squared distance of 0.001 or less, the current heading is kept.
			if (dx * dx + dz * dz > 0.001) {
				targetAngle = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793);
			}
			double turn = MathUtil.wrapDegrees(targetAngle - yaw);
			if (turn > 20.0) {
				turn = 20.0;
			}
			if (turn < -20.0) {
				turn = -20.0;
			}
			yaw = (float) (yaw + turn);
			setRotation(yaw, pitch);
			if (!world.isClient) {
				List list = world.getEntities(CollisionRule.class, getBoundingBox().inflate(0.20000000298023224, 0.0, 0.20000000298023224));
				if (list != null && !list.isEmpty()) {
					for (int i = 0; i < list.size(); ++i) {
						AbstractAnimatedWidget entity = (AbstractAnimatedWidget) list.get(i);
						if (entity != this && entity != passenger && ((CollisionRule) entity).canBePushed()) {
							entity.collideWith(this);
						}
					}
				}
				if (passenger != null && passenger.removed) {
					passenger = null;
				}
			}
		}
	}

    @Override
    public void updatePassenger() {
        if (passenger != null) {
            // width is an angle in degrees; the neighbour is placed 0.4 away along it
            final double offsetX = Math.cos(yaw * Math.PI / 180) * 0.4;
            final double offsetY = Math.sin(yaw * Math.PI / 180) * 0.4;
            // The circle lies in the X-Z plane, so the sine offset goes to Z; height adds
            // getOffset() and the neighbour's spread.
            passenger.setPosition(posX + offsetX, posY + getMountedYOffset() + passenger.getMountedHeightOffset(), posZ + offsetY);}
    }

    @Override
    protected void readAdditional(final NbtCompound tag) {
    	
    }

    @Override
    protected void writeAdditional(final NbtCompound tag) {
    	
    }

    
    /**
     * Always returns true; w.onCollision runs only when checker isn't accepting and neighbour
     * isn't a different highlight widget.
     */

    public boolean canCollideWith(AbstractHighlightWidget w) {
	      if (passenger != null && passenger instanceof AbstractHighlightWidget && passenger != w)return true;
	      // (excluded yet) else if (!checker.accepting) w.onCollision(this);
	      
	      return true;
    }

        // On reset, a lifetime above 3 is applied and may break this object into pieces;
        // otherwise downward movement adds to the lifetime unless the surface below is exempt.

        protected void applyStep(double delta, boolean reset, Box sensors, Vec3 values) {
            if(reset) {
                if(lifetime > 3.0F) {
                    setSpeed(lifetime, 1.0F);
                    if(!world.isClient && !removed) {
                        remove();
                        for(int i = 0 ; i < 3; i++) {
                            dropItem(EntryRegistry5.fromBlock(Blocks.PLANKS), 1, 0.0F);
                        }
                        for(int i = 0 ; i < 2; i++) {
                            dropItem(Items.HANDLE, 1, 0.0F);
                        }
                    }
                    // Cleared only after exceeding 3; a smaller accumulated lifetime is kept
                    // across resets.
                    lifetime = 0.0F;
                }
            } else if(world.getBlockState(new Vec3(this).down()).getBlock().getMaterial() != Material.TINTED
                    && delta < 0.0) {
                // Delta is negative here, so subtracting it adds its size: lifetime 1.0 with delta
                // -0.5 becomes 1.5.
                lifetime = (float) (lifetime - delta);
            }
        }
        
        /**
         * Weight, index and counter live in delegate entries 19, 17 and 18; each getter must read
         * the same slot with the type its setter stored.
         */
        public void setWeight(float weight) { delegate.setEntry(19, Float.valueOf(weight)); }
        public float getWeight() { return delegate.getFloatEntry(19); }
        public void setIndex(int index) { delegate.setEntry(17, Integer.valueOf(index)); }
        public int getIndex() { return delegate.getIntEntry(17); }
        public void setCounterValue(int count) { delegate.setEntry(18, Integer.valueOf(count)); }
        public int getCounterValue() { return delegate.getIntEntry(18); }
        
        public void setEnabled(boolean value) { enabled = value; }

    /**
     * On the client: the server moved the boat by dx, dy, dz (turned to yaw, pitch); it glides there
     * through updateMetrics from where the last move sent it (or from where it is, once it got there).
     */
    public void moveTargetBy(double dx, double dy, double dz, float yaw, float pitch) {
        if (this.limit == 0) {
            this.targetX = this.posX;
            this.targetY = this.posY;
            this.targetZ = this.posZ;
        }
        this.updateMetrics(this.targetX + dx, this.targetY + dy, this.targetZ + dz, yaw, pitch, 3, false);
    }

    /** The player's look picks the boat while it stands (isCollidable). */
    @Override
    public boolean isPickable() {
        return isCollidable();
    }

    /** Hit marks under the names the damage code uses: time since the last hit (17) and damage taken (19). */
    public void setCooldown(int ticks) { setIndex(ticks); }
    /** What the boat renderer tilts it by: ticks since the last hit, damage taken, rocking side (+1/-1). */
    public float getMaxY() { return getIndex(); }
    public float getMinY() { return getAccumulatedDamage(); }
    public float getShadowScale() { return getCounterValue(); }
    public float getAccumulatedDamage() { return getWeight(); }
    public void setAccumulatedDamage(float damage) { setWeight(damage); }

    /** A player using the boat gets in (or out again if he sits in it); someone else's boat stays his. */
    @Override
    public boolean trySpawn(AbstractHighlightWidget player) {
        if (this.passenger != null && this.passenger != player) {
            return true;
        }
        if (!this.world.isClient) {
            player.mountEntity(this.passenger == player ? null : this);
        }
        return true;
    }

    /** Drops count of the item offsetY above the boat, as a dropped item entity. */
    private ConfigApplier dropItem(EntryRegistry5 item, int count, float offsetY) {
        ConfigApplier drop = new ConfigApplier(this.world, this.posX, this.posY + (double) offsetY, this.posZ, new ItemStack(item, count));
        drop.spawn();
        this.world.spawnEntity(drop);
        return drop;
    }
}
