package unnamed;

/**
 * The live broadcast service as the options hub asks for it: ready once a broadcast controller has
 * started its library, available once that controller has signed in. The game starts no
 * broadcast controller yet, so the hub shows the unavailable notice.
 */
public class ExternalService {
    private BroadcastController controller;

    public void setController(BroadcastController controller) {
        this.controller = controller;
    }

    public boolean isReady() {
        return this.controller != null && this.controller.libraryReady;
    }

    public boolean isAvailable() {
        return this.controller != null && this.controller.isStopped();
    }
}
