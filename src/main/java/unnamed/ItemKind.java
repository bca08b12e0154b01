/*
 * Defines a fixed set of twelve item kinds, each registered by id into a shared static table as it
 * is built and configured through chained setters that return the same instance. Each subclass
 * supplies the block behind its display stack, which is built once and cached. collectEntries
 * fills a list first with registry entries that point back to this kind, then with an enchanted
 * book for each enchantment whose component is among this kind's members.
 */
package unnamed;

import java.util.List;

public abstract class ItemKind {
	/**
	 * This must stay above the constants: static initialisers run in order, and each constructor
	 * writes into this array.
	 */
	public static final ItemKind[] values = new ItemKind[12];

	public static final ItemKind TYPED_VALUE = new TypedValue(0, StringDecoder.decode("OTU1MzZhYzg3MjUwYjMwNGVmNmM2ZTUwOTA0YWZmNmIzY2JhYzkzOTZmODUwSOSC"));
	public static final ItemKind SIZED_SPEC = new SizedSpec(1, StringDecoder.decode("NGI0YzIxZmYzY2JkN2FjOTEyMTQxYTQzYWUxYjFmYjM0ODY2MmVlMGE0NDgzSOSC"));
	public static final ItemKind classId = new TypedToken(2, StringDecoder.decode("MTk5MTU5YmFkNWQ3MTEyMDZjNThiMjkwNGUwYmEzNmEwYTUyNmVkSOSC"));
	public static final ItemKind TAGGED_ENTRY4 = new TaggedEntry4(3, StringDecoder.decode("NTBkNGMxY2ZiOGFmODA3NDIyM2U5YjZiYjg0MDQ0MmFlSOSC"));
	public static final ItemKind TAGGED_BASE = new TaggedBase(4, StringDecoder.decode("MWU0OGE3ZGZhOWI2ZjgyNmVkMDdmZWI0YzM2NWY5YTE4ZjI1ZTEzOWNlNzA5SOSC")).withMembers(Component.ALL);
	/**
	 * setDescription returns this, so the constant holds the configured subclass instance.
	 */
	public static final ItemKind STATUS_PACKET2 = new StatusPacket2(5, StringDecoder.decode("ZWZhY2M3NmM1OTVmOGUzM2Q0MWEwODU0NGFkMjliOWE2YjJjOTkyY2ZlSOSC")).setDescription(StringDecoder.decode("NTc1N2EzZGNkNDkxMmY2Y2UyYWYzN2RiM2M0MDE0YTI5Y2NmZmJlNWFjY2RmSOSC"));
	public static final ItemKind IDENTIFIED_VALUE = new IdentifiedValue(6, StringDecoder.decode("ZjA4YzRmNzVlYmE3NWJhYTA3YmJjMDBiNDNjNjZkMDhlSOSC"));
	public static final ItemKind SIMPLE_VARIANT = new SimpleVariant(7, StringDecoder.decode("OGM4OTRkODM1ZWNhZTExNTNmY2U5OTgxNDc0ZmU5YjZhMDA3ZmE4SOSC")).withMembers(Component.DIGGER, Component.FISHING_ROD, Component.BREAKABLE);
	public static final ItemKind EMPTY_ITEM_SLOT = new EmptyItemSlot(8, StringDecoder.decode("Yzk0ZjhmYjAyYTQ1NzFmYzFhYmFmMDdjZmRiNmI4NmFkYzk1SOSC")).withMembers(Component.ARMOR, Component.ARMOR_FEET, Component.ARMOR_LEGS, Component.ARMOR_TORSO, Component.ARMOR_HEAD, Component.BOW, Component.WEAPON);
	public static final ItemKind DEFAULTED_REGISTRY_ENTRY = new DefaultedRegistryEntry(9, StringDecoder.decode("MTVlYmIzYWI4MmIzZjZjZjJlMTkzMTZlN2E3YzcxMTVkZTU0MTY3NjVjSOSC"));
	public static final ItemKind ENTRY_TEN = new TenthEntryKind(10, StringDecoder.decode("OWFhNzdmMmJkMDZlOTlkYWUwYzZmZGY4OTdjNmZlMjRlM2NlOTllSOSC"));
	/**
	 * Each chained call returns this, so the constant ends up both disabled and hidden.
	 */
	public static final ItemKind DEFAULT_NODE = new DefaultNode(11, StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC")).setDescription(StringDecoder.decode("NmMyZDY2NzhjOGZkODQ0NDcxOGNjMmMzOGZjMDExMjg0ZGNhSOSC")).disable().hide();
	/** The building-blocks group under the name the sponge (WalkNodeEvaluator) uses. */
	public static final ItemKind BLOCKS = TYPED_VALUE;
	/** The group of the flowers (ThinPaneBlock) under the name the banner item (FlowerBlock) uses. */
	public static final ItemKind DECORATION = SIZED_SPEC;
	/** The same as DECORATION (the skull item's name). */
	public static final ItemKind DECORATIONS = DECORATION;

	private final int registryId;
	private final String name;
	/**
	 * Kept unless setDescription replaces it.
	 */
	private String description = StringDecoder.decode("NWY5ZTQ4OGZiMzNmNmI5OWMxMDkxYmVmYWIzOWEzNTY5NGQwNjUyODk1SOSC");
	private boolean visible = true;
	private boolean enabled = true;
	/**
	 * Null until withMembers runs; hasMember and collectEntries treat null as having no members.
	 */
	private Component[] components;
	/**
	 * Filled on the first getStack call and reused after that.
	 */
	private ItemStack cachedStack;
	private static final String CLASS_ID = "CL_00000005";

	public ItemKind(int id, String name) {
		this.registryId = id;
		this.name = name;
		// Any id outside 0 to 11 throws ArrayIndexOutOfBoundsException, and a repeated id
		// overwrites the earlier kind in the table.
		values[id] = this;
	}

	public int getRegistryId() {
		return registryId;
	}

	public String getName() {
		return name;
	}

	public String getFullName() {
		return StringDecoder.decode("OTE5YjUxMTI5NzIwZjFjMzAyMGEzY2I1MTQ2Mzg1MjBiY2RlYzU3MmRjOWU0SOSC") + getName();
	}

	public ItemStack getStack() {
		// The stack is built lazily, so getBlock and getMeta are read only once; later changes to
		// either are not seen.
		if (cachedStack == null) {
			cachedStack = new ItemStack(getBlock(), 1, getMeta());
		}
		return cachedStack;
	}

	public abstract EntryRegistry5 getBlock();

	public int getMeta() {
		return 0;
	}

	public String getDescription() {
		return description;
	}

	public ItemKind setDescription(String description) {
		this.description = description;
		return this;
	}

	public boolean isVisible() {
		return visible;
	}

	public ItemKind hide() {
		visible = false;
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ItemKind disable() {
		enabled = false;
		return this;
	}

	public int getCategory() {
		// For example, id 7 gives category 1 and id 11 gives 5, so ids 1 and 7 share a category.
		return registryId % 6;
	}

	public boolean isLowCategory() {
		// True for ids 0 through 5, the first of the two groups that getCategory's modulus folds
		// together.
		return registryId < 6;
	}

	public Component[] getComponents() {
		return components;
	}

	public ItemKind withMembers(Component... cs) {
		// Replaces any earlier member set instead of adding to it.
		components = cs;
		return this;
	}

	public boolean hasMember(Component member) {
		if (components == null) return false;
		for (Component c : components) {
			// Compares by identity, not equals.
			if (c == member) return true;
		}
		return false;
	}

	public void collectEntries(List list) {
		// The resolver is cast to Iterable without a check, so it must be one or this throws
		// ClassCastException.
		for (EntryRegistry5 entry : (Iterable<EntryRegistry5>) EntryRegistry5.resolver) {
			if (entry != null && entry.getResolver() == this) {
				entry.addPlacement(entry, this, list);
			}
		}
		// Kinds without members add only registry entries.
		if (getComponents() != null) {
			collectEntriesFor(list, getComponents());
		}
	}

	// Adds an entry for every enchantment whose component is one of the given ones.
	public void collectEntriesFor(List list, Component... cs) {
		for (Enchantment enchantment : Enchantment.values) {
			if (enchantment != null && enchantment.component != null) {
				boolean found = false;
				// The loop stops at the first match, so an enchantment is added at most once even
				// when its component appears twice in cs.
				for (int i = 0; i < cs.length && !found; i++) {
					if (enchantment.component == cs[i]) {
						found = true;
					}
				}
				if (found) {
					// One enchanted book is added per matching enchantment, after all of the
					// registry entries.
					list.add(Items.ENCHANTED_BOOK.createCursor(new IndexedSlot(enchantment, enchantment.getNamespace())));
				}
			}
		}
	}
}
