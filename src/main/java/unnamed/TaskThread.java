/*
 * Named thread that, once started, calls refresh on the store held by its owning
 * TokenRefreshThread.
 */
package unnamed;

class TaskThread
extends Thread {
    private static final String classId = "CL_00001810";
    final TokenRefreshThread tokenRefresher;

    TaskThread(TokenRefreshThread owner, String name) {
        super(name);
        this.tokenRefresher = owner;
    }

    @Override
    public void run() {
        this.tokenRefresher.store.refresh();
    }
}
