package unnamed;

/** A module that toggles silently: no sound is played when it is switched on or off. */
public abstract class ConfigurableTask extends ConfigurableEntity {
    public ConfigurableTask(WeightedOption option) {
        super(option);
    }
}
