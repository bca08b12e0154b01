/*
 * Caches chunk objects by their packed x/z key in a hash map and keeps them in a list, in step
 * with each other. A request first tries the map, then the sampler's stored copy, then the
 * fallback source, and finally a shared empty chunk. Requested coordinates can be queued for
 * unloading; tickPending drains that queue a batch at a time, saving, closing and dropping each
 * chunk. The remaining interface calls are forwarded to the fallback.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkCache2 implements BlockAccess {

	private static final Logger logger = LogManager.getLogger();
	/**
	 * Keys of chunks queued for unloading; getChunk removes a key, so a chunk requested again is
	 * no longer unloaded by tickPending.
	 */
	private Set pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap());
	private BTreeNodeBalancer emptyChunk;
	private BlockAccess fallback;
	private Sampler sampler;
	public boolean enabled = true;
	/**
	 * Holds the same chunks as chunkList: getChunk adds to both and tickPending removes from both,
	 * so they must be changed together.
	 */
	private LongHashMap chunkMap = new LongHashMap();
	private List chunkList = Lists.newArrayList();
	private BatchFlusher flusher;
	private static final String CLASS_TAG = "CL_00001436";

	public ChunkCache2(BatchFlusher c, Sampler c1, BlockAccess c2) {
		// Built at 0,0 and shared; getChunk stores this one object under any coordinates it cannot
		// load or generate.
		this.emptyChunk = new SeedPlacement(c, 0, 0);
		this.flusher = c;
		this.sampler = c1;
		this.fallback = c2;
	}

	@Override
	public boolean isInRange(int i, int i1) {
		return this.chunkMap.containsKey(ChunkKeys.pack(i, i1));
	}

	public List getChunks() {
		return this.chunkList;
	}

	/**
	 * When the dimension keeps a spawn area, its spawn chunks are skipped; otherwise any
	 * coordinates are queued.
	 */
	public void queueChunk(int i, int i1) {
		// chunks of the spawn area are never queued while the dimension keeps one
		if (this.flusher.dimension.hasSpawnArea()) {
			if (!this.flusher.isSpawnChunk(i, i1)) {
				this.pendingKeys.add(ChunkKeys.pack(i, i1));
			}
		} else {
			this.pendingKeys.add(ChunkKeys.pack(i, i1));
		}

	}

	public void queueAllChunks() {
		for (BTreeNodeBalancer c : (List<BTreeNodeBalancer>) this.chunkList) {
			this.queueChunk(c.xPosition, c.zPosition);
		}
	}

	/**
	 * Order matters: the pending key is cleared before lookup, then load, generate, empty.
	 * Example: (3,-2) missing, sampler gives null, fallback present, so fallback.getSlot(3,-2)
	 * builds it; if that throws, the coordinates, packed key and fallback description go into an
	 * ErrorInfo thrown as ProtocolException.
	 */
	public BTreeNodeBalancer getChunk(int i, int i1) {
		long l = ChunkKeys.pack(i, i1);

		this.pendingKeys.remove(Long.valueOf(l));
		BTreeNodeBalancer c = (BTreeNodeBalancer) this.chunkMap.get(l);
		if (c == null) {

			c = this.loadChunk(i, i1);
			if (c == null) {
				if (this.fallback == null) {
					c = this.emptyChunk;
				} else {
					try {
						c = this.fallback.getSlot(i, i1);
					} catch (Throwable throwable) {
						ErrorInfo c1 = ErrorInfo.create(throwable,
								StringDecoder.decode("ZmNkNzAyZDI1YTQ3MGIxMmVhNjU2MjQ3OTRmZTJkODEzYWYwYTllM2UwMTMxSOSC"));
						CrashSection c2 = c1.addCategory(
								StringDecoder.decode("YzcyOTQxMDI5ODc2MWM5NjQwYTg1OWIzNTViYzlkNDRiZmQ5ZDAzSOSC"));

						c2.addSection(StringDecoder.decode("MTc2NjQyZjQ0NGVhNDIyZjgzYTE1MzBmYTcwMDVhODBkSOSC"),
								String.format(StringDecoder.decode("Y2NmMmJiYTZhODRmOWEyODBjMGE4MWY5OTY3MDNmNzcwYzA2YTJjSOSC"),
										new Object[] { Integer.valueOf(i), Integer.valueOf(i1) }));
						c2.addSection(StringDecoder.decode("ODAxNTM3NThhYTI2MmEzMGY1YmNkMGQ2YWExZjc1MTI0OWVlSOSC"),
								Long.valueOf(l));
						c2.addSection(StringDecoder.decode("MTczMjMwYjM2ZDIwZjJkNjJlYjFjYzZjOWRiNzU0NzJjYmQxSOSC"),
								this.fallback.describe());
						throw new ProtocolException(c1);
					}
				}
			}

			// Every newly obtained chunk, the empty one included, is registered in both
			// collections before being attached to this cache.
			this.chunkMap.put(l, c);
			this.chunkList.add(c);
			c.isEnabled();
			c.attach(this, this, i, i1);
		}

		return c;
	}

	@Override
	public BTreeNodeBalancer getSlot(int i, int i1) {
		BTreeNodeBalancer c = (BTreeNodeBalancer) this.chunkMap.get(ChunkKeys.pack(i, i1));

		// A missing chunk is neither loaded nor cached when the cache is disabled and no spawn
		// search is running; the empty chunk is returned instead.
		return c == null ? (!this.flusher.isFindingSpawn() && !this.enabled ? this.emptyChunk : this.getChunk(i, i1)) : c;
	}

	/**
	 * Returns null when there is no sampler or loading fails (logged), letting getChunk fall
	 * through to generation; a loaded chunk is stamped with the total time and handed to the
	 * fallback.
	 */
	private BTreeNodeBalancer loadChunk(int i, int i1) {
		if (this.sampler == null) {
			return null;
		} else {
			try {
				BTreeNodeBalancer c = this.sampler.load(this.flusher, i, i1);

				if (c != null) {
					c.save(this.flusher.getTotalTime());
					if (this.fallback != null) {
						this.fallback.setSlot(c, i, i1);
					}
				}

				return c;
			} catch (Exception exception) {
				ChunkCache2.logger.error(StringDecoder.decode("OTkwNzkzMjc4ZGExNTBhMTY1NzdhOTY0ZjUzZjQ4ODk1OTNhMzc4SOSC"),
						exception);
				return null;
			}
		}
	}

	private void saveChunk(BTreeNodeBalancer c) {
		if (this.sampler != null) {
			try {
				this.sampler.write(this.flusher, c);
			} catch (Exception exception) {
				ChunkCache2.logger.error(StringDecoder.decode("ZDM5Mjg2YTAzZjExOGE3YjA5N2NiMTFhODg2YjUxZTEzYWY5SOSC"),
						exception);
			}

		}
	}

	/**
	 * Stamps the chunk with the total time before the sampler flushes it; a LoadException is
	 * logged, not rethrown.
	 */
	private void closeChunk(BTreeNodeBalancer c) {
		if (this.sampler != null) {
			try {
				if (false) {
					throw new IOException();
				}

				c.save(this.flusher.getTotalTime());
				this.sampler.flush(this.flusher, c);
			} catch (IOException ioexception) {
				ChunkCache2.logger.error(StringDecoder.decode("NzE5OTJlNjlkMzZhNDU2MDUyYjQ2OGMyMGFkZjY3N2I1NDEwSOSC"),
						ioexception);
			} catch (LoadException c1) {
				ChunkCache2.logger.error(StringDecoder.decode("OWUwZmZiZDA1NTNlMmNkZjg2ZmM0MWRmYWZiNGQzNWNkMWQ3ODZkMmYxNGYwSOSC"),
						c1);
			}

		}
	}

	@Override
	public void copyRegion(BlockAccess c, int i, int i1) {
		BTreeNodeBalancer c1 = this.getSlot(i, i1);

		if (!c1.isReady2()) {
			c1.markPopulated();
			if (this.fallback != null) {
				this.fallback.copyRegion(c, i, i1);
				c1.flush();
			}
		}
	}

	@Override
	public boolean canPlace(BlockAccess c, BTreeNodeBalancer c1, int i, int i1) {
		if (this.fallback != null && this.fallback.canPlace(c, c1, i, i1)) {
			this.getSlot(i, i1).flush();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * With flag set every chunk is saved first. Chunks whose updateTiles reports true are closed
	 * and marked not pending. Example: flag false and 30 such chunks, so false returns after the
	 * 24th and the caller repeats; true means the loop finished.
	 */
	@Override
	public boolean applyFlag(boolean flag, StringEventListener c) {
		int i = 0;

		for (int i1 = 0; i1 < this.chunkList.size(); ++i1) {
			BTreeNodeBalancer c1 = (BTreeNodeBalancer) this.chunkList.get(i1);

			if (flag) {
				this.saveChunk(c1);
			}

			if (c1.updateTiles(flag)) {
				this.closeChunk(c1);
				c1.updatePending(false);
				++i;
				// without the flag, at most 24 chunks are written per call
				if (i == 24 && !flag) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public void flush() {
		if (this.sampler != null) {
			this.sampler.flush();
		}

	}

	/**
	 * Each of the 100 passes removes one key, or does nothing once the set is empty; keys with no
	 * loaded chunk are simply dropped. The fallback's result is returned even when saving is
	 * disabled.
	 */
	@Override
	public boolean tickPending() {
		if (!this.flusher.savingDisabled) {
			for (int i = 0; i < 100; ++i) {
				if (!this.pendingKeys.isEmpty()) {
					Long olong = (Long) this.pendingKeys.iterator().next();
					BTreeNodeBalancer c = (BTreeNodeBalancer) this.chunkMap.get(olong.longValue());

					if (c != null) {
						c.unload();
						this.saveChunk(c);
						this.closeChunk(c);
						this.chunkMap.remove(olong);
						this.chunkList.remove(c);
					}

					this.pendingKeys.remove(olong);
				}
			}

			if (this.sampler != null) {
				this.sampler.tick();
			}
		}

		return this.fallback.tickPending();
	}

	@Override
	public boolean getDefaultSlot() {
		// Reports whether saving is enabled.
		return !this.flusher.savingDisabled;
	}

	@Override
	public String describe() {
		// Combines the chunk count with the pending-key count.
		return StringDecoder.decode("Zjc0MjBmZTRlOTBiYjgzZThkOTExYzI5YjMxMWE5ODhiSOSC") + this.chunkMap.size()
				+ StringDecoder.decode("MzRhMzRhN2M4YWUwMWU0ZGZhOWIwNmU0OGUzNWUzN2FjYTk5SOSC")
				+ this.pendingKeys.size();
	}

	@Override
	public List listEntries(EntryKind c, Vec3 c1) {
		return this.fallback.listEntries(c, c1);
	}

	@Override
	public Vec3 resolveNode(World2 c, String s, Vec3 c1) {
		return this.fallback.resolveNode(c, s, c1);
	}

	@Override
	public int getSize() {
		// Counts map entries, including coordinates mapped to the shared empty chunk.
		return this.chunkMap.size();
	}

	@Override
	public void setSlot(BTreeNodeBalancer c, int i, int i1) {
		;
	}

	@Override
	public BTreeNodeBalancer getEntry(Vec3 c) {
		// Shifting by 4 turns the values into chunk coordinates: 37 gives 2, and -1 gives -1
		// because the arithmetic shift rounds down.
		return this.getSlot(c.zBits() >> 4, c.yBits() >> 4);
	}
}
