package unnamed;

/**
 * Callback receiving a flag and a slot index.
 */
public interface Listener4 {
	void update(boolean isRemovingItemStackFromSlot, int slot);
}
