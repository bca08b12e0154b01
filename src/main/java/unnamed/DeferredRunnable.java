/*
 * Runnable that, when run, makes the network client of the handler given at construction handle a
 * disconnect.
 */
package unnamed;

class DeferredRunnable implements Runnable {

	private static final String classId = "CL_00001454";

	final ServerPlayHandler binder;

	DeferredRunnable(ServerPlayHandler binder) {
		this.binder = binder;
	}

	@Override
	public void run() {
		binder.networkClient.handleDisconnect();
	}
}
