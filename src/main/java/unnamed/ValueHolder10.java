/*
 * Keeps a Processor with an enabled flag on top of ToggleState.
 */
package unnamed;

public class ValueHolder10 extends ToggleState {
	private Processor holder;

	private boolean enabled19;

	public void set(boolean enabled, Processor holder) {
		this.enabled19 = enabled;
		this.holder = holder;
		// Assigning both values through set also leaves the inherited toggle disabled.
		super.disable();
	}

	public Processor getHolder() {
		return holder;
	}

	public boolean isEnabled13() {
		return enabled19;
	}

	public void setHolder(Processor holder) {
		this.holder = holder;
	}

	public void setEnabled7(boolean enabled) {
		this.enabled19 = enabled;
	}
}
