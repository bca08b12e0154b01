package unnamed;

public class StackHolder extends Box {
	
	private final PaletteColor storage;
	private static final String ID = "CL_00000268";
	
	public StackHolder(PaletteColor c) {
		super(BoxResources.DEFAULT_RESOURCE);
		this.storage = c;
		this.setHandler(BoxHandlers.DEFAULT_HANDLER);
	}
	
	/**
	 * Always returns the color given at construction; the store is never read.
	 */
	@Override
	public PaletteColor encodeColor(KeyedStore store) {
		return this.storage;
	}
}
