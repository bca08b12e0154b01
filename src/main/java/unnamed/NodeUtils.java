package unnamed;

/**
 * Module that makes the add-on HUD see-through: while it is on, the HUD list draws its backdrop
 * with this alpha and its text with 64 more. It is kept out of the module list itself.
 */
public class NodeUtils extends ConfigurableEntity {
    /** The backdrop alpha, copied from the setting each time the module list refreshes this module. */
    public static int alpha = 100; // chosen for this build

    private final String alphaKey = "ALPHA"; // setting key chosen for this build

    public NodeUtils(WeightedOption option) {
        super(option);
        // At most 191, so the text's alpha + 64 stays a valid channel.
        settings.put(alphaKey, new ExposedValue<>(alphaKey, alpha, "Backdrop alpha", 1, 0, 191)); // step, least, most: chosen for this build
    }

    @Override
    public void refresh() {
        alpha = ((Number) settings.get(alphaKey).getValue()).intValue();
    }

    @Override
    public void accept(ToggleState state) {
    }
}
