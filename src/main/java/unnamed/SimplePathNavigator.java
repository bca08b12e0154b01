/*
 * Decides whether a steering task should keep or accept a target. isPathClear runs the shared
 * static checks, isPositionValid adds a range test and an optional cached path check, and
 * canContinueToUse re-checks a target already held each call. start resets the cached reachability
 * and counters, and stop clears the host's target.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public abstract class SimplePathNavigator extends AbstractSlot2
{
	protected final AbstractSteeringTask host;
	protected boolean allowPartial;
	private boolean avoidWater;
	/**
	 * Cached reachability result, reset to 0 by start and whenever the countdown in
	 * avoidWaterTicks runs out.
	 */
	private int routeState;
	/**
	 * Countdown of isPositionValid calls until reachability is recomputed; isInReach sets it to
	 * 10–14.
	 */
	private int avoidWaterTicks;
	/**
	 * Counts consecutive calls in which the host's senses do not include the target; it is only
	 * used when allowPartial is set.
	 */
	private int stuckTicks;
	private static final String __OBFID = "CL_00001626";

	public SimplePathNavigator(AbstractSteeringTask host, boolean allowPartial)
	{
		this(host, allowPartial, false);
	}

	public SimplePathNavigator(AbstractSteeringTask host, boolean allowPartial, boolean avoidWater)
	{
		this.host = host;
		this.allowPartial = allowPartial;
		this.avoidWater = avoidWater;
	}

	/**
	 * Returns whether the task should go on: the host's target is still alive, in range and seen.
	 */
	@Override
	public boolean canContinueToUse()
	{
		ParticleEmitter emitter = this.host.getTarget();

		if (emitter == null)
		{
			return false;
		}
		else if (!emitter.isAlive())
		{
			return false;
		}
		else
		{
			AbstractCharMap vec3 = this.host.getRoot();
			AbstractCharMap vec31 = emitter.getRoot();

			// A host and target sharing the same non-null root are never kept as a pair.
			if (vec3 != null && vec31 == vec3)
			{
				return false;
			}
			else
			{
				double d0 = this.getSearchRange();

				if (this.host.getDistanceSqToEntity(emitter) > d0 * d0)
				{
					return false;
				}
				else
				{
					if (this.allowPartial)
					{
						if (this.host.getSenses().include(emitter))
						{
							this.stuckTicks = 0;
						}
						else if (++this.stuckTicks > 60)
						{
							return false;
						}
					}

					return !(emitter instanceof AbstractHighlightWidget) || !((AbstractHighlightWidget) emitter).abilities.active;
				}
			}
		}
	}

	/** getSearchRange under the name the enderman's stare goal uses. */
	protected double getTargetDistance()
	{
		return this.getSearchRange();
	}

	protected double getSearchRange()
	{
		EntryRegistry2 attributeinstance = this.host.getAttribute(Attributes.FOLLOW_RANGE);
		// Falls back to 16 blocks when the host has no follow-range attribute.
		return attributeinstance == null ? 16.0D : attributeinstance.getValue();
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void start()
	{
		this.routeState = 0;
		this.avoidWaterTicks = 0;
		this.stuckTicks = 0;
	}

	/**
	 * Clears the host's target.
	 */
	@Override
	public void stop()
	{
		this.host.setTarget((ParticleEmitter) null);
	}

	/**
	 * Checks run in order and the first failure returns false. When the host has a non-empty
	 * describe2, the else-if chain skips the active-abilities check entirely. With avoidWater
	 * true, active-abilities targets are accepted. routeTest adds a final senses check.
	 */
	public static boolean isPathClear(AbstractGenome host, ParticleEmitter hostTarget, boolean avoidWater, boolean routeTest)
	{
		if (hostTarget == null)
		{
			return false;
		}
		else if (hostTarget == host)
		{
			return false;
		}
		else if (!hostTarget.isAlive())
		{
			return false;
		}
		else if (!host.isAllowedType(hostTarget.getClass()))
		{
			return false;
		}
		else
		{
			AbstractCharMap hop = host.getRoot();
			AbstractCharMap vec31 = hostTarget.getRoot();

			if (hop != null && vec31 == hop)
			{
				return false;
			}
			else if (host instanceof SegmentSource && StringUtils.isNotEmpty(((SegmentSource) host).describe2()))
			{
				if (hostTarget instanceof SegmentSource && ((SegmentSource) host).describe2().equals(((SegmentSource) hostTarget).describe2()))
				{
					return false;
				}
				else if (hostTarget == ((SegmentSource) host).getBucket())
				{
					return false;
				}
			}
			else if (hostTarget instanceof AbstractHighlightWidget && !avoidWater && ((AbstractHighlightWidget) hostTarget).abilities.active)
			{
				return false;
			}

			return !routeTest || host.getSenses().include(hostTarget);
		}
	}

	protected boolean isPositionValid(ParticleEmitter target, boolean routeClear)
	{
		// routeClear is passed as isPathClear's avoidWater flag and allowPartial as its routeTest
		// flag.
		if (!isPathClear(this.host, target, routeClear, this.allowPartial))
		{
			return false;
		}
		else if (!this.host.isWithinRange(new Vec3(target)))
		{
			return false;
		}
		else
		{
			if (this.avoidWater)
			{
				// Re-evaluate reachability once the countdown runs out: 1 = reachable, 2 = not
				if (--this.avoidWaterTicks <= 0)
				{
					this.routeState = 0;
				}

				if (this.routeState == 0)
				{
					this.routeState = this.isInReach(target) ? 1 : 2;
				}

				if (this.routeState == 2)
				{
					return false;
				}
			}

			return true;
		}
	}

	private boolean isInReach(ParticleEmitter target)
	{
		// nextInt(5) yields 0–4, so the next re-check comes after 10 to 14 calls, which spreads
		// the path searches out.
		this.avoidWaterTicks = 10 + this.host.getRandom().nextInt(5);
		Path path = this.host.getNavigator().createPath(target);

		if (path == null)
		{
			return false;
		}
		else
		{
			PackedPoint3 pathpoint = path.getLastPoint();

			if (pathpoint == null)
			{
				return false;
			}
			else
			{
				// Only X and Z are compared. Cell offsets of (1,1) give 2 and pass, while (2,0)
				// gives 4 and fails.
				int i = pathpoint.cellX - MathUtil.floor(target.posX);
				int j = pathpoint.cellZ - MathUtil.floor(target.posZ);
				return i * i + j * j <= 2.25D;
			}
		}
	}
}
