/*
 * A Callable whose call returns the decoded form of a fixed constant.
 */
package unnamed;

import java.util.concurrent.Callable;

class DecodedStringTask implements Callable {

	private static final String lookupKey = "CL_00000634";

	final AppBootstrap bootstrap;

	DecodedStringTask(AppBootstrap bootstrap) {
		this.bootstrap = bootstrap;
	}

	public String getDecoded() {
		return StringDecoder.decode("ZjExODFiMmJmYTg0NTA3MTQ2Nzk0N2I1MDRmYzk0MzFjOWQ2OGJmMTk3SOSC");
	}

	@Override
	public Object call() {
		return this.getDecoded();
	}
}
