package unnamed;

public class FelineEntity
	extends AbstractEntity
{

	@Override
	public void readNbt(final NbtCompound nbt) {
		// Base fields are restored before this class reads its own keys.
		super.readNbt(nbt);
		apply(nbt.getInt(StringDecoder.decode("ZmVlNmUwOWQzODg3YjZiMWU0Mzg1MDdkMTAxMGZmNDIxMWU1ZDJmSOSC")));
		breedCooldown = nbt.getInt(StringDecoder.decode("NDdjZTU0OTNiMjYyOTlkNTY0NjJmNzIwMDFlYWZjYzg3NWQxYzlkN2Q3OWE2SOSC"));
	}

	protected String describe2() {
		return StringDecoder.decode("NWJhNzY1OGEyM2I3NTM3ZmYxZjZiOGVlYmVjMzEwNGZmZjU2OThiSOSC");
	}

	@Override
	protected String getAltKey() {
		return StringDecoder.decode("YTRhZTgyNTlkMTRhZTE1NDgxNmY4ZWM3MzIxOWJkYmI0NjMzNGZkOWMzMzJiSOSC");
	}

	@Override
	protected String getSoundKey() {
		return StringDecoder.decode("ZjI1NTBkMmNkYTgxODExZWJjOTkzYzY1ODViM2NiOGVmSOSC");
	}

	@Override
	protected String getTypeKey() {
		return StringDecoder.decode("NGM0ZGI4NDZiNzhlYmJmNjNlM2YyNWYyNzNhOTRjYjg1MzA4MGE0N2NmNGI1SOSC");
	}

	@Override
	public boolean accepts(final AbstractAnimatedWidget c) {
		// State 99 plays a sound and hits harder
		if (getState() == 99) {
			playSound(StringDecoder.decode("YTkyNDU5ZThmYzcyMjBjZDJhYWNjYzM4YjE5MmVlYWQ5MDQ3M2UySOSC"),
					1.0f,
					(random.nextFloat() - random.nextFloat()) * 0.2f + 1.0f);
			return c.receive(StyleModifier.from(this), 8.0f);
		}
		return c.receive(StyleModifier.from(this), 3.0f);
	}

	@Override
	public int getOffset() {
		// State 99 replaces the inherited offset with a fixed 8.
		return getState() == 99 ? 8 : super.getOffset();
	}

	@Override
	public boolean receive(final StyleModifier c, final float f) {
		// Ignored modifiers return false without ever reaching the base handler.
		return ignores(c) ? false : super.receive(c, f);
	}

	@Override
	protected void initialize() {
		dropItem(new ItemStack(ItemRegistry.LOOT_ITEM, 1), 0.0f);
	}

}
