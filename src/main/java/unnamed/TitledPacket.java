/*
 * Sets a title and description on a TokenHolder, then validates and resets it during construction;
 * both overrides only call the superclass.
 */
package unnamed;

public class TitledPacket extends TokenHolder {

    public TitledPacket(String title, String description) {
        super();
        setTitle(title);
        setDescription(description);
        validate();
        reset();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void validate() {
        super.validate();
    }
}
