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

    private static final String ID = "CL_00001667";

    public CollisionRule(World2 worldIn)
    {
        super(worldIn);

        isSolid = true;
        this.setSize(1.5f, 0.6f);
    }

    @Override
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
    @Override
    public BoundingBox getCollisionBox(AbstractAnimatedWidget other)
    {
        // Uses the other widget's own box, not this one's.
        return other.getBoundingBox();
    }

    /**
     * Returns the boundingBox for this entity
     */
    @Override
    public BoundingBox getCollisionBox()
    {
        return getBoundingBox();
    }

    /**
     * Returns true if this entity can be pushed by another entity.
     */
    @Override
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
        originXCopy = anchorX;
        this.depth = depth;
        this.mass = mass;
    }

  @Override
  public double getOffset() {
    // Multiplying by 0.0 cancels lastAngle, so the offset stays at about -0.3 for any finite
    // angle.
    return this.lastAngle * 0.0 - 0.30000001192092896;
  }

  @Override
  public boolean reduceDamage(
      final StyleModifier c,
      final float f
  ) {
    if (isImmuneTo(c)) {
      return false;
    }

    if (!environment.isClient && !removed) {
      // damage coming from the owner itself is ignored
      if (owner != null && owner == c.isItalic() && c instanceof TaggedSpec) {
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
      markChanged();

      boolean flag = c.isItalic() instanceof AbstractHighlightWidget && ((AbstractHighlightWidget) c.isItalic()).permissions.unrestricted;

      // Each hit adds ten times its damage, so hits totalling over 4.0 (for example 2.5 then 1.6)
      // break it, and an unrestricted source breaks it at once.
      if (flag || getAccumulatedDamage() > 40.0f) {
        if (owner != null) {
          owner.detach(this);
        }

        if (!flag) {
          dropItem(
              ItemTypes.DEFAULT_ITEM,
              1,
              0.0f
          );
        }

        destroy();
      }

      return true;
    }

    return true;
  }

  @Override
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

  @Override
  public boolean isCollidable() {
    return !removed;
  }

    @Override
    public void updateMetrics(double left, double width, double screenWidth, float name, float distance, int currentDepth, boolean initial) {
        // An initial update with no target falls through to the pending path, including the
        // distance check when inactive.
        if (initial && this.target != null) {
            // Jump straight to the new position and clear all pending steps.
            this.lastLimit = left;
            this.targetX = left;
            this.targetZ = width;
            this.width = width;
            this.height = screenWidth;
            this.anchorX = screenWidth;
            this.lastAnchorY = name;
            this.anchorY = distance;
            this.mode = 0;
            this.applyPosition(left, width, screenWidth);
            this.prevSpeed = 0.0;
            this.currentSpeed = 0.0;
            this.fallDistance = 0.0;
            this.depth = 0.0;
            this.targetMass = 0.0;
            this.mass = 0.0;
        } else {
            if (this.active)
                this.mode = currentDepth + 5;
            else {
                // Ignore moves of one unit or less.
                double dx = left - this.lastLimit;
                double dy = width - this.targetZ;
                double dz = screenWidth - this.height;
                // Squared length against 1.0 avoids a square root; a move of (0.6, 0.8, 0) is
                // exactly 1 and is dropped.
                if (dx * dx + dy * dy + dz * dz <= 1.0) return;
                this.mode = 3;
            }
            // Nothing is applied here; only the pending fields change.
            this.pendingLimit = left;
            this.pendingTargetX = width;
            this.radius = screenWidth;
            this.pendingLastAnchorY = name;
            this.pendingAnchorY = distance;
            this.currentSpeed = this.prevSpeed;
            this.depth = this.fallDistance;
            this.mass = this.targetMass;
        }
    }

    // Each value is also kept in a second field.
    @Override
    public void setPosition(double anchorX, double depth, double mass) {
        // After this call each pair matches: anchorX/lastPitch, depth/prevSpeed,
        // mass/fallDistance.
        this.anchorX = anchorX;
        this.lastPitch = anchorX;

        this.depth = depth;
        this.prevSpeed = depth;

        this.mass = mass;
        this.fallDistance = mass;
    }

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

    @Override
    public void update() {
        if (neighbour != null) {
            // width is an angle in degrees; the neighbour is placed 0.4 away along it
            final double offsetX = Math.cos(width * Math.PI / 180) * 0.4;
            final double offsetY = Math.sin(width * Math.PI / 180) * 0.4;
            // The circle lies in the X-Z plane, so the sine offset goes to Z; height adds
            // getOffset() and the neighbour's spread.
            neighbour.setPosition(originX + offsetX, originY + getOffset() + neighbour.getSpread(), originZ + offsetY);}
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
    @Override
    public boolean canCollideWith(AbstractHighlightWidget w) {
	      if (neighbour != null && neighbour instanceof AbstractHighlightWidget && neighbour != w)return true;
	      else if (!checker.accepting) w.onCollision(this);
	      
	      return true;
    }

        // On reset, a lifetime above 3 is applied and may break this object into pieces;
        // otherwise downward movement adds to the lifetime unless the surface below is exempt.
        @Override
        protected void applyStep(double delta, boolean reset, Box sensors, Vec3 values) {
            if(reset) {
                if(lifetime > 3.0F) {
                    setValue(lifetime, 1.0F);
                    if(!sensor.isActive && !blocked) {
                        attack();
                        for(int i = 0 ; i < 3; i++) {
                            spawn(Piece.of(PieceSources.MAIN), 1, 0.0F);
                        }
                        for(int i = 0 ; i < 2; i++) {
                            spawn(Pieces.EXTRA, 1, 0.0F);
                        }
                    }
                    // Cleared only after exceeding 3; a smaller accumulated lifetime is kept
                    // across resets.
                    lifetime = 0.0F;
                }
            } else if(sensor.getStateAt(new Vec3(this).below()).getKind().getSurfaceType() != SurfaceType.EXEMPT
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
}
