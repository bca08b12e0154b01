/*
 * Listener that calls the submitter's isIdle() when accepted, then clears the bootstrap's current
 * screen.
 */
package unnamed;

class DelegateAdapter implements Listener4 {
	private static final String registryId = "CL_00001852";
	final AppBootstrap appBootstrap;

	DelegateAdapter(AppBootstrap c) {
		this.appBootstrap = c;
	}

	public void update(boolean accepted, int timestep) {
		if (accepted) {
			this.appBootstrap.getSubmitter().isIdle();
		}

		// Runs on every update, accepted or not.
		this.appBootstrap.setScreen((Screen)null);
	}

}
