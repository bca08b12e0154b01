/*
 * Pairs an Enchantment with a slot index, passing the enchantment's weight to IntHolder.
 */
package unnamed;

public class IndexedSlot extends IntHolder {
	public final Enchantment owner;
	public final int level;
	private static final String CLASS_ID = "CL_00000115";

	public IndexedSlot(Enchantment owner, int slotIndex) {
		super(owner.getWeight());
		this.owner = owner;
		this.level = slotIndex;
	}
}
