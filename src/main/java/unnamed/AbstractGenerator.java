package unnamed;

import java.util.Random;

public abstract class AbstractGenerator {

	/**
	 * The block state chosen by the last generate call; air until then.
	 */
	protected KeyedStore state = Blocks.AIR.getDefaultState();
	private static final String classId = "CL_00000512";
	
	protected AbstractGenerator() {}
	
	public abstract void generate(Random random, int a, int b, int c, boolean d);

	public KeyedStore getState() {
		return this.state;
	}
	
}
