/*
 * Tile entity holding an Inventory that is loaded from and saved to NBT after the parent's own
 * data, and can be replaced through accept.
 */
package unnamed;

public abstract class AbstractInventoryHolder extends TileEntity implements ElementSource2, Resolver2 {
	private Inventory inventory = Inventory.EMPTY;
	private static final String registryName = "CL_00002040";

	@Override
	public void readNbt( NbtCompound nbt ) {
		super.readNbt( nbt );
		this.inventory = Inventory.load( nbt );
	}

	@Override
	public void writeNbt( NbtCompound nbt ) {
		super.writeNbt( nbt );
		// accept may store null, so saving is skipped instead of failing.
		if ( this.inventory != null ) this.inventory.save( nbt );
	}

	@Override
	public boolean isValid() {
		// A holder with an empty inventory is not valid.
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
	public ElementCollection getElements() {
		// Enabled holders expose their name as a TextComponent, disabled ones as FormattedText.
		return this.isEnabled()
		? new TextComponent( getName() )
		: new FormattedText( getName() );
	}
}
