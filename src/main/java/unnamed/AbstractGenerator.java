package unnamed;

import java.util.Random;

public abstract class AbstractGenerator {

	/**
	 * Each instance gets its own store at construction, returned by getState.
	 */
	protected KeyedStore state = StoreFactory.instance.newStore();
	private static final String classId = "CL_00000512";
	
	protected AbstractGenerator() {}
	
	public abstract void generate(Random random, int a, int b, int c, boolean d);

	public KeyedStore getState() {
		return this.state;
	}
	
}
