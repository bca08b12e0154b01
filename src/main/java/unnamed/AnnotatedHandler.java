/*
 * Passes its constructor argument to the parent and, on each event, logs only when the inherited
 * logger is enabled.
 */
package unnamed;

public class AnnotatedHandler extends ConfigurableEntity {

    public AnnotatedHandler(WeightedOption c) {
        super(c);
    }

    @Override
    @Handles(value = ByteSourceBase.class)
    public void onEvent(ToggleState event) {
        if (logger.enabled) {
            logger.info();
        }
    }
}
