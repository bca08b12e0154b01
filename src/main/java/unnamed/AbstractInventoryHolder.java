package unnamed;

public abstract class AbstractInventoryHolder extends TileEntity implements ElementSource2, Resolver2 {
	private Inventory inventory = Inventory.logger;
	private static final String registryName = "CL_00002040";

	@Override
	public void load( NbtCompound nbt ) {
		super.load( nbt );
		this.inventory = Inventory.load( nbt );
	}

	@Override
	public void save( NbtCompound nbt ) {
		super.save( nbt );
		// Skipped when accept stored null, so nothing is written for the inventory then.
		if ( this.inventory != null ) this.inventory.save( nbt );
	}

	@Override
	public boolean isValid() {
		// Valid only when an inventory is set and it is not empty.
		return this.inventory != null && !this.inventory.isEmpty();
	}
	@Override
	public Inventory getInventory() {
		return this.inventory;
	}

	@Override
	public void accept( Inventory newInventory ) {
		this.inventory = newInventory;
	}

	@Override
	public ElementCollection getDisplayName() {
		return this.hasCustomName()
		? new TextComponent( getName() )
		: new FormattedText( getName() );
	}
}
