package unnamed;

public class ClickSpeedModule extends ConfigurableEntity {
    private static final String NAME = "CLICKSPEED";
    public ClickSpeedModule(WeightedOption option) {
        super(option);
    }

    @Override
    @EventHandler(event = ByteSourceBase.class)
    public void applyClickSpeed(ToggleState event) {
        // Caps maxClicks at one; lower values, zero or negative, stay as they are.
        settings.maxClicks = Math.min(settings.maxClicks, 1);
    }
}
