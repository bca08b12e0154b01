/*
 * Slot with index 5 that is always usable and, when detached, sets the world's sound trigger range
 * to 1.0 through an AmbientSoundTrigger cast.
 */
package unnamed;

class StateAdvancer extends AbstractSlot2 {
	private World state;
    private static final String __OBFID = "CL_00002200";

	final World world;

	public StateAdvancer(World world) {
		this.world = world;
		this.state = this.world;
		setIndex(5);
	}

	@Override
	public boolean canUse() {
		return true;
	}

	@Override
	public void onDetach() {
		((AmbientSoundTrigger) state.getSoundTrigger()).setRange(1.0D);
	}
}
