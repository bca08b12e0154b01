/*
 * Switches a StatefulToggle on when it is active and targets an IndexedDescriptor whose descriptor
 * is Labels.FOURTH; any other toggle is left as it was.
 */
package unnamed;

public class ActivationHandler extends ConfigurableEntity {

	public ActivationHandler(WeightedOption option) {
		super(option);
	}

	@Override
	@Tagged(StatefulToggle.class)
	public void accept(ToggleState state) {
		StatefulToggle toggle = (StatefulToggle) state;
		try {
			if (toggle.isActive() && toggle.getTarget() instanceof IndexedDescriptor
					&& ((IndexedDescriptor) toggle.getTarget()).getDescriptor() == Labels.FOURTH) { // which action counts is chosen for this build
				toggle.setEnabled(true);
			}
		} catch (ClassCastException ignored) {
			;
		}
	}
}
