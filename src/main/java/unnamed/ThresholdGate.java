package unnamed;

/**
 * Slot that, while the context's environment is not enabled, picks the nearby
 * step and restricts the context's tracer around it.
 */
public class ThresholdGate extends AbstractSlot2 {
	/**
	 * The task this slot works for.
	 */
	private AbstractSteeringTask context;
	/**
	 * The step found near the context's position, or null if none.
	 */
	private DirectionalStep step;
	/**
	 * The archetype id for this slot type.
	 */
	private static final String ID = "CL_00001610";

	/**
	 * Creates a new instance for the given context.
	 * 
	 * @param c This object's occupant.
	 */
	public ThresholdGate(final AbstractSteeringTask c) {
		super();
		this.context = c;
		// Only contexts with a voxel tracer are supported.
		if (!(c.getTracer() instanceof VoxelRayTracer)) {
			throw new IllegalArgumentException(StringDecoder.decode("YjY3ZTAxMmRiYjM4Yjc0NGIwZDg5OTAwOTA1OTlhOGUxZDJhMDA0YWY2Y2Y1SOSC"));
		}
	}

	@Override
	public boolean canTrigger() {
		// Nothing to do while the environment is enabled.
		if (this.context.environment.isEnabled()) {
			return false;
		}
		Vec3 pos = new Vec3(this.context);
		// Find the nearest target around the current position
		AbstractAnimatedWidget target = this.context.environment.getBounds().findTarget(pos, 16);
		if (target == null) {
			return false;
		}
		this.step = target.computeStep(pos);
		// The limit is written squared, 1.5 * 1.5 = 2.25, and a null step never triggers.
		return this.step == null ? false : (this.step.measure(pos) < 1.5 * 1.5);
	}

	@Override
	public boolean isBlocked() {
		// Reads the step chosen by the last canTrigger call.
		return this.context.environment.isEnabled() ? false : (!this.step.hasRoom() && this.step.canEnter(new Vec3(this.context)));
	}

	/**
	 * The casts hold because the constructor rejects any other tracer type.
	 */
	@Override
	public void applyShape() {
		((VoxelRayTracer) this.context.getTracer()).setActive(false);
		((VoxelRayTracer) this.context.getTracer()).setSolid(false);
	}

	@Override
	public void clear() {
		((VoxelRayTracer) this.context.getTracer()).setActive(true);
		((VoxelRayTracer) this.context.getTracer()).setSolid(true);
		// Undoes both flags that applyShape turned off, and drops the step so the next canTrigger
		// picks one afresh.
		this.step = null;
	}

	@Override
	public void onDetach() {
		this.step.onDetach();
	}
}
