/*
 * Idle-looking goal that starts when the owner's look helper has no target, or its target lies
 * under 1 or over 60 units away. It then aims the look helper at a random point within 16 units of
 * the owner on each axis.
 */
package unnamed;

import java.util.Random;

class RandomTargetGoal extends AbstractSlot2
{
	private Entity3 owner;
	private static final String registryKey = "CL_00002214";
	final Entity3 entity;

	public RandomTargetGoal(Entity3 par1)
	{
		this.entity = par1;
		this.owner = this.entity;
		this.setIndex(1);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean shouldExecute()
	{
		LookHelper var1 = this.owner.getLookHelper();

		if (!var1.isLooking())
		{
			return true;
		}
		else
		{
			double var2 = var1.getTargetX() - this.owner.posX;
			double var4 = var1.getTargetY() - this.owner.posY;
			double var6 = var1.getTargetZ() - this.owner.posZ;
			// Squared distance is compared against squared limits to skip a square root: 1.0 means
			// a distance of 1, and 3600.0 means 60.
			double var8 = var2 * var2 + var4 * var4 + var6 * var6;
			return var8 < 1.0D || var8 > 3600.0D;
		}
	}

	@Override
	public boolean isInterruptible()
	{
		return false;
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void start()
	{
		Random var1 = this.owner.getRandom();
		// nextFloat()*2-1 lies in [-1, 1), so each offset falls in [-16, 16); for example, a draw
		// of 0.75 gives 0.5*16 = +8.
		double var2 = this.owner.posX + (var1.nextFloat() * 2.0F - 1.0F) * 16.0F;
		double var4 = this.owner.posY + (var1.nextFloat() * 2.0F - 1.0F) * 16.0F;
		double var6 = this.owner.posZ + (var1.nextFloat() * 2.0F - 1.0F) * 16.0F;
		this.owner.getLookHelper().setTarget(var2, var4, var6, 1.0D);
	}
}
