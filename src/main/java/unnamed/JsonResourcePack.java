/*
 * Wraps a primary input stream and an optional fallback stream under a label and key as a
 * DataSource. Looking up an entry by path parses the fallback stream into a JSON object on first
 * use and keeps it. The adapter registry then reads the entry from that object. Equality and
 * hashing depend only on label and key.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class JsonResourcePack implements DataSource {

	@SuppressWarnings("rawtypes")
	private final Map translations = Maps.newHashMap();
	private final String label;
	private final ResourceKey key;
	private final InputStream stream;
	private final InputStream fallbackStream;
	private final GsonRegistry adapterRegistry;
	private boolean loaded;
	private JsonObject json;
	private static final String ID = "CL_00001093";

	public JsonResourcePack(String label, ResourceKey key,
			InputStream stream, InputStream fallbackStream,
			GsonRegistry adapterRegistry) {
		this.label = label;
		this.key = key;
		this.stream = stream;
		this.fallbackStream = fallbackStream;
		this.adapterRegistry = adapterRegistry;
	}

	@Override
	public ResourceKey getKey() {
		return this.key;
	}

	@Override
	public InputStream openStream() {
		return this.stream;
	}

	@Override
	public boolean hasFallback() {
		// Without a fallback, findEntry returns null for every path.
		return this.fallbackStream != null;
	}

	@Override
	public Marker4 findEntry(String path) {
		if (!this.hasFallback())
			return null;
		// parse the fallback stream only once, on first lookup
		if (this.json == null && !this.loaded) {
			// Set before parsing, so a failed parse is never retried, and later lookups pass a
			// null json to the registry.
			this.loaded = true;
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(
						this.fallbackStream));
				this.json = new JsonParser().parse(reader).getAsJsonObject();
			} finally {
				// Closing the reader also closes the fallback stream, so it is read at most once.
				IOUtils.closeQuietly(reader);
			}
		}
		Marker4 c = (Marker4) this.translations.get(path);
		if (c == null)
			c = this.adapterRegistry.readObject(path, this.json);
		return c;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	@Override
	public boolean equals(Object otherObj) {
		if (this == otherObj)
			return true;
		else if (!(otherObj instanceof JsonResourcePack))
			return false;
		// Streams and registry are ignored; key and label must match, with null equal only to
		// null.
		JsonResourcePack c = (JsonResourcePack) otherObj;
		if (this.key != null) {
			if (!this.key.equals(c.key))
				return false;
		} else if (c.key != null)
			return false;
		if (this.label != null) {
			if (!this.label.equals(c.label))
				return false;
		} else if (c.label != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// With a null label and a key hash of 7, the result is 7.
		return 31 * (this.label != null ? this.label.hashCode() : 0)
				+ (this.key != null ? this.key.hashCode() : 0);
	}

}
