package unnamed;

import java.util.Set;
import java.util.TreeMap;

/**
 * The game rules of a world: named values kept as text and read as text, true/false or number,
 * saved in the world info as one string tag per rule.
 */
public class SnapshotSettings {
    private final TreeMap rules = new TreeMap();

    /**
     * Starts with the rules the game reads, all on.
     */
    public SnapshotSettings() {
        this.addRule(StringDecoder.decode("MmY5YjJiMzYxMjhlZGViMjExNzRhMDQ2ZmE2ZTc4NzJkSOSC"), "true", ValueType.BOOLEAN_VALUE);
        this.addRule(StringDecoder.decode("YThmMzFkNjhhZjE4NTY5NGJlNzNjMGE2ZGUwMDM4ODczNmUySOSC"), "true", ValueType.BOOLEAN_VALUE);
        this.addRule(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"), "true", ValueType.BOOLEAN_VALUE);
        this.addRule(StringDecoder.decode("M2JlYWFjZjc5OWYyNWJlOGZjM2RiNjE3NjdhYzk1Y2I3NzFhZTY3YjZhMjFmSOSC"), "true", ValueType.BOOLEAN_VALUE);
        // players with enough food heal by themselves (GlideController)
        this.addRule(StringDecoder.decode("YzQ2YWNlMGI5NzM2OTdjNmQ0MjBiNjcwNTgwNjQxZjI4MDM0ZmM5OWVhSOSC"), "true", ValueType.BOOLEAN_VALUE);
        // breeding animals drop experience (WanderGoal)
        this.addRule(StringDecoder.decode("Nzg3MjVkZGE4OWU3M2QwNGYzMDUwOGQ5YzhmMWE4NzE3N2UzSOSC"), "true", ValueType.BOOLEAN_VALUE);
        // the two rules of command feedback: told to the server log, told to the sender (ModuleRegistry)
        this.addRule(StringDecoder.decode("ZGFlMzk1M2VhYjY4Y2UxNzg4NjZkZDU0NzM3NWQwZWUyYzEySOSC"), "true", ValueType.BOOLEAN_VALUE);
        this.addRule(StringDecoder.decode("ZDI3ODQ3MzJjMGEzYTM1MDY5Yjk5ODEyOGY2OGRmMTczSOSC"), "true", ValueType.BOOLEAN_VALUE);
    }

    public void addRule(String key, String value, ValueType type) {
        this.rules.put(key, new ConfigValue(value, type));
    }

    /**
     * Sets a rule's value, adding it as a rule of any value when it is new.
     */
    public void setOrCreateGameRule(String key, String value) {
        ConfigValue rule = (ConfigValue) this.rules.get(key);
        if (rule != null) {
            rule.setStringValue(value);
        } else {
            this.addRule(key, value, ValueType.ANY_VALUE);
        }
    }

    /** The rule's text, or "" for no such rule. */
    public String getString(String key) {
        ConfigValue rule = (ConfigValue) this.rules.get(key);
        return rule != null ? rule.getStringValue() : "";
    }

    /** Whether the rule is on; false for no such rule. */
    public boolean getBoolean(String key) {
        ConfigValue rule = (ConfigValue) this.rules.get(key);
        return rule != null && rule.getBooleanValue();
    }

    /** The rule as a number; 0 for no such rule. */
    public int getInt(String key) {
        ConfigValue rule = (ConfigValue) this.rules.get(key);
        return rule != null ? rule.getIntValue() : 0;
    }

    /** getBoolean under the name the small fireball asks the griefing rule by. */
    public boolean hasPermission(String key) {
        return this.getBoolean(key);
    }

    public boolean hasRule(String key) {
        return this.rules.containsKey(key);
    }

    /** Whether the rule exists and holds values of the given type. */
    public boolean areSameType(String key, ValueType type) {
        ConfigValue rule = (ConfigValue) this.rules.get(key);
        return rule != null && (rule.getType() == type || type == ValueType.ANY_VALUE);
    }

    public Set getRules() {
        return this.rules.keySet();
    }

    public NbtCompound writeToNbt() {
        NbtCompound tag = new NbtCompound();
        for (Object key : this.rules.keySet()) {
            tag.putString((String) key, ((ConfigValue) this.rules.get(key)).getStringValue());
        }
        return tag;
    }

    /**
     * Sets every rule the tag holds, keeping the others as they were.
     */
    public void readFromNbt(NbtCompound tag) {
        for (String key : tag.keySet()) {
            this.setOrCreateGameRule(key, tag.getString(key));
        }
    }

    /** The same as getBoolean (the enderman's block goals ask the griefing rule by these names). */
    public boolean test(String key) {
        return this.getBoolean(key);
    }

    public boolean contains(String key) {
        return this.getBoolean(key);
    }
}
