package unnamed;

public class HandlerHolder  extends ToggleState {
    private ScaledImage handler;

    public void setHandler(ScaledImage handler) {
        this.handler = handler;
        // Called after the assignment, so the hook sees the new handler.
        super.onHandlerChanged();
    }

    public ScaledImage getHandler() {
        return this.handler;
    }
}
