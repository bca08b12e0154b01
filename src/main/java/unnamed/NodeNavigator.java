/*
 * Keeps steering the entity straight at the last target each tick once a path is done or none was
 * found. Both createPath overloads record that target, and tick clears it on arrival.
 */
package unnamed;

public class NodeNavigator extends VoxelRayTracer {
	
	private Vec3 target;
	
	public NodeNavigator(AbstractGenome params, World2 world) {
		super(params, world);
	}

	@Override
	public Path createPath(Vec3 target) {
		this.target = target;
		return super.createPath(target);
	}

	@Override
	public Path createPath(AbstractAnimatedWidget targetEntity) {
		target = new Vec3(targetEntity);
		return super.createPath(targetEntity);
	}
	
	@Override
	public boolean moveTo(AbstractAnimatedWidget targetEntity, double speed) {
		Path path = createPath(targetEntity);
		if(path != null) {
			return moveTo(path, speed);
		} else {
			// No path found: remember the target and walk straight towards it in tick()
			target = new Vec3(targetEntity);
			this.speed = speed;
			return true;
		}
	}
	
	@Override
	public void tick() {
		if(!isDone()) {
			super.tick();
		} else if(target != null) {
			// Compared with squared distances, so the target counts as reached within one entity
			// width.
			double achievedRadius = entity.width*entity.width;
			
			// Above the target, distance is re-measured at the entity's floored height, so
			// standing over the target also counts as arrival.
			if(entity.getDistanceSq(target.getX(), target.getY(), target.getZ()) >= achievedRadius && 
				(entity.posY <= target.getY() || entity.getDistanceSq(target.getX(), MathUtil.floor(entity.posY), target.getZ()) >= achievedRadius)) {
				entity.getMoveControl().setTarget(target.getX(), target.getY(), target.getZ(), speed);
			} else {
				target = null;
			}
		}
	}

	private static final String CLASS_ID = "CL_00002245";
}
