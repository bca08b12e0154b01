package unnamed;

public class ChairModelRenderer extends ToggleState {
	/**
	 * Replaces ToggleState's disable with an empty body, so disabling does nothing here.
	 */
	@Override
	public void disable() {
	}
}
