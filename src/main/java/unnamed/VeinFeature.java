/*
 * When the config reports it is out of range, canUse finds a target from its origin and caches it,
 * start sends the navigator there, and the task runs until navigation is done.
 */
package unnamed;

public class VeinFeature extends AbstractSlot2 {
	
	private AbstractSteeringTask config;
	private static final String classId = "CL_00001598";
	
	private double offsetY;
	private double offsetX;
	private double offsetZ;
	private double spread;
	
	public VeinFeature(AbstractSteeringTask oresWrapper, double spread) {
		config = oresWrapper;
		this.spread = spread;
		this.setIndex(1);
	}

	@Override
	public boolean canUse() {
		if (config.isInRange()) {
			return false;
		}
		
		Vec3 obj = config.getOrigin();
		Vec32 nb = TargetUtils.findTargetFrom(config, 16, 7, new Vec32(obj.getX(), obj.getY(), obj.getZ()));
		// No target found means the task does not start.
		if (nb == null) {
			return false;
		}

		// start reads these cached coordinates after canUse succeeds.
		this.offsetX = nb.xCoord;
		this.offsetY = nb.yCoord;
		this.offsetZ = nb.zCoord;

		return true;
	}
	
	@Override
	public boolean canContinueToUse() {
		return !config.getNavigator().isDone();
	}

	@Override
	public void start() {
		config.getNavigator().moveTo(offsetX, offsetY, offsetZ, spread);
	}

}
