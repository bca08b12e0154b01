/*
 * Holds a registry entry and an int and saves them to an NBT compound and loads them back.
 * writeData stores the entry under one key as its resolved key string. readData accepts that key
 * either as a string or as an int. getUpdatePacket reuses writeData, replaces the string with the
 * numeric registry id, and wraps the compound together with the position.
 */
package unnamed;

public class PacketWrapper extends TileEntity
{
	private RegistryEntry target;
	private int targetId;
	private static final String ID = "CL_00000356";

	public PacketWrapper(RegistryEntry target, int targetId)
	{
		this.target = target;
		this.targetId = targetId;
	}

	/**
	 * The empty constructor leaves target null until readData or setTarget fills it.
	 */
	public PacketWrapper() {}

	@Override
	public void writeData(NbtCompound c)
	{
		super.writeData(c);
		ResourceKey k = (ResourceKey)RegistryEntry.resolver.resolveValue(target);
		// When the resolver gives null for the target, a fixed fallback string is written instead,
		// so this key is always present.
		c.putString(StringDecoder.decode("ZmFiNWE3ODg2M2M1NTUyOWFkYWI2NDk3MDUzN2Y1NjIySOSC"), k == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : k.toString());
		c.putInt(StringDecoder.decode("NDEyZjI2MDQyM2ZiOTlmNGZjNmMzYTAzODI4ODg3ZmZkY2M5ODI5ZDIySOSC"), this.targetId);
	}

	@Override
	public void readData(NbtCompound c)
	{
		super.readData(c);
		// type 8: the target is stored by name; otherwise by numeric id
		if (c.hasKey(StringDecoder.decode("ZmFiNWE3ODg2M2M1NTUyOWFkYWI2NDk3MDUzN2Y1NjIySOSC"), 8))
		{
			this.target = RegistryEntry.getByName(c.getString(StringDecoder.decode("ZmFiNWE3ODg2M2M1NTUyOWFkYWI2NDk3MDUzN2Y1NjIySOSC")));
		}
		else this.target = RegistryEntry.getById(c.getInt(StringDecoder.decode("ZmFiNWE3ODg2M2M1NTUyOWFkYWI2NDk3MDUzN2Y1NjIySOSC")));
		this.targetId = c.getInt(StringDecoder.decode("NDEyZjI2MDQyM2ZiOTlmNGZjNmMzYTAzODI4ODg3ZmZkY2M5ODI5ZDIySOSC"));
	}

	@Override
	public Processor getUpdatePacket()
	{
		NbtCompound c = new NbtCompound();
		this.writeData(c);
		// The key is removed first so it ends up holding the int id rather than the string that
		// writeData put there.
		c.removeTag(StringDecoder.decode("ZmFiNWE3ODg2M2M1NTUyOWFkYWI2NDk3MDUzN2Y1NjIySOSC"));
		c.putInt(StringDecoder.decode("ZmFiNWE3ODg2M2M1NTUyOWFkYWI2NDk3MDUzN2Y1NjIySOSC"), RegistryEntry.getId(this.target));
		return new SerialRecord(this.pos, 5, c);
	}

	/**
	 * Both values are replaced together, and neither one is checked.
	 */
	public void setTarget(RegistryEntry target, int targetId)
	{
		this.target = target;
		this.targetId = targetId;
	}

	public RegistryEntry getTarget()
	{
		return this.target;
	}

	public int getTargetId()
	{
		return this.targetId;
	}
}
