/*
 * Named thread whose body runs the bootstrap's static main loop.
 */
package unnamed;

final class WorkerThread extends Thread {
   private static final String registryId = "CL_00000829";

	WorkerThread(String nameIn) {
		super(nameIn);
	}

	public void run() {
		AppBootstrap.runLoop();
	}
}
