/*
 * Loads a table of key and text pairs from a bundled resource when constructed, and serves lookups
 * that fall back to the key itself. Lines that are empty or start with '#' are skipped, and each
 * value goes through a regex replacement before it is stored. replaceTranslations swaps the shared
 * instance's whole table and stamps a new load time.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class TranslationMap {
	private static final Pattern ESCAPE_PATTERN = Pattern
			.compile(StringDecoder.decode("ZTkzMWU4MWE3MjAzMzM4YzdmMzAwNjliNjUyM2ZmN2Y2NThhODMzSOSC"));
	/**
	 * limit(2) splits only at the first '=', so "a=b=c" gives key "a" and value "b=c".
	 */
	private static final Splitter SPLITTER = Splitter.on('=').limit(2);
	private static TranslationMap INSTANCE = new TranslationMap();
	private final Map translations = Maps.newHashMap();
	private long lastLoaded;
	private static final String CLASS_ID = "CL_00001212";

	public TranslationMap() {
		try {
			for (String s : (List<String>) IOUtils.readLines(
					TranslationMap.class
							.getResourceAsStream(StringDecoder.decode("NDg2ZjgwZTIwNGQ3ZTFmMjMwNzBiNjk2ZTUxODdmMjI1ZWIySOSC")),
					Charsets.UTF_8)) {
				if (!s.isEmpty() && s.charAt(0) != '#') {
					String[] ss = (String[]) Iterables.toArray(
							SPLITTER.split(s), String.class);
					// A line with no '=' yields one part and is dropped.
					if (ss != null && ss.length == 2) {
						String s1 = ss[0];
						String s2 = ESCAPE_PATTERN.matcher(ss[1])
								.replaceAll(StringDecoder.decode("MDZjYTk0OGM3OTkzMDg5ZDU5MGVhYTk5Mzc1ZDYwYWNjNDMyYjliSOSC"));
						translations.put(s1, s2);
					}
				}
			}

			// Reached only after every line is read; after an IOException this stays 0.
			lastLoaded = System.currentTimeMillis();
		} catch (IOException ex) {
		}
	}

	static TranslationMap getInstance() {
		return INSTANCE;
	}

	public static synchronized void replaceTranslations(Map translations) {
		INSTANCE.translations.clear();
		INSTANCE.translations.putAll(translations);
		INSTANCE.lastLoaded = System.currentTimeMillis();
	}

	public synchronized String translate(String s) {
		return lookup(s);
	}

	public synchronized String format(String s, Object... params) {
		String s1 = lookup(s);
		try {
			return String.format(s1, params);
		} catch (IllegalFormatException ex) {
		}
		// When the text does not fit the parameters, it comes back unformatted behind the decoded
		// prefix instead of throwing.
		return StringDecoder.decode("MjZlMzYyNDlhYzY2Yzc2NjZmMjMwMTBhYTQ3NjEzM2NkMGY2SOSC") + s1;
	}

	/**
	 * A missing key comes back unchanged: lookup("x") gives "x" when no entry exists.
	 */
	private String lookup(String s) {
		String s1 = (String) translations.get(s);
		return s1 == null ? s : s1;
	}

	public synchronized boolean contains(String s) {
		return translations.containsKey(s);
	}

	/**
	 * Holds the milliseconds since the epoch from the last load or replacement.
	 */
	public long getLoadTime() {
		return lastLoaded;
	}
}
