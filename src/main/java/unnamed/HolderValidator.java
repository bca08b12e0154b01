package unnamed;

public class HolderValidator extends AbstractSlot2 {
	private ConfigHolder holder;
	
	private static final String classId = "CL_00001617";

	public HolderValidator(ConfigHolder c) {
		super();
		this.holder = c;
		this.setIndex(5);
	}
	/**
	 * Valid only when loaded, open, inactive, without data, and with a qualifying player.
	 */
	@Override
	public boolean isValid() {
		ConfigHolder c = this.holder;
		if(!c.isLoaded()) {
			return false;
		} else if(c.hasData()) {
			return false;
		} else if(!c.isOpen) {
			return false;
		} else if(c.isActive) {
			return false;
		} else {
			AbstractHighlightWidget p = c.getPlayer();
			// False for a null player, one over 16.0 away, or one whose container is not a
			// BlockSlider.
			return p == null ? false : (c.distanceTo(p) > 16.0 ? false : p.container instanceof BlockSlider);
		}
	}
	@Override
	public void isEnabled() {
		this.holder.getController().stop();
	}
	@Override
	public void clear() {
		this.holder.setPlayer((AbstractHighlightWidget)null);
	}
}
