/*
 * Always applies immediately, and applies whenever remaining is at least 1, whatever the level.
 */
package unnamed;

public class SingleRowRule extends ColorStyle {

	private static final String ID = "CL_00001527";
	
	public SingleRowRule(int id, ResourceKey key, boolean flag, int color) {
		super(id, key, flag, color);
	}
	
	@Override
	public boolean appliesImmediately() {
		return true;
	}
	
	@Override
	public boolean shouldApply(int remaining, int level) {
		return remaining >= 1;
	}

}
