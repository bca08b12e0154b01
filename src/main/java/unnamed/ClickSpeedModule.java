package unnamed;

public class ClickSpeedModule extends ConfigurableEntity {
    private static final String NAME = "CLICKSPEED";
    public ClickSpeedModule(WeightedOption option) {
        super(option);
    }

    @Override
    @Tagged(ByteSourceBase.class)
    public void accept(ToggleState event) {
        // Caps the use delay at one; lower values, zero or negative, stay as they are.
        bootstrap.rightClickDelay = Math.min(bootstrap.rightClickDelay, 1);
    }
}
