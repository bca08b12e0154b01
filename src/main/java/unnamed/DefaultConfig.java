/*
 * Constructor clears the inherited isChild flag, so every instance starts as non-child.
 */
package unnamed;

public class DefaultConfig extends ModelBase {
    public DefaultConfig() {
        isChild = false;
    }
}
