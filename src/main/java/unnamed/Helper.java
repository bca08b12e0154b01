package unnamed;

/**
 * The comparator item: the unpowered comparator's block item, which both comparator blocks drop
 * and give when picked.
 */
final class Helper {
	static final EntryRegistry5 EMPTY_STATE = EntryRegistry5.getByKey(BlockRegistry.IDLE_BLOCK);

	private Helper() {
	}
}
