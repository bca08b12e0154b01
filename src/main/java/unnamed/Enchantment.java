/*
 * Keeps a fixed table of enchantment kinds, each built as a static constant that registers itself
 * by numeric id in a 256-slot array and by resource key in a hash map as its constructor runs.
 * Static initialisers run in textual order, so the array and map must be declared before the
 * constants. The closing static block runs after every constant and copies the filled slots into
 * values in ascending id order. Lookups go through getById or getByName, and the instance methods
 * give default costs, bonuses and compatibility that subclasses may override.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class Enchantment {

	/**
	 * Indexed directly by id, so an id outside 0 to 255 makes the constructor fail with an array
	 * index exception.
	 */
	private static final Enchantment[] byId = new Enchantment[256];
	/**
	 * Assigned only in the static block at the end, so it is still null while the constants are
	 * being built.
	 */
	public static final Enchantment[] values;
	/**
	 * Raw map from ResourceKey to Enchantment that relies on the key's equals and hashCode, so
	 * lookups must cast.
	 */
	private static final Map registry = Maps.newHashMap();
	/**
	 * Each constant's constructor registers it, so just loading the class fills byId and registry.
	 */
	public static final Enchantment ENCHANT_0 = new ProtectionEnchantment(0, new ResourceKey(StringDecoder.decode("ZTY3YTIzN2U0Y2Y1ZTYwYzFhMGYyZjAzZmE0MTJjOWE1SOSC")), 10, 0);
	public static final Enchantment ENCHANT_1 = new ProtectionEnchantment(1, new ResourceKey(StringDecoder.decode("MGNlZTU2Mjk1OGU1MGI2MjYxYTg3MjdkMTE5YWI4ZTJkSOSC")), 5, 1);
	public static final Enchantment ENCHANT_2 = new ProtectionEnchantment(2, new ResourceKey(StringDecoder.decode("YjdlNWU5YjUzMmVmZDJkZTNmYzE4NGJkNDY2MTI5NTdmSOSC")), 5, 2);
	public static final Enchantment ENCHANT_3 = new ProtectionEnchantment(3, new ResourceKey(StringDecoder.decode("ZmJhYmQ1MTJiZDM0MGY4NmZlNjJmZWFkYzFiNDJhODZhZTVlYTJkSOSC")), 2, 3);
	public static final Enchantment ENCHANT_4 = new ProtectionEnchantment(4, new ResourceKey(StringDecoder.decode("ZmQ1NzUzM2I4ZjA5ZjVmODVlMGU5MjFjYmFlZTI4MmUzNGQ0SOSC")), 5, 4);
	public static final Enchantment ENCHANT_5 = new ScaledBand(5, new ResourceKey(StringDecoder.decode("MGM0YTBhMTVjMWI4ZjM1MTFjZTZiNGVmMzlkMTZjNzQ3SOSC")), 2);
	public static final Enchantment ENCHANT_6 = new WeightedChoice(6, new ResourceKey(StringDecoder.decode("N2NiZTNkZDY0ZDUyMDE5OTI3NzBlNjgxMWRjYjBhYmZkNjA4SOSC")), 2);
	public static final Enchantment ENCHANT_7 = new EnchantmentTierFour(7, new ResourceKey(StringDecoder.decode("YTgwYmY4Y2JiNzg1ZWI4M2M0MDRmODI1ZjM1M2Q5ZDI1NGMxNjY0YmYwSOSC")), 1);
	public static final Enchantment ENCHANT_8 = new ScaledSlot(8, new ResourceKey(StringDecoder.decode("YjExNjY1M2I5ZWZjYzVjNzg5MTdjNTcwNjZkNWI0MTU0NTc4ODdmMTM1SOSC")), 2);
	public static final Enchantment ENCHANT_16 = new GrowthItem(16, new ResourceKey(StringDecoder.decode("MWY5YzE0M2JmN2EyMWQ4MmYzZTgwMDliYzRkZjAxYWQ3N2EyMTI2ODJjSOSC")), 10, 0);
	public static final Enchantment ENCHANT_17 = new GrowthItem(17, new ResourceKey(StringDecoder.decode("NjZlNWE2N2FhZWMzOGE2MjQ4MGQ1OGZmODBjNGM4MGJlZjljNzliNzRmOGJlSOSC")), 5, 1);
	public static final Enchantment ENCHANT_18 = new GrowthItem(18, new ResourceKey(StringDecoder.decode("NGMzYzI4OWU1M2RmNjc3YzU4NDQ0ZDA2Y2Y5OTQ0NWE2MGNiNzQzMzA4MTMzSOSC")), 5, 2);
	public static final Enchantment ENCHANT_19 = new EnchantmentDamage(19, new ResourceKey(StringDecoder.decode("OTVkNDVlODQzZGU0NWU3MTc3YTYxMjE1YTFlMGI0MTY5NGQ0M2I0YjU3SOSC")), 5);
	public static final Enchantment ENCHANT_20 = new ScaledEnchantment(20, new ResourceKey(StringDecoder.decode("NGNiNjY2ZTA3N2U3YjMyMTEzNTM1Nzg4NzY2OTkzNjMxNjYzMTQ1SOSC")), 2);
	public static final Enchantment ENCHANT_21 = new TieredEnchantment(21, new ResourceKey(StringDecoder.decode("ZDBiZjlmMDA2ZjY5ODdlMTQ4NjkwYTY5Y2Y5NmMyODJkZTQwY2YyMjIzNTNhSOSC")), 2, Component.WEAPON);
	public static final Enchantment ENCHANT_32 = new LeveledEnchantment(32, new ResourceKey(StringDecoder.decode("MjkwNzRjMDIwYjdiZjljOTlmZjE2NDU4MDlkNjhjNGIwSOSC")), 10);
	public static final Enchantment ENCHANT_33 = new TimedSlot(33, new ResourceKey(StringDecoder.decode("OGFmYzdkMTg5ZmNiZjg2ZGJhODg2NjY3NWY2NTZlZThmOTI1SOSC")), 1);
	public static final Enchantment ENCHANT_34 = new LevelCostEnchant(34, new ResourceKey(StringDecoder.decode("NDQ5YmRmMmE3OWM0MzZlOTZhYjY3NTIwNjkzNWNlNTk2ZjAwZDU4ZjA4NmQ3SOSC")), 5);
	public static final Enchantment ENCHANT_35 = new TieredEnchantment(35, new ResourceKey(StringDecoder.decode("OGI1MDU5YWU2ZWJhMzA1NGI3NjE5MTdkNzczMTBhMTc0MDRkM2U1ZTc5NzY4SOSC")), 2, Component.DIGGER);
	public static final Enchantment ENCHANT_48 = new EnchantmentCost(48, new ResourceKey(StringDecoder.decode("M2YzNzI2ODM5OGVhOWVjYzJmZDg1OTcyZDdiYjQ3ZDY5ZjVhZGQ3MDIwSOSC")), 10);
	public static final Enchantment ENCHANT_49 = new RowLayout(49, new ResourceKey(StringDecoder.decode("ZTcwZjdlY2JmZjkzZTk2OTE1YTZlMjUzZGFhYmEyMmU5YWViYmNjYzZmSOSC")), 2);
	public static final Enchantment ENCHANT_50 = new SizedItem(50, new ResourceKey(StringDecoder.decode("MTA2OTU1ZjJiMjUxYTgwODQ1NjE0OGY1ZWFiMzFkMTI1MTkxSOSC")), 2);
	public static final Enchantment ENCHANT_51 = new FixedStatsItem(51, new ResourceKey(StringDecoder.decode("YmJlMzdmYWQzNDU1MjY4MWFkMmRjMTA0ZTdjZjMxMzRhNzEwNWJhMWZjZDYwSOSC")), 1);
	/** The bow enchantments by their maxima: power (5 levels), punch (2), flame (1). */
	public static final Enchantment POWER = ENCHANT_48, PUNCH = ENCHANT_49, FLAME = ENCHANT_50;
	public static final Enchantment ENCHANT_61 = new TieredEnchantment(61, new ResourceKey(StringDecoder.decode("OTE1NjQxOTdjODM3ZGY3YTBjMDQzZTgyZTUyZDBiN2JlOGE1YzVlNmRhSOSC")), 2, Component.FISHING_ROD);
	public static final Enchantment ENCHANT_62 = new LeveledEnchantment2(62, new ResourceKey(StringDecoder.decode("NmU3MWZjODU5OGUzZjE5YWQxNDNlYmEzY2EyM2M4OGJhSOSC")), 2, Component.FISHING_ROD);
	public final int id;
	private final int weight;
	/**
	 * Public and mutable, and canApplyTo reads it on each call, so reassigning it changes which
	 * items accept this enchantment.
	 */
	public Component component;
	protected String descriptionId;
	private static final String CLASS_ID = "CL_00000105";

	/**
	 * Returns null both for ids out of range and for unused slots such as 9 or 60.
	 */
	public static Enchantment getById(int id) {
		return id >= 0 && id < byId.length ? byId[id] : null;
	}

	protected Enchantment(int id, ResourceKey key, int weight, Component component) {
		this.id = id;
		this.weight = weight;
		this.component = component;
		// A second enchantment with the same id is rejected before it can overwrite the slot. An
		// equal key, by contrast, silently replaces the earlier map entry while byId keeps both.
		if(byId[id] != null) {
			throw new IllegalArgumentException(StringDecoder.decode("MDliY2MyYjMwYzJjN2ViNGQ0MTdhNzY0NWE3NDZhNzQzZjVhN2M3NDI4SOSC"));
		} else {
			byId[id] = this;
			registry.put(key, this);
		}
	}

	/**
	 * Builds a fresh key from the text and looks it up by equality, giving null when nothing was
	 * registered under it.
	 */
	public static Enchantment getByName(String s) {
		return (Enchantment)registry.get(new ResourceKey(s));
	}

	public static String[] getKeyNames() {
		String[] ss = new String[registry.size()];
		int index = 0;

		ResourceKey key;
		// The update clause stores each key's text after next() has filled key. The order follows
		// the hash map rather than the ids, and the array has exactly as many slots as there are
		// entries.
		for(Iterator iterator = registry.keySet().iterator(); iterator.hasNext(); ss[index++] = key.toString()) {
			key = (ResourceKey)iterator.next();
		}

		return ss;
	}

	public int getWeight() {
		return this.weight;
	}

	/**
	 * Both return 1 unless a subclass overrides them.
	 */
	public int getPath() {
		return 1;
	}

	public int getNamespace() {
		return 1;
	}

	/**
	 * Default cost band, with getMaxEnchantability adding 5: level 1 gives 11 to 16, and level 3
	 * gives 31 to 36.
	 */
	public int getMinEnchantability(int level) {
		return 1 + level * 10;
	}

	public int getMaxEnchantability(int level) {
		return this.getMinEnchantability(level) + 5;
	}

	/**
	 * Neutral defaults give no extra damage and no protection unless a subclass overrides them.
	 */
	public int getDamageBonus(int level, StyleModifier style) {
		return 0;
	}

	public float getProtectionFactor(int level, Bounds3 bounds) {
		return 0.0F;
	}

	/**
	 * By default this only rejects pairing an enchantment with itself.
	 */
	public boolean isCompatibleWith(Enchantment other) {
		return this != other;
	}

	/**
	 * Stores the description id and returns this so the call can be chained after construction.
	 * getName reads the field, and before any call the concatenation yields the text null.
	 */
	public Enchantment split(String s) {
		this.descriptionId = s;
		return this;
	}

	public String getName() {
		return StringDecoder.decode("ZTU4ODEwN2FiOGY3NTYyYjk5YWFmNjY1ZDI5OGQ5ZDc1MmEzNjc3SOSC") + this.descriptionId;
	}

	/**
	 * Joins the formatted name, a separator and a second formatted message whose key ends with the
	 * level number.
	 */
	public String getLevelName(int level) {
		String s = Messages.format(this.getName());
		return s + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + Messages.format(StringDecoder.decode("MTkxM2ViYzU0YTA5NTQ2MTY1MjdjYmNkMmIxZWEwNDhhYmQ0OTIzNWFmSOSC") + level);
	}

	public boolean canApplyTo(ItemStack stack) {
		// Delegates to the current component, and a null stack or component throws.
		return this.component.matches(stack.getItem());
	}

	/**
	 * Empty hooks that take the user, target and level, so subclasses override only the ones they
	 * react to.
	 */
	public void onUserHurt(ParticleEmitter user, AbstractAnimatedWidget target, int level) {}

	public void onTargetDamaged(ParticleEmitter user, AbstractAnimatedWidget target, int level) {}

	static {
		ArrayList list = Lists.newArrayList();
		// Scanning by index makes values ascending by id: 0 to 8, 16 to 21, 32 to 35, 48 to 51,
		// then 61 and 62.
		Enchantment[] aenchantment = byId;
		int i = aenchantment.length;

		for(int j = 0; j < i; ++j) {
			Enchantment enchantment = aenchantment[j];
			if(enchantment != null) {
				list.add(enchantment);
			}
		}

		values = (Enchantment[])((Enchantment[])list.toArray(new Enchantment[list.size()]));
	}
}
