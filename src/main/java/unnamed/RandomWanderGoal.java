/*
 * Picks a nearby spot out of the open sky and walks the creature there, but only in daytime, on a
 * rare roll, and while the creature itself stands under open sky. canUse finds and stores the
 * target, then start hands it to the navigator at the given speed. The goal stays active until the
 * navigator reports done.
 */
package unnamed;

import java.util.Random;

public class RandomWanderGoal extends AbstractSlot2{

	private AbstractSteeringTask creature;
	private double targetX, verticalRange, minHeight, speed;
	private World2 world;
	

	private static final String CLASS_ID = "CL_00001583";

	public RandomWanderGoal(AbstractSteeringTask creature, double speed){
		this.creature = creature;
		this.speed = speed;
		this.world = creature.world;
		setIndex(1);
	}
	
	@Override
	public boolean canUse() {
		if ( !this.world.isDaytime() ) return false;
		if (!this.creature.isRareRoll()) return false;
		if (!this.world.canSeeSky(new Vec3(creature.posX,creature.getBoundingBox().minY,creature.posZ))) return false;
		else {
			Vec32 target = this.findRandomTarget();
			if(target == null) return false;
			this.targetX = target.xCoord;
			// These three fields hold the target's x, y and z in that order, whatever their names
			// say, and start passes them to moveTo in the same order.
			this.verticalRange = target.yCoord;
			this.minHeight = target.zCoord;
			return true;
		}
	}
	
	@Override
	public boolean canContinueToUse() {
		return !this.creature.getNavigator().isDone();
	}
	@Override
	public void start(){
		this.creature.getNavigator().moveTo(this.targetX, this.verticalRange, this.minHeight, this.speed);
	}
	
	// Tries up to ten random positions around the creature; null if none qualifies.
	private Vec32 findRandomTarget(){

		Random random = this.creature.getRandom();
		Vec3 origin = new Vec3(creature.posX,creature.getBoundingBox().minY,creature.posZ);

		for(int i = 0; i < 10; ++i){

			// nextInt(20) - 10 gives offsets from -10 to 9 on x and z, and nextInt(6) - 3 gives -3
			// to 2 on y.
			Vec3 candidate = origin.offset(random.nextInt(20) - 10, random.nextInt(6) - 3, random.nextInt(20) - 10);

			if(!this.world.canSeeSky(candidate) && this.creature.getCost(candidate) < 0.0F){ return new Vec32(candidate.getX(),candidate.getY(),candidate.getZ());
			}
		}
		return null;
	}

}
