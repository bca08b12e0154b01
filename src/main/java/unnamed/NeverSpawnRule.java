/*
 * A BlockSlider tied to one sheep, whose interaction check rejects every widget.
 */
package unnamed;

class NeverSpawnRule extends BlockSlider
{
	private static final String classId = "CL_00001649";
	final Sheep sheep;
	
	NeverSpawnRule(final Sheep sheep) {
		super();
		this.sheep = sheep;
	}
	
	@Override
	public boolean canInteractWith(final AbstractHighlightWidget widget) {
		return false;
	}
}
