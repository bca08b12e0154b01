/*
 * A solid Box using the default handler whose encodeColor always returns its constructor's
 * PaletteColor, ignoring the store.
 */
package unnamed;

public class StackHolder extends Box {
	
	private final PaletteColor storage;
	private static final String ID = "CL_00000268";
	
	public StackHolder(PaletteColor c) {
		super(Material.SOLID);
		this.storage = c;
		this.setHandler(Handlers.DEFAULT_HANDLER);
	}
	
	@Override
	public PaletteColor encodeColor(KeyedStore store) {
		return this.storage;
	}
}
