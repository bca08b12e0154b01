/*
 * Holds one handler reference, and each store also calls the inherited disable().
 */
package unnamed;

public class HandlerHolder  extends ToggleState {
    private ScaledImage handler;

    public void setHandler(ScaledImage handler) {
        this.handler = handler;
        super.disable();
    }

    public ScaledImage getHandler() {
        return this.handler;
    }
}
