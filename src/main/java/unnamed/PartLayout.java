/*
 * Holds an ordered list of TextNode parts, a map from group names to string-to-string maps, and an
 * integer version, and converts them to and from one delimited string. toString writes the
 * sections in order: format version 3, the parts, the version, then the groups; parse reads them
 * back in that order. A null string, a format version outside 0 to 3, or a parts section that is
 * empty or fails to parse makes parse return createDefault instead. Each part's index is the
 * running total of the counts before it, so reindex must run after the parts list changes.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PartLayout {
	
	/**
	 * getParts hands out this live list, so callers that add or remove parts must call reindex
	 * afterwards.
	 */
	private final List parts = Lists.newArrayList();
	/**
	 * Each value is a Map of String to String; toString lowercases only group names, while parse
	 * lowercases the whole groups section, values included.
	 */
	private final Map groups = Maps.newHashMap();
	private int version;
	private static final String CLASS_TAG = "CL_00000440";
	
	public int getVersion() {
		return this.version;
	}
	
	public void setVersion(int integer) {
		this.version = integer;
	}
	
	public Map getGroups() {
		return this.groups;
	}
	
	public List getParts() {
		return this.parts;
	}
	
	/**
	 * For example, counts 1, 2 and 1 give indices 0, 1 and 3.
	 */
	public void reindex() {
		int j = 0;
		for (Iterator iter = this.parts.iterator(); iter.hasNext();) {
			TextNode c = (TextNode) iter.next();
			c.setIndex(j);
			j += c.getCount();
		}
	}
	
	@Override
	public String toString() {
		StringBuilder m = new StringBuilder();
		
		// format version written first; parse() accepts 0 to 3
		m.append(3);
		m.append(StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC"));
		for (int j = 0; j < this.parts.size(); j++) {
			if (j > 0) {
				m.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
			}
			TextNode c = (TextNode) this.parts.get(j);
			m.append(c.toString());
		}
		m.append(StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC"));
		m.append(this.version);
		// With no groups a trailing separator is still written; parse's split with -1 keeps the
		// empty last section, finds no group name in it and leaves groups empty rather than adding
		// the default group.
		if (!this.groups.isEmpty()) {
			m.append(StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC"));
			int j = 0;
			for (Iterator iter = this.groups.entrySet().iterator(); iter.hasNext();) {
				Entry entry = (Entry) iter.next();
				if ((j++ > 0)) {
					m.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
				}
				m.append(((String) entry.getKey()).toLowerCase());
				Map map = (Map) entry.getValue();
				if (!map.isEmpty()) {
					// Parameters sit between an opening and a closing marker; parse checks the
					// closing marker with endsWith and then strips only the last character.
					m.append(StringDecoder.decode("MGExNWY4OTdmZTU3OGJlYmU3YzgyYjQ2MDQwYjBkZTliZWY2ZThjYjM4SOSC"));
					int i = 0;
					for (Iterator myIter = map.entrySet().iterator(); myIter.hasNext();) {
						Entry myEntry = (Entry) myIter.next();
						if ((i++ > 0)) {
							m.append(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
						}
						m.append((String) myEntry.getKey());
						m.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
						m.append((String) myEntry.getValue());
					}
					m.append(StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
				}
			}
		} else {
			m.append(StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC"));
		}
		return m.toString();
	}
	
	/**
	 * Arguments are the format version, one part's text and the total count of earlier parts;
	 * returning null makes the whole parse fall back to the default.
	 */
	private static TextNode parsePart(int i, String string, int j) {
		// Format 3 splits the count from the block with a different separator than older formats,
		// and limit 2 leaves any later separators inside the block text.
		String[] astring = i >= 3 ? string.split(StringDecoder.decode("ZjUwYTQ5MGMzOTMxMzRkYTVhZTQ0MmZiMGMwNjdmYzdkSOSC"), 2) : string.split(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), 2);
		int k = 1;
		if (astring.length == 2) {
			try {
				k = Integer.parseInt(astring[0]);
				// keep the running total of counts below 256
				if (j + k >= 256) {
					// For example, j of 250 and a parsed count of 10 give 6, and j above 256 gives
					// a negative count that the next step turns into 0.
					k = 256 - j;
				}
				if (k < 0) {
					k = 0;
				}
			} catch (Throwable throwable) {
				return null;
			}
		}
		Box c = null;
		int object = 0;
		try {
			// With no count given, k stays 1 and the only piece is the block text.
			String s = astring[astring.length - 1];
			if (i < 3) {
				String[] astring1 = s.split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"), 2);
				if (astring1.length > 1) {
					object = Integer.parseInt(astring1[1]);
				}
				c = Box.getBlockById(Integer.parseInt(astring1[0]));
			} else {
				// A name and its meta are tried first as the first two pieces joined, with meta in
				// the third; if no block has that name, the first piece alone is the name and the
				// second the meta.
				String[] astring1 = s.split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"), 3);
				if (astring1.length > 1) {
					c = Box.getBlockFromName(astring1[0] + StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC") + astring1[1]);
				}
				if (c != null) {
					object = astring1.length > 2 ? Integer.parseInt(astring1[2]) : 0;
				} else {
					c = Box.getBlockFromName(astring1[0]);
					if (c != null) {
						object = astring1.length > 1 ? Integer.parseInt(astring1[1]) : 0;
					}
				}
				if (c == null) {
					return null;
				}
			}
			if (c == Blocks.AIR) {
				object = 0;
			}
			// Meta outside 0 to 15 is reset rather than rejected.
			if (object < 0 || object > 15) {
				object = 0;
			}
		} catch (Throwable throwable) {
			return null;
		}
		TextNode c1 = new TextNode(i, k, c, object);
		c1.setIndex(j);
		return c1;
	}
	
	private static List parseParts(int i, String s) {
		if (s != null && s.length() >= 1) {
			ArrayList arraylist = Lists.newArrayList();
			String[] astring = s.split(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
			int j = 0;
			String astring1[] = astring;
			int k = astring1.length;
			for (int l = 0; l < k; l++) {
				String s2 = astring1[l];
				TextNode c = parsePart(i, s2, j);
				if (c == null) {
					return null;
				}
				arraylist.add(c);
				// The running total is passed to the next part, so the 256 cap covers the whole
				// list.
				j += c.getCount();
			}
			return arraylist;
		}
		return null;
	}
	
	public static PartLayout parse(String s) {
		if (s == null) {
			return createDefault();
		}
		PartLayout c = null;
		// A limit of -1 keeps trailing empty sections, which the groups step relies on.
		String astring[] = s.split(StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC"), -1);
		// A string with no top-level separator is read as format 0, and the whole string becomes
		// the parts section.
		int nameVersion = astring.length == 1 ? 0 : MathUtil.parseInt(astring[0], 0);
		if (nameVersion < 0 || nameVersion > 3) {
			return createDefault();
		}
		c = new PartLayout();
		int i = astring.length == 1 ? 0 : 1;
		List list = parseParts(nameVersion, astring[i++]);
		if (list != null && !list.isEmpty()) {
			c.getParts().addAll(list);
			c.reindex();
			// Version falls back to the plains biome id unless the format is above 0 and a version
			// section follows.
			int modVersion = Biome.PLAINS.biomeId;
			if (nameVersion > 0 && astring.length > i) {
				modVersion = MathUtil.parseInt(astring[i++], modVersion);
			}
			c.setVersion(modVersion);
			// Groups are read only for formats above 0; when that section is absent, one default
			// group with an empty map is added instead.
			if (nameVersion > 0 && astring.length > i) {
				String[] astring1 = astring[i++].toLowerCase().split(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
				String[] astring2 = astring1;
				int l = astring2.length;
				for (int i2 = 0; i2 < l; i2++) {
					String s1 = astring2[i2];
					String[] astring3 = s1.split(StringDecoder.decode("YTcyOWZkZGFmYjZiMDEyZjQ5OWIwZTM5ODI1MjBkMzIwSOSC"), 2);
					Map map = Maps.newHashMap();
					// Entries with an empty group name are skipped.
					if (astring3[0].length() > 0) {
						c.getGroups().put(astring3[0], map);
						if (astring3.length > 1 && astring3[1].endsWith(StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC")) && astring3[1].length() > 1) {
							String[] astring4 = astring3[1].substring(0, astring3[1].length() - 1).split(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
							for (int i1 = 0; i1 < astring4.length; i1++) {
								String[] astring5 = astring4[i1].split(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"), 2);
								// A parameter without its key-value separator is dropped.
								if (astring5.length == 2) {
									map.put(astring5[0], astring5[1]);
								}
							}
						}
					}
				}
			} else {
				c.getGroups().put(StringDecoder.decode("YzBjZTYxMTVkYWQ5N2RlM2RiN2NlMDE0MGUyNjhkOWU5MGUwMDEySOSC"), Maps.newHashMap());
			}
		} else {
			return createDefault();
		}
		return c;
	}
	
	/**
	 * Also the fallback for every rejected input to parse, and it adds the same default group name
	 * that parse adds at 214.
	 */
	public static PartLayout createDefault() {
		PartLayout c = new PartLayout();
		c.setVersion(Biome.PLAINS.biomeId);
		// layers chosen for this build: an unbreakable floor, two dirt, grass on top
		c.getParts().add(new TextNode(1, Blocks.DEFAULT));
		c.getParts().add(new TextNode(2, Blocks.DIRT));
		c.getParts().add(new TextNode(1, Blocks.GRASS));
		c.reindex();
		c.getGroups().put(StringDecoder.decode("YzBjZTYxMTVkYWQ5N2RlM2RiN2NlMDE0MGUyNjhkOWU5MGUwMDEySOSC"), Maps.newHashMap());
		return c;
	}
}
