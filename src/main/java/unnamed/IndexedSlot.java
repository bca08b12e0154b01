package unnamed;

public class IndexedSlot extends IntHolder {
	public final Enchantment owner;
	public final int id;
	private static final String CLASS_ID = "CL_00000115";

	public IndexedSlot(Enchantment owner, int slotIndex) {
		// Copies the owner's value at construction time.
		super(owner.getValue());
		this.owner = owner;
		this.id = slotIndex;
	}
}
