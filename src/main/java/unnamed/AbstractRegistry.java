/*
 * Keeps entries that a subclass builds through its create hook, and indexes each one three ways:
 * by key, by the key's name, and from every delegate ancestor to the key. Entries must be added
 * with register before the name-based methods can reach them. registerAll and unregisterAll take a
 * multimap from names to NamedItem values, and attach or detach those items as modifiers on the
 * matching entries.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractRegistry {
	protected final Map entryByKey;
	protected final Map byName;
	protected final Multimap aliases;
	private static final String classId = "CL_00001566";

	public AbstractRegistry() {
		this.entryByKey = Maps.newHashMap();
		this.byName = new CaseInsensitiveMap();
		this.aliases = HashMultimap.create();
	}

	public EntryRegistry2 lookup(final Transformable key) {
		return (EntryRegistry2) this.entryByKey.get(key);
	}

	public EntryRegistry2 lookupByName(final String name) {
		return (EntryRegistry2) this.byName.get(name);
	}

	public EntryRegistry2 register(final Transformable key) {
		// The duplicate-name check runs before create, so a rejected key leaves all three indexes
		// unchanged.
		if (this.byName.containsKey(key.getName())) {
			throw new IllegalArgumentException(StringDecoder.decode("ZDljM2RiMzIxMjE3M2Q2MWJiZjA4Y2I4MTU1Yjc0M2JhZmZiSOSC"));
		}
		final EntryRegistry2 entry = this.create(key);
		this.byName.put(key.getName(), entry);
		this.entryByKey.put(key, entry);
		// index the key under each of its ancestors
		for (Transformable parent = key.getDelegate(); parent != null; parent = parent.getDelegate()) {
			// For example, a key whose delegate is P, where P's delegate is Q, records P→key and
			// Q→key; HashMultimap stores a repeated pair once.
			this.aliases.put(parent, key);
		}
		return entry;
	}

	protected abstract EntryRegistry2 create(final Transformable p0);

	/**
	 * One value per registered name.
	 */
	public Collection getAll() {
		return this.byName.values();
	}

	public void onRemove(final EntryRegistry2 entry) {
	}

	public void unregisterAll(final Multimap items) {
		for (final Map.Entry item : (Collection<Map.Entry>) (Collection) items.entries()) {
			final EntryRegistry2 entry = this.lookupByName((String) item.getKey());
			// Names with no registered entry are skipped silently.
			if (entry != null) {
				entry.removeModifier((NamedItem) item.getValue());
			}
		}
	}

	public void registerAll(final Multimap registryItems) {
		for (final Map.Entry entry : (Collection<Map.Entry>) (Collection) registryItems.entries()) {
			final EntryRegistry2 collectionProxy = this.lookupByName((String) entry.getKey());
			if (collectionProxy != null) {
				// The item is removed before it is added, so repeating registerAll with the same
				// multimap does not rely on addModifier to handle an item already present.
				collectionProxy.removeModifier((NamedItem) entry.getValue());
				collectionProxy.addModifier((NamedItem) entry.getValue());
			}
		}
	}
}
