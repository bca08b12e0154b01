package unnamed;

public class ChairModelRenderer extends ToggleState {
	/**
	 * Replaces ToggleState's update with an empty body, so updates do nothing here.
	 */
	@Override
	public void update() {
	}
}
