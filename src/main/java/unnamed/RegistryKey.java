/*
 * Describes a named statistic key that holds a display element and a StringLookup which turns int
 * values into labels. Construction creates a CellLayout for the key and stores it in
 * SymbolTable.registry under that layout's token. A later register() call adds the key to
 * RegistryIndex and refuses a second key with the same name. Command text comes from buildDefault,
 * which builds on buildElement's styled element.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RegistryKey {
    public final String name;
    /**
     * This is the template element. buildElement styles the result of its copy() rather than this
     * field.
     */
    private final ElementCollection element;
    public boolean flagged;
    private final StringLookup kind;
    private final SymbolTable registry;
    private Class valueClass;

    public RegistryKey(String name, ElementCollection element, StringLookup kind) {
        this.name = name;
        this.element = element;
        this.kind = kind;

        // The other fields are set first, so the CellLayout gets a key whose name, element and
        // kind are already assigned. The registry field is still null while the CellLayout
        // constructor runs.
        registry = new CellLayout(this);
        SymbolTable.registry.put(registry.getToken(), registry);
    }

    static NumberFormat integerFormat = NumberFormat.getIntegerInstance(Locale.US);

    public RegistryKey(String name, ElementCollection element) {
        // ID is static, so it is initialised when the class loads, before this constructor passes
        // it on.
        this(name, element, ID);
    }

    public static StringLookup ID = new IdFormatter();

    public RegistryKey setFlagged() {
        flagged = true;
        return this;
    }

    /**
     * This returns this so it can be chained. If the name is already in byName, neither index
     * changes and it throws. The message names the existing key's element, this key's element and
     * the name.
     */
    public RegistryKey register() {
        if (!RegistryIndex.byName.containsKey(name)) {
            RegistryIndex.allKeys.add(this);
            RegistryIndex.byName.put(name, this);

        } else {
            throw new RuntimeException(StringDecoder.decode("MTZmYjQyOWYzNGFiOTE2NWQwNDNiYWZhOWJhNDg5NDEwSOSC") + RegistryIndex.byName.get(name).element + StringDecoder.decode("MTMzZDBjMjg5YTM4ZTg2YzRmNTY3MjRkNTgzMjQ0MDhlMTljMjdkNjFjSOSC") + element + StringDecoder.decode("NTBlOWRhOGUwYzZjODBlN2E3YzY1Yjc2MzQyYzkwODM1ZGUzSOSC") + name);
        }
        return this;
    }

    public boolean isFlagged() {
        return false;
    }

    /**
     * This delegates to the kind chosen at construction, which is ID by default.
     */
    public String getLabel(int i) {
        return kind.lookupName(i);
    }

    /**
     * Each call styles a fresh copy(). Its first component is coloured gray and its hover shows
     * the key's name.
     */
    public ElementCollection buildElement() {
        ElementCollection c = element.copy();
        c.first().setColor(Messages2.GRAY); // colour chosen for this build
        c.first().setHoverEvent(new Pair(Defaults3.TITLE, new TextComponent(name)));
        return c;
    }

    /** The statistic's chat text, as commands show it (as buildDefault). */
    public ElementCollection getKey() {
        return this.buildDefault();
    }

    public ElementCollection buildDefault() {
        ElementCollection c = buildElement();
        ElementCollection result = new TextComponent(StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC")).add(c).withName(StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
        // The result takes the built element's style.
        result.addAll(c.first());
        return result;
    }

    static DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("Y2I2MzBjMWQxN2ExN2Y4NGI4MWQxOTY2MWZjYmU4MTNhYTMyOWViSOSC"));

    public static StringLookup PLAIN = new TimeFormatter();

    public static StringLookup TEXT = new CompactNumberFormatter();

    public static StringLookup NUMBER = new ScaledIntFormatter();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegistryKey that = (RegistryKey) o;

        // Only name is compared, matching hashCode. Keys with different elements but the same name
        // are equal, just as register treats them.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("YzVhNTc3OTg4ZjMxMjFjMGNmNTA4NTEyODdlNTJiZThiMjJhZjFjSOSC") + name + StringDecoder.decode("ZjA0YTI2YjAwOTcxZWZhOGY3NGRkYWVjNGRmMDE3NDE5ZjJhSOSC") + element + StringDecoder.decode("MWFkYmM2NDdkN2VmYmQyZGIxM2U1ZjY1NGJhNzJjYjdlNTVhMjhkSOSC") + flagged + StringDecoder.decode("OGU4NDFmZjUxYzFiMmJiZGNkOTFiMzE4YTg5OWYxOGUxODJiYmUxMjRmZWQzSOSC") + kind + StringDecoder.decode("YzJiZGI4ODU1YzA1YjY3MTUwMzM5NWFmYTJiYzc5YmFlSOSC") + registry + '}';
    }

    private static final String CLASS_ID = "CL_00001472";

    public SymbolTable getRegistries() {
        return registry;
    }

    public Class getValueClass() {
        return valueClass;
    }

    public RegistryKey setValueClass(Class valueClass) {
        this.valueClass = valueClass;
        return this;
    }
}
