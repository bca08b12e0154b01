/*
 * Extends AbstractRegistry with a second lookup by label. register also stores the entry under a
 * RangedValue's non-null label, and name lookups fall back to that label map when the parent finds
 * nothing. create builds LayeredGraph entries, and both lookup overrides cast their results to
 * that type. onRemove records removed entries whose catalog is enabled and calls getValue on the
 * entries found for that catalog's aliases. getAvailable returns only entries whose catalog is
 * enabled.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class KeyedRegistry extends AbstractRegistry {
	/**
	 * Grows on each onRemove with an enabled catalog, and getRemoved hands out this same set.
	 */
	private final Set removed = Sets.newHashSet();
	protected final Map registry = new CaseInsensitiveMap();
	private static final String classId = "CL_00001569";

	public LayeredGraph lookupLayered(Transformable c) {
		return (LayeredGraph) super.lookup(c);
	}

	public LayeredGraph lookupLayeredByName(String s) {
		EntryRegistry2 c = super.lookupByName(s);
		if (c == null) {
			// Reached only when the parent has no entry under that name, so the label map is a
			// fallback.
			c = (EntryRegistry2) registry.get(s);
		}
		return (LayeredGraph) c;
	}

	/** register under the name the zombie (EntityAiBase) uses. */
	public EntryRegistry2 registerAttribute(Transformable c) {
		return this.register(c);
	}

	@Override
	public EntryRegistry2 register(Transformable c) {
		EntryRegistry2 c1 = super.register(c);

		// Only RangedValue inputs with a non-null label are also stored by label.
		if ((c instanceof RangedValue) && ((RangedValue) c).getLabel() != null) {
			registry.put(((RangedValue) c).getLabel(), c1);
		}
		return c1;
	}

	@Override
	protected EntryRegistry2 create(Transformable c) {
		return new LayeredGraph(this, c);
	}

	@Override
	public void onRemove(EntryRegistry2 c) {
		if (((EntryRegistry2) c).getCatalog().isEnabled()) {
			removed.add(c);
		}
		// aliases comes from the parent and is keyed by the removed entry's catalog.
		Collection a = (Collection) aliases
				.get(((EntryRegistry2) c).getCatalog());
		Iterator iterator = a.iterator();

		while (iterator.hasNext()) {
			Transformable c1 = (Transformable) iterator.next();
			LayeredGraph c2 = lookupLayered(c1);
			if (c2 != null) {
				c2.getValue();
			}
		}
	}

	public Set getRemoved() {
		return removed;
	}

	public Collection getAvailable() {
		// A new set is built on each call, so changing it leaves the registry untouched.
		HashSet hashset = Sets.newHashSet();
		Iterator iterator = getAll().iterator();

		while (iterator.hasNext()) {
			EntryRegistry2 c = (EntryRegistry2) iterator.next();
			if (c.getCatalog().isEnabled()) {
				hashset.add(c);
			}
		}
		return hashset;
	}

	@Override
	public EntryRegistry2 lookupByName(String s) {
		return lookupLayeredByName(s);
	}

	@Override
	public EntryRegistry2 lookup(Transformable arg0) {
		return lookupLayered(arg0);
	}
}
