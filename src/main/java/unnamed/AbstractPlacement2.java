/*
 * Abstract block base that starts active, clears its world position after emitter setup, and
 * answers stack checks through the tile entity at that position.
 */
package unnamed;

public abstract class AbstractPlacement2 extends Box implements Lookup {

	private static final String CLASS_ID = "CL_00000193";

	protected AbstractPlacement2(Material flags) {
		super(flags);
		// flag inherited from Box
		this.active = true;
	}

	public int getOrder() {
		return -1;
	}

	@Override
	public void initEmitter(World2 world, Vec3 pos, KeyedStore store) {
		super.initEmitter(world, pos, store);
		world.clearAt(pos);
	}

	@Override
	public boolean canStack(World2 world, Vec3 pos, KeyedStore store, int first, int second) {
		super.canStack(world, pos, store, first, second);
		TileEntity tileEntity = world.getTileEntity(pos);
		// No tile entity means no stacking; otherwise its client-event handler decides from both
		// integers.
		return tileEntity == null ? false : tileEntity.receiveClientEvent(first, second);
	}
}
