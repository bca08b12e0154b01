/*
 * Wraps the inherited shouldExecute check so it is skipped and false is returned whenever the
 * guardian reports it cannot target.
 */
package unnamed;

class TrackerWrapper extends WanderGoal7 {
	private static final String CLASS_ID = "CL_00002207";
	final EntityGuardian entity;
	public TrackerWrapper(EntityGuardian entity) {
		super(entity, AbstractHighlightWidget.class, true);
		this.entity = entity;
	}
	
	@Override
	public boolean shouldExecute() {
		if(!this.entity.canTarget()) {
			return false;
		}
		return super.shouldExecute();
	}
}
