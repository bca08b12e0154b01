/*
 * Lets the holder stay put while a nearby player has a BlockSlider container open; usable only
 * when the holder is alive, out of water, on the ground and not active, and starting halts its
 * navigation.
 */
package unnamed;

public class HolderValidator extends AbstractSlot2 {
	private ConfigHolder holder;
	
	private static final String classId = "CL_00001617";

	public HolderValidator(ConfigHolder c) {
		super();
		this.holder = c;
		this.setIndex(5);
	}
	@Override
	public boolean canUse() {
		ConfigHolder c = this.holder;
		if(!c.isAlive()) {
			return false;
		} else if(c.isInWater()) {
			return false;
		} else if(!c.onGround) {
			return false;
		} else if(c.isActive) {
			return false;
		} else {
			AbstractHighlightWidget p = c.getPlayer();
			// A missing player, or one more than 16.0 away, makes the slot unusable.
			return p == null ? false : (c.distanceTo(p) > 16.0 ? false : p.openContainer instanceof BlockSlider);
		}
	}
	@Override
	public void start() {
		this.holder.getNavigator().stop();
	}
	@Override
	public void stop() {
		// Clearing the player means canUse fails until a player is set again.
		this.holder.setPlayer((AbstractHighlightWidget)null);
	}
}
