/*
 * Keeps per-key counts in the inherited entries map, saves them to a JSON file, and tracks which
 * keys changed so their counts can be sent to a player. increment records each touched key in
 * pendingKeys and sets dirty when a flagged key crosses zero. refreshFrom drains those keys and
 * sends their current counts, at most once per 300 ticks unless dirty is set. load and save
 * round-trip entries through fromJson and toJson, where a value is either a plain number or an
 * object holding that number plus converter data.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StatisticsStore extends ConcurrentTypeMap {

	private static final Logger logger = LogManager.getLogger();

	private final CommandRegistry2 registry;

	private final File file;
	/**
	 * Raw set of keys changed since the last drain.
	 */
	private final Set pendingKeys = Sets.newHashSet();

	/**
	 * Starting at -300 lets the interval check in refreshFrom pass once the tick counter exceeds
	 * 0, e.g. tick 1 gives 1 - (-300) = 301 > 300.
	 */
	private int lastFlushTick = -300;
	/**
	 * Set only by increment, for flagged keys crossing zero, and cleared only by drainPending.
	 */
	private boolean dirty = false;
	private static final String CLASS_TAG = "CL_00001471";

	public StatisticsStore(CommandRegistry2 c, File file) {
		this.registry = c;
		this.file = file;
	}

	public void load() {
		// A missing file or a directory leaves the current entries untouched.
		if(file.isFile()) {
			try {
				// Entries are cleared before the file is read, so a read or parse failure leaves
				// the map empty rather than stale.
				entries.clear();
				entries.putAll(fromJson(FileUtils.readFileToString(file)));
			} catch(IOException e) {
				logger.error(StringDecoder.decode("MTY4OTlkZTA3YzAyMGFiZjM2YWNhNjY5ZTBmOTg1YjgwMWY1SOSC") + file, e);
			} catch(JsonParseException e) {
				logger.error(StringDecoder.decode("YTUwYTk3Njg2ZjdlNjk1MTFlODkzM2YyY2QxMGUwYzMzZWQxNzQ0SOSC") + file, e);
			}
		}
	}

	public void save() {
		try {
			FileUtils.writeStringToFile(file, toJson(entries));
		} catch(IOException e) {
			logger.error(StringDecoder.decode("YzY4MGY0Yzk2NTM3NmNiOGY3Y2ZjYmE3MWVkYzQwM2ZiZWQyZjAwNGNjSOSC"), e);
		}
	}

	@Override
	public void increment(AbstractHighlightWidget r, RegistryKey key, int count) {
		// The prior count is needed only for flagged keys, so other keys skip the lookup and use
		// 0.
		final int existing = key.isFlagged() ? countOf(key) : 0;

		super.increment(r, key, count);

		pendingKeys.add(key);

		// Zero-to-positive case, e.g. existing 0 and count 3; the message is logged only once the
		// registry reports ready.
		if(key.isFlagged() && existing == 0 && count > 0) {
			dirty = true;

			if(registry.isReady()) {
				registry.getPlayerManager().log(new FormattedText(StringDecoder.decode("Y2M3NjQxZDE1NzE1ZjFlZmNkZTk4ZmU0OGQwMTJkM2MyZDU5NTUzSOSC"), r.getName(), key.buildDefault()));
			}
		}

		// A call with count 0 on a flagged key that held a nonzero count.
		if(key.isFlagged() && existing > 0 && count == 0) {
			dirty = true;

			if(registry.isReady()) {
				registry.getPlayerManager().log(new FormattedText(StringDecoder.decode("NTcyZmVlMDI4MmE5YzQwYTlmOTRiOWE2OTY5OTJlYWY3Mjg2MjY3YTZhYjkwSOSC"), r.getName(), key.buildDefault()));
			}
		}
	}

	/**
	 * Returns a copy, so callers can iterate while new keys build up. It also resets dirty, so the
	 * next refreshFrom falls back to the 300-tick interval.
	 */
	public Set drainPending() {
		final HashSet s = Sets.newHashSet(pendingKeys);
		pendingKeys.clear();
		dirty = false;
		return s;
	}

	public Map fromJson(String s) {
		JsonElement e = new JsonParser().parse(s);
		// Non-object JSON yields an empty map, which load then installs.
		if(!e.isJsonObject()) {
			return Maps.newHashMap();
		}

		final JsonObject o = e.getAsJsonObject();
		final HashMap m = Maps.newHashMap();

		for(Map.Entry<String, JsonElement> es : o.entrySet()) {
			// Unknown names take the warning branch below and are dropped.
			RegistryKey c = RegistryIndex.lookup((String) es.getKey());
			if(c != null) {
				ItemHolder2 re = new ItemHolder2();

				// A bare number is the plain form that toJson writes for entries without a
				// converter.
				if(es.getValue().isJsonPrimitive() && es.getValue().getAsJsonPrimitive().isNumber()) {
					re.setIndex(es.getValue().getAsInt());
				} else if(es.getValue().isJsonObject()) {
					JsonObject so = es.getValue().getAsJsonObject();

					if(so.has(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC")) && so.get(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC")).isJsonPrimitive() && so.get(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC")).getAsJsonPrimitive().isNumber()) {
						re.setIndex(so.getAsJsonPrimitive(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC")).getAsInt());
					}

					// The converter is built through the value class's public no-arg constructor.
					// Any failure is logged, and the entry keeps only its index.
					if(so.has(StringDecoder.decode("YTkyYjRjNzVmMTQ1NjIwMWViNDZlNTUwZjM4MzRiOGRhM2M1ZGY2SOSC")) && c.getValueClass() != null) {
						try {
							JsonConverter cs = (JsonConverter) c.getValueClass().getConstructor().newInstance();
							cs.serialize(so.get(StringDecoder.decode("YTkyYjRjNzVmMTQ1NjIwMWViNDZlNTUwZjM4MzRiOGRhM2M1ZGY2SOSC")));
							re.setConverter(cs);
						} catch(Throwable t) {
							logger.warn(StringDecoder.decode("YzU5YzNlZTk3MjdjMTY3MmY1OWU3MWVjZDkxYjIxMDIyN2M2SOSC") + file, t);
						}
					}
				}

				m.put(c, re);
			} else {
				logger.warn(StringDecoder.decode("NTA5YWY4MmIzOGJiOWU1YmQxNmYwY2M3YzU0NmEzYzMzYzJhMzZkOWU1NmE5SOSC") + file + StringDecoder.decode("MWYyYTMzODMyOTVmZWE5ZGQwYTRhNDU5ODZjMjgzNzc4ZWY1ZWQwSOSC") + (String) es.getKey() + StringDecoder.decode("MDIwZDkzY2E1ZjYzMjRlZGUxZjA2MTRlY2E0YmQ0NGFhOTQ1SOSC"));
			}
		}

		return m;
	}

	/**
	 * Inverse of fromJson: entries with a converter become an object holding the index and the
	 * converter's JSON, and other entries become a bare number keyed by the key's name.
	 */
	public static String toJson(Map m) {
		JsonObject jo = new JsonObject();

		for(Map.Entry s : (Set<Map.Entry>) m.entrySet()) {
			if(((ItemHolder2) s.getValue()).getConverter() != null) {
				JsonObject so = new JsonObject();
				so.addProperty(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC"), ((ItemHolder2) s.getValue()).getIndex());
				// If the converter throws, the object is still written with the index alone.
				try {
					so.add(StringDecoder.decode("YTkyYjRjNzVmMTQ1NjIwMWViNDZlNTUwZjM4MzRiOGRhM2M1ZGY2SOSC"), ((ItemHolder2) s.getValue()).getConverter().toJson());
				} catch(Throwable ex) {
					logger.warn(StringDecoder.decode("N2IxNjgyOTgzZjlkZTdiNzVkMzE5YWM3NDk2NTBhODBjMDAxMmViNDgxZDhlSOSC") + ((RegistryKey) s.getKey()).name + StringDecoder.decode("MGRiMDNhZDg0YjBjZDIwZGRhY2E5NjEyZmEwNzI5Nzg5YjA2SOSC"), ex);
				}
				jo.add(((RegistryKey) s.getKey()).name, so);
			} else {
				jo.addProperty(((RegistryKey) s.getKey()).name, ((ItemHolder2) s.getValue()).getIndex());
			}
		}

		return jo.toString();
	}

	/**
	 * Queues every stored key, so the next drain covers the full state.
	 */
	public void markAllPending() {
		for(RegistryKey c : (Set<RegistryKey>) entries.keySet()) {
			pendingKeys.add(c);
		}
	}

	public void refreshFrom(ClientPlayer player) {
		final int now = registry.getTickCounter();
		final HashMap counts = Maps.newHashMap();
		// The packet is sent even when no refresh is due; it then carries an empty map.
		if(dirty || now - lastFlushTick > 300) {
			lastFlushTick = now;

			final Set keys = drainPending();

			for(RegistryKey c : (Set<RegistryKey>) keys) {
				counts.put(c, countOf(c));
			}
		}

		player.connection.sendPacket(new CountsMap(counts));
	}

	public void pruneMissing(ClientPlayer player) {
		HashMap counts = Maps.newHashMap();

		// Each node is cast to RegistryKey for the count lookup.
		for(ProgressNode c : (List<ProgressNode>) ProgressNodeList.nodes) {
			if(hasEntries(c)) {
				counts.put(c, countOf((RegistryKey) c));
				// Removed from pending, so a later refreshFrom does not resend the same count.
				pendingKeys.remove(c);
			}
		}

		player.connection.sendPacket(new CountsMap(counts));
	}

	public boolean isDirty() {
		return dirty;
	}

}
