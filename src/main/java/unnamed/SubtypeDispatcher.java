/*
 * Passes its WeightedOption to ConfigurableEntity and overrides accept, testing the incoming
 * ToggleState against StatefulToggle and TransformState independently.
 */
package unnamed;

public class SubtypeDispatcher extends ConfigurableEntity {

    public SubtypeDispatcher(WeightedOption c) {
        super(c);
    }

    @Override
    @Tagged({TransformState.class, StatefulToggle.class})
    public void accept(ToggleState c) {
        if (c instanceof StatefulToggle) {
            StatefulToggle toggle = (StatefulToggle) c;
        }

        if (c instanceof TransformState) {

        }
    }

}
