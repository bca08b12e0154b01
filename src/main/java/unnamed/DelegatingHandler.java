/*
 * Hands its WeightedOption requirement to ConfigurableEntity and ignores every ToggleState given
 * to accept.
 */
package unnamed;

public class DelegatingHandler extends ConfigurableEntity {

    public DelegatingHandler(WeightedOption requirement) {
        super(requirement);
    }

    @Override
    public void accept(ToggleState c) {
    }

}
