/*
 * Holds a named, labelled composite node whose key is resolved lazily. While the registry
 * singleton is active and the stored key is empty, getKey looks up the label's node in section 0's
 * name index. If the index holds an entry for the name, the key is formatted from that entry's
 * count. copy duplicates the fields and children, and equals compares name, label and superclass
 * state.
 */
package unnamed;

public class ResolvedTokenEntry extends CompositeNode
{
	private final String name;
	private final String label;
	private String resolvedName;

	public ResolvedTokenEntry(String name, String label)
	{
		// getKey recomputes only while MathUtil.isEmptyString reports this value empty, so a
		// non-empty value set here or through setResolvedName is kept.
		resolvedName = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
		this.name = name;
		this.label = label;
	}

	public String getName()
	{
		return name;
	}

	public String getLabel3() {
		return label;
	}

	public void setResolvedName(String value)
	{
		resolvedName = value;
	}

	private static final String blueFactor = "CL_00002309";

	// Re-resolves the name through the active registry when it is still unset
	@Override
	public String getKey()
	{
		CommandRegistry2 c = CommandRegistry2.getInstance();
		if(c != null)
		{
			if(c.isActive())
			{
				if(MathUtil.isEmptyString(resolvedName))
				{
					NameIndex c1 = c.getSection(0).getNameIndex();
					LabelledOptions c2 = c1.findNode(label);

					// hasEntry is checked first, so getOrCreateEntry is only reached for a name
					// the index already holds under that node.
					if (c1.hasEntry(name, c2))
					{

						RangedCounter c3 = c1.getOrCreateEntry(name, c2);
						setResolvedName(String.format(StringDecoder.decode("MmJmYzUyZTdiODZlNTg1ODA1NDAyMmJlYzcwMzM2OTcwY2JhSOSC"), c3.getCount()));
					}
					else
					{
						// Falls back to the constructor's initial value.
						resolvedName = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
					}
				}
			}
		}
		return resolvedName;
	}

	public ResolvedTokenEntry copy()
	{
		ResolvedTokenEntry c = new ResolvedTokenEntry(name, label);
		// Carrying resolvedName over lets a copy keep an already resolved key instead of looking
		// it up again.
		c.setResolvedName(resolvedName);
		// The style is copied shallowly, the items below deeply.
		c.addAll(first().copy());
		for(ElementCollection c1 : (java.util.List<ElementCollection>) getItems())
		{
			c.add(c1.copy());
		}
		return c;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof ResolvedTokenEntry)) return false;
		ResolvedTokenEntry c = (ResolvedTokenEntry) o;
		// resolvedName is not compared, so entries that differ only in their resolved key are
		// equal.
		return name.equals(c.name) && label.equals(c.label) && super.equals(o);
	}

	@Override
	public String toString()
	{
		return StringDecoder.decode("MGNhZDRiMTk4YWFlNDgxYzA5NWVkZDY5MWMyYmZlNzNkNTI1SOSC") +
				name + '\'' +
				StringDecoder.decode("MmIzZmY3MzYzYzgwOTkwNjlkMmE4OWJkY2JmNzVhYzc3NjdlMGYxSOSC") +
				label + '\'' +
				StringDecoder.decode("YjdmMjQwZmQ2YjhjMTYwYjYzZWVhNWFmMjhhMTIwZTMwZThkMjJlMmY3SOSC") +
				items +
				StringDecoder.decode("MjY5M2Q3OGQ2ODQzYmQwZGVkY2FmMDhhYzEzOTVjMDQyMzc3OWU0ZDhiSOSC") +
				first() +
				'}';
	}
}
