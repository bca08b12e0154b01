package unnamed;

/**
 * Each lookup takes a Vec3 position; no method here accepts a value to store.
 */
public interface BlockAccessor {
	TileEntity getTile(Vec3 vec3);

	int getLightLevel(Vec3 vec3, int i);

	KeyedStore getBlockState(Vec3 vec3);

	boolean isAir(Vec3 vec3);

	Biome getBiome(Vec3 vec3);

	boolean isEmpty();

	int getPowerTo(Vec3 vec3, Direction direction);

	Listener2 getListener();

	/** The power the block at pos drives straight into the block the way of side from it. */
	default int getDirectSignal(Vec3 pos, Direction side) {
		KeyedStore state = this.getBlockState(pos);
		return state.getBlock().getStrongPower(this, pos, state, side);
	}

	/** = getBlockState. */
	default KeyedStore getState(Vec3 pos) {
		return this.getBlockState(pos);
	}
}
