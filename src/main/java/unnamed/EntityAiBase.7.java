package unnamed;

public class EntityAiBase extends BoatEntity
{
	@Override
	protected void updateLevel(TimeLevel c)
	{
		super.updateLevel(c);

		// Chance per update is 5% while the phase is ACTIVE, otherwise 1%; a hit replaces whatever
		// is in slot 0.
		if (random.nextFloat() < (
				timer.getPhase() == Phase.ACTIVE ? 0.05f : 0.01f))
		{
            // One hit in three gives iron, the rest gold.
            if (random.nextInt(3) == 0)
                setSlot(0, new ItemStack(Items.IRON));
            else
                setSlot(0, new ItemStack(Items.GOLD));
		}
	}

	@Override
	public void writeTag(NbtCompound c)
	{
		super.writeTag(c);

		// Written only when true; readState calls the setter only on a true value, so a false flag
		// leaves the current state.
		if (isFull())
			c.setBoolean(
					StringDecoder.decode("NGFmZWU3YzZiM2FlZjE4ZDdjNzczZWVmODhjZDVhMTg3SOSC"),
					true);

		if (isSafe())
			c.setBoolean(
					StringDecoder.decode("MzI2ZmEwYjQ0M2NkZGJmNjEwZDFlNWQ1NjdmZTgxNDk5ZGJmYjc3NjU3SOSC"),
					true);

		// -1 marks "not ready"; readState ignores values of -1 or below and keeps the current
		// index.
		c.setInt(
				StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC"),
				isReady8() ? index : -1);

		c.setBoolean(
				StringDecoder.decode("MGI1ZDlkNGMxZjgxM2I2NjA2NjFkOWFmMDY4NWQ4NTFjY2E4MmNiZjZhYmY0SOSC"),
				isCompatible());
	}

	@Override
	public void readState(NbtCompound c)
	{
		super.readState(c);

		if (c.getBoolean(
				StringDecoder.decode("NGFmZWU3YzZiM2FlZjE4ZDdjNzczZWVmODhjZDVhMTg3SOSC")))
			setPressed(true);

		if (c.getBoolean(
				StringDecoder.decode("MzI2ZmEwYjQ0M2NkZGJmNjEwZDFlNWQ1NjdmZTgxNDk5ZGJmYjc3NjU3SOSC")))
			setEnabled6(true);

		if (c.hasKeyOfType(
				StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC"),
				99) &&
				c.getInt(
						StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC")) > -1)
			setIndex(
					c.getInt(
							StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC")));

		// Applied whether true or false, unlike the flags above.
		setSelected2(
				c.getBoolean(
						StringDecoder.decode("MGI1ZDlkNGMxZjgxM2I2NjA2NjFkOWFmMDY4NWQ4NTFjY2E4MmNiZjZhYmY0SOSC")));
	}
}
