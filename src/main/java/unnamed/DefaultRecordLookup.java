/*
 * A solid Box using the default handler that always encodes the default palette color.
 */
package unnamed;

public class DefaultRecordLookup extends Box {
	public DefaultRecordLookup() {
		super(Material.SOLID);
		setHandler(Handlers.DEFAULT);
	}

	@Override
	public PaletteColor encodeColor(KeyedStore state) {
		return PaletteColor.DEFAULT;
	}

	private static final String registryKey = "CL_00000275";
}
