/*
 * Collects LabeledSortKey entries from the metadata of a list of resource packs into a map keyed
 * by sort key, and tracks a selected name that picks one of them. On bind it loads the shared
 * static LanguageTable for a fixed default key plus the selected name, then passes the table's
 * translations to TranslationMap. The constructor registers that one table with HandleRegistry, so
 * all instances share it.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntryRegistry3 implements Renderable2 {

	private static final Logger logger = LogManager.getLogger();
	
	private final GsonRegistry gsonRegistry;
	private String name;
	
	protected static final LanguageTable languageTable = new LanguageTable();
	/**
	 * Filled by populate and read by getEntry and getSortedValues.
	 */
	private Map entries = Maps.newHashMap();
	
	private static final String ResourceLocation3 = "CL_00001096";
	
	public EntryRegistry3(GsonRegistry c, String s) {
		this.gsonRegistry = c;
		this.name = s;
		HandleRegistry.setRegistry(languageTable);
	}
	
	public void populate(List list) {
		// Clearing first stops entries from packs that are no longer listed from surviving a
		// second populate.
		this.entries.clear();
		Iterator iterator = list.iterator();
		
		while(true) {
			if(iterator.hasNext()) {
				final ResourcePack c = (ResourcePack) iterator.next();
				try {
					CollectionHolder c1 = (CollectionHolder) c.getPackMetadata(this.gsonRegistry, StringDecoder.decode("ZGE4OTE0ZDY2MDVjMDRmMWE1MWEzYmRkY2RjZWRmMDBiSOSC"));
					// A pack whose metadata call returns null adds nothing.
					if(c1 != null) {
						Iterator iterator1 = c1.getCollection().iterator();
						
						// an entry from an earlier pack is not replaced by a later one
						while(iterator1.hasNext()) {
							LabeledSortKey c2 = (LabeledSortKey) iterator1.next();
							if(!this.entries.containsKey(c2.getSortKey())) {
								this.entries.put(c2.getSortKey(), c2);
							}
						}
					}
					
					continue;
				} catch (RuntimeException runtimeexception) {
					logger.warn(StringDecoder.decode("ODVjOWNlZjFmZjZiMzNlN2M2NTA3OWQyMzk3ZTQ2MGEyZTNhYTIxNjBmYjBjSOSC") + c.getName(), runtimeexception);
					continue;
				} catch (IOException ioexception) {
					logger.warn(StringDecoder.decode("ODVjOWNlZjFmZjZiMzNlN2M2NTA3OWQyMzk3ZTQ2MGEyZTNhYTIxNjBmYjBjSOSC") + c.getName(), ioexception);
					continue;
				}
			}

			return;
		}
	}
	
	@Override
	public void bind(ResourceIndex3 c) {
		ArrayList list = Lists.newArrayList(new String[] {StringDecoder.decode("ZWFhYWUzZWQ5OGZlZmFmM2JmMmEwYWVlMmI5ZGE1NDlmMWM0SOSC")});
		// The default key always comes first, and the name is added only when it differs: a name
		// equal to the default gives a one-element list.
		if(!StringDecoder.decode("ZWFhYWUzZWQ5OGZlZmFmM2JmMmEwYWVlMmI5ZGE1NDlmMWM0SOSC").equals(this.name)) {
			list.add(this.name);
		}

		languageTable.loadLanguages(c, list);
		TranslationMap.replaceTranslations(languageTable.translations);
	}
	
	public boolean isLoaded() {
	   return EntryRegistry3.languageTable.isUnicode();
	}

	public boolean isReady() {
	   // getEntry returns null when neither the name nor the default key is in the map, and that
	   // gives false.
	   return this.getEntry() != null && this.getEntry().isAscending();
	}
	
	public void setName(LabeledSortKey c) {
	   // Only the key is stored, so getEntry falls back unless populate has put that key in the
	   // map.
	   this.name = c.getSortKey();
	}
	
	// falls back to the default entry when the current name is not registered
	public LabeledSortKey getEntry() {
	   return this.entries.containsKey(this.name) ? (LabeledSortKey) this.entries.get(this.name) : (LabeledSortKey) this.entries.get(StringDecoder.decode("ZWFhYWUzZWQ5OGZlZmFmM2JmMmEwYWVlMmI5ZGE1NDlmMWM0SOSC"));
	}
	
	public SortedSet getSortedValues() {
	    // The new TreeSet orders values by their natural ordering, so LabeledSortKey must be
	    // Comparable.
	    return Sets.newTreeSet(this.entries.values());
	}
	
}
