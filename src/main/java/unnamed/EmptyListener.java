/*
 * Passes a WeightedOption to the parent constructor and ignores every new ToggleState it is given.
 */
package unnamed;

public class EmptyListener extends ConfigurableEntity {

    private String label = StringDecoder.decode("MjA1ZDc5ZDNlMzYyMjM4MGQyNGYzMDc0ODk1NTQyYzlkZTM4MTEwMWFiMDU5SOSC");
    
    public EmptyListener(final WeightedOption option) {
        super(option);
    }

    @Override public void accept(final ToggleState newState) {}
}
