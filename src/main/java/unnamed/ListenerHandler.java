package unnamed;

public class ListenerHandler extends ConfigurableEntity {
	public ListenerHandler(final WeightedOption equation) {
		super(equation);
	}
	
	@Override
	@Listen({ByteSourceBase.class, StatefulToggle.class})
	public void onEvent(final ToggleState t) {
		if (t instanceof ByteSourceBase || t instanceof StatefulToggle) {
		}
	}

}
