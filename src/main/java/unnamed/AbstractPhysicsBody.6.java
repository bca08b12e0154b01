package unnamed;

public abstract class AbstractPhysicsBody extends AbstractAnimatedWidget implements SoundPlayer {

	@Override
	public void tryHandleIfUnset(NbtCompound c)
	{
		lastUpdateTick = c.getLong(StringDecoder.decode("ZDJlMWMwYjU3MTgyMjI4N2E0ODgzZWY5ODM4YzFkNDZkZDU5OWQ5SOSC"));
		lastSyncTick = c.getLong(StringDecoder.decode("N2ZiZjE5NDFmMTExMjI1NTQxMjQyNjIyZjAwYTdmMDNjYzU1MTI2MDU5SOSC"));
		lastSeenTick = c.getLong(StringDecoder.decode("MGJiYzVjYjE1ZDY4Nzg0Y2NhMjBhZTViMWQxOWYzY2YxZjY0MzRlN2RhSOSC"));
		// tag type 8 holds the kind as a string, otherwise it is stored as a byte id
		if (c.hasKey(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC"), 8)) {
			kind = BodyKind.byName(c.getString(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC")));
		} else {
			// Masking with 0xff reads the stored byte as unsigned, so ids 128 to 255 stay positive
			// instead of going negative.
			kind = BodyKind.byId(c.getByte(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC")) & 0xff);
		}
		variant = c.getByte(StringDecoder.decode("YTAxMmE0OTZlMmYzYTdjNWY2NDFjODE3YzVkZWVjNjYwN2ZkMjJjOTQ2N2U3SOSC")) & 0xff;
		hasSynced = c.getByte(StringDecoder.decode("MGZkMTc5MTkyZGFmYjYxZWU0ODI1YjBhNzkzMWQzOWNhZWE0YjQwSOSC")) == 1;
		emitterName = c.getString(StringDecoder.decode("NTYwN2RjODM4ODVkM2UxZjM2YjQ4NTNlZjg2YTc2YzdkZGM2MWFiMzczZmNmSOSC"));
		// An empty name becomes null, so getEmitter never looks it up.
		if (emitterName != null && emitterName.length() == 0) {
			emitterName = null;
		}
	}

	public ParticleEmitter getEmitter() {
		// The lookup runs only while no emitter is cached, so a null result is retried on the next
		// call.
		if( emitter == null && emitterName != null && emitterName.length() > 0) {
			this.emitter = registry.get(emitterName);
		}
		return  emitter;
	}


}
