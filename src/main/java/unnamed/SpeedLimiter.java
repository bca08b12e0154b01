package unnamed;

public class SpeedLimiter
{
	/**
	 * The emitter to restrict
	 */
	private ParticleEmitter target;
	/**
	 * The amount of steps for which the emitter hasn't moved
	 */
	private int stepCount;
	/**
	 * The last recorded velocity
	 */
	private float currentSpeed;
	private static final String CLASS_ID = "CL_00001570";

	/**
	 * Constructs a new speed restriction
	 * @param target The emitter to restrict
	 */
	public SpeedLimiter(ParticleEmitter target)
	{
		this.target = target;
	}

	/**
	 * Runs the rule
	 */
	public void tick()
	{
		double motionX = target.posX - target.prevX;
		double motionZ = target.posZ - target.prevZ;

		// Compares the squared horizontal distance, so no square root is needed; the threshold is
		// about 0.0005 squared.
		if (motionX * motionX + motionZ * motionZ > 2.500000277905201E-7)
		{
			// Start from scale, then move it toward velocity by at most 75.
			target.bodyYaw = target.yaw;

			//Limit the change towards the velocity
			target.bodyYaw = clampDelta(target.bodyYaw, target.headYaw, 75.0F);

			//Update the last velocity
			currentSpeed = target.headYaw;
			// Moving restarts the stationary countdown. When still for more than 10 steps, the
			// allowed gap shrinks: step 15 allows 37.5, and from step 20 it is 0, so scale2 equals
			// velocity.
			stepCount = 0;
		}
		else
		{
			//Default interval
			float S = 75.0F;

			//Detect a large change in velocity
			if (Math.abs(target.headYaw - currentSpeed) > 15)
			{
				//Reset step counter
				stepCount = 0;

				//Remember the new velocity
				currentSpeed = target.headYaw;
			}
			//Check for expired counters
			else if (++stepCount > 10)
			{
				//Calculate interval based on the time not moving
				S *= Math.max(1.0F - (stepCount - 10) / 10.0F, 0.0F);
			}

			//Limit the change relative to the velocity
			target.bodyYaw = clampDelta(target.headYaw, target.bodyYaw, S);
		}
	}

	/**
	 * Limits the maximum change in speed according to the interval
	 * @param X The speed to modify
	 * @param Y The baseline speed
	 * @param interval The max change in speed
	 * @return X moved towards Y by at most the interval
	 */
	private float clampDelta(float X, float Y, float interval)
	{
		//Get the delta
		float delta = MathUtil.wrapDegrees(X - Y);

		//Limit delta to interval
		if (delta < -interval)
		{
			delta = -interval;
		}
		// A wrapped gap within the interval yields Y. An interval of 0 returns X unchanged.
		if (delta >= interval)
		{
			delta = interval;
		}

		//Return X as a delta of Y with max interval
		return X - delta;
	}
}
