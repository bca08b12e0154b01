package unnamed;

import java.util.Random;

// Forwards its hooks to the wrapped behavior, passing the default store in place of the caller's where noted.
public class BlockBehaviorBase extends Box {

	@Override
	public boolean getCount(World2 world, Vec3 pos) {
		return behavior.getCount(world, pos);
	}

	@Override
	public void updateState(World2 world, Vec3 pos, KeyedStore store) {
		// Emits the burst before the wrapped update runs; both get defaultStore, so the caller's
		// store is never read.
		emitBurst(world, pos, defaultStore, Settings.MODE);
		behavior.updateState(world, pos, defaultStore);
	}

	@Override
	public void initEmitter(World2 world, Vec3 pos, KeyedStore store) {
		behavior.initEmitter(world, pos, defaultStore);
	}

	@Override
	public void attachPart(World2 world, Vec3 pos, AbstractAnimatedWidget widget) {
		behavior.attachPart(world, pos, widget);
	}

	@Override
	public void reset(World2 world, Vec3 pos, KeyedStore store, Random random) {
		// Unlike updateState, this passes the caller's store through unchanged.
		behavior.reset(world, pos, store, random);
	}

	@Override
	public boolean checkBounds(World2 world, Vec3 pos, KeyedStore store, AbstractHighlightWidget highlight, Direction direction, float x, float y, float z) {
		// The caller's direction and hit coordinates are dropped; the wrapped check always sees
		// Direction.DEFAULT at 0,0,0.
		return behavior.checkBounds(world, pos, defaultStore, highlight, Direction.DEFAULT, 0.0f, 0.0f, 0.0f);
	}

	@Override
	public void apply(World2 world, Vec3 pos, Explosion explosion) {
		behavior.apply(world, pos, explosion);
	}

	@Override
	public PaletteColor encodeColor(KeyedStore store) {
		return behavior.encodeColor(defaultStore);
	}


}
