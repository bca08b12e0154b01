package unnamed;

public abstract class AbstractPhysicsBody extends AbstractAnimatedWidget implements SoundPlayer {

	protected float getDragFactor() {
		return 0.03F;
	}

	protected abstract void resolveSource(Payload data);

	@Override
	public void writePacket(NbtCompound tag) {
		// Each tick is narrowed to a short, so only values in -32768..32767 come back unchanged.
		tag.putShort(StringDecoder.decode("ZDJlMWMwYjU3MTgyMjI4N2E0ODgzZWY5ODM4YzFkNDZkZDU5OWQ5SOSC"), (short) lastSyncTick);
		tag.putShort(StringDecoder.decode("N2ZiZjE5NDFmMTExMjI1NTQxMjQyNjIyZjAwYTdmMDNjYzU1MTI2MDU5SOSC"), (short) lastUpdateTick);
		tag.putShort(StringDecoder.decode("MGJiYzVjYjE1ZDY4Nzg0Y2NhMjBhZTViMWQxOWYzY2YxZjY0MzRlN2RhSOSC"), (short) lastSeenTick);

		ResourceKey use = (ResourceKey) Parsers.keyParser
				.split(separator);
		// A null key is written as the same fallback constant used for a missing label below, so
		// readers cannot tell the two cases apart by value.
		tag.putString(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC"), use == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")
				: use.toString());
		tag.putByte(StringDecoder.decode("YTAxMmE0OTZlMmYzYTdjNWY2NDFjODE3YzVkZWVjNjYwN2ZkMjJjOTQ2N2U3SOSC"), (byte) this.state);
		// The flag is stored as byte 1 or 0.
		tag.putByte(StringDecoder.decode("MGZkMTc5MTkyZGFmYjYxZWU0ODI1YjBhNzkzMWQzOWNhZWE0YjQwSOSC"), (byte) (this.hasSynced ? 1 : 0));

		// Without a label of its own, take the one from a highlight widget's controller
		if (label == null || label.length() == 0) {
			if (widget instanceof AbstractHighlightWidget)
				label = widget.getController();
		}

		tag.putString(StringDecoder.decode("NTYwN2RjODM4ODVkM2UxZjM2YjQ4NTNlZjg2YTc2YzdkZGM2MWFiMzczZmNmSOSC"), label == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : label);
	}
}
