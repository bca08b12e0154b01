/*
 * Holds a spawner, an options compound and a name alongside the integer kept by IntHolder. The
 * two-argument constructor reads all three values from a compound, and createDefaults writes them
 * back under the same three keys.
 */
package unnamed;

public class SettingsHolder2 extends IntHolder {
	final NbtCompound options;
	final String name;

	private static final String ResourceLocation3 = "CL_00000130";

	final AbstractSpawner spawner;

	public SettingsHolder2(AbstractSpawner spawner, NbtCompound options) {
		// The nested compound, string and int are read under the same keys that createDefaults
		// later writes, so the stored values can be read back.
		this(spawner, options.getCompound(StringDecoder.decode("NTRjMGNhMWQ5N2M4NDU2YTNmZmIxODk3NTIxYzc3NjRkYjZkZDI5NTZjSOSC")), options.getString(StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC")), options.getInt(StringDecoder.decode("OGRkYzNiNjNjMTdmYTYyMzgyODZjM2I0NGZiM2Y1YWVhNTkySOSC")));
	}

	public SettingsHolder2(AbstractSpawner spawner, NbtCompound options, String name) {
		// Without a registry id, the inherited value defaults to 1.
		this(spawner, options, name, 1);
	}

	private SettingsHolder2(AbstractSpawner spawner, NbtCompound options, String name, int registryId) {
		super(registryId);
		this.spawner = spawner;
		// The name must not be null here. When it matches the marker string, it is replaced by the
		// entity class's simple name, looked up from the int in options, or by a fixed string if
		// options is null.
		if(name.equals(StringDecoder.decode("ODU3ZGYzOWUxOWM1ZDMwNjYzYjllYjM2NWI2MGVjMWJlSOSC")))
	      {
	        if(options != null)
	        {
	          name = ColorUtil.getEntityType(options.getInt(StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC"))).getSimpleName();
	        }
	        else
	        {
	          name = StringDecoder.decode("YTYyMTZjYzU0NmU0MTcwMmE1ZTM3MGE4YTM0MDM1MDYzMGFiN2MyOTBiYmJkSOSC");
	        }
	      }
	      this.options = options;
	      this.name = name;
	}

	public NbtCompound createDefaults() {
		NbtCompound compound = new NbtCompound();
		compound.put(StringDecoder.decode("NTRjMGNhMWQ5N2M4NDU2YTNmZmIxODk3NTIxYzc3NjRkYjZkZDI5NTZjSOSC"), options);
		compound.put(StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC"), name);
		// value comes from IntHolder and holds the registry id given to the constructor.
		compound.put(StringDecoder.decode("OGRkYzNiNjNjMTdmYTYyMzgyODZjM2I0NGZiM2Y1YWVhNTkySOSC"), value);
		return compound;
	}
}
