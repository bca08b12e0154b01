/*
 * A Box built with the WOVEN material and the default handler. It has no collision box and renders
 * as a model, and detaching only refreshes the given snapshot.
 */
package unnamed;

import java.util.Random;

public class DefaultBiomeSource extends Box {
	private static final String classId = "CL_00000333";

	public DefaultBiomeSource() {
		super(Material.WOVEN);
		this.setHandler(Handlers.DEFAULT);
	}

	@Override
	public void detachPart(final World2 world, final Vec3 location, final KeyedStore state, final AbstractAnimatedWidget snapshot) {
		snapshot.refresh();
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	@Override
	public BoundingBox getCollisionBox(final World2 w, final Vec3 pos, final KeyedStore store) {
		return null;
	}

	@Override
	public boolean canRender() {
		return false;
	}

	@Override
	public EntryRegistry5 createChild(final KeyedStore state, final Random random, final int recursionDepth) {
		// The state, random and recursionDepth arguments are ignored, so every call returns
		// Items.STRING.
		return Items.STRING;
	}

	@Override
	protected boolean isEnabled2() {
		return true;
	}

	@Override
	public EnumBlockRenderType getRenderType() {
		return EnumBlockRenderType.MODEL;
	}
}
