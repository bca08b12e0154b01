/*
 * Holds a widget and a boolean flag, both set by configure; isEnabled11 and isDisabled answer from
 * that stored flag.
 */
package unnamed;

public class FlagHolder2 extends ToggleState {

	private AbstractAnimatedWidget config;
	private boolean enabled15;

	public void configure(final AbstractAnimatedWidget config, final boolean enabled) {
		this.config = config;
		this.enabled15 = enabled;
		// Runs after both fields are stored; the flag read by the getters is this class's own
		// field, not the inherited toggle state.
		super.disable();
	}

	public AbstractAnimatedWidget getConfig() {
		return config;
	}

	public boolean isEnabled11() {
		return this.enabled15;
	}

	public boolean isDisabled() {
		return !this.enabled15;
	}

}
