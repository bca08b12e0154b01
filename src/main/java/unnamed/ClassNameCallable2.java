/*
 * Callable that returns the canonical name of the runtime class of the generator it wraps.
 */
package unnamed;

import java.util.concurrent.Callable;

class ClassNameCallable2 implements Callable {
	private static final String classId = "CL_00000508";

	final StructureGenerator4 generator;

	ClassNameCallable2(
			StructureGenerator4 generator) {
		this.generator = generator;
	}

	public String getTargetName() {
		// getCanonicalName gives null for anonymous or local classes, so call can return null.
		return generator.getClass().getCanonicalName();
	}

	@Override
	public Object call()
	 {
		return getTargetName();
	}

}
