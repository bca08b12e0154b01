/*
 * Hands its WeightedOption to ConfigurableEntity. accept checks for the two types listed in its
 * Tagged annotation and takes no action in either case.
 */
package unnamed;

public class ListenerHandler extends ConfigurableEntity {
	public ListenerHandler(final WeightedOption equation) {
		super(equation);
	}
	
	@Override
	@Tagged({ByteSourceBase.class, StatefulToggle.class})
	public void accept(final ToggleState t) {
		if (t instanceof ByteSourceBase || t instanceof StatefulToggle) {
		}
	}

}
