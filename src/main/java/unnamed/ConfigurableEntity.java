/*
 * Base for the program's switchable modules. Each module keeps its name, description, category and
 * key code in a WeightedOption, its settings in one shared map, a key binding and an on/off state.
 * State is saved to two text files: one row per module (name, on/off, key code, enabled) and one
 * row per setting (module, label, value). loadConfigFile and applySettings read those rows back
 * and match them to the modules in bootstrap.modules. begin flips the state, rewrites both files
 * once the registry reports it is registered, and then subscribes or unsubscribes the module.
 */
package unnamed;

import com.google.gson.annotations.Expose;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigurableEntity extends JsonStorage implements Listener3, Lifecycle, Callback2 {
    /**
     * One shared instance. mc, client, game and logger all point at this same reference.
     */
    protected static final AppBootstrap bootstrap = AppBootstrap.getInstance();
    /** The game (its player and world) under the name most modules call it. */
    protected static final AppBootstrap mc = bootstrap;
    /** The same game under the name other modules call it. */
    protected static final AppBootstrap client = bootstrap;
    /** The same game under a third name some modules use. */
    protected static final AppBootstrap game = bootstrap;
    /** The same game under the name the HUD list module calls it. */
    protected static final AppBootstrap logger = bootstrap;
    /** The add-on layer's fonts, shared by the modules that draw text. */
    protected static final FontCache fonts = new FontCache();
    @Expose
    protected final WeightedOption option;
    @Expose
    protected final MergeableMap map = new MergeableMap();
    /** The settings map under the name the modules fill it by. */
    protected final MergeableMap settings = map;
    /**
     * params and entries are the same object as map, so a setting stored under any of these names
     * shows up under all of them.
     */
    protected final MergeableMap params = map; // the radar reads its settings by this name
    protected final MergeableMap entries = map;
    /**
     * Null until the constructor's first accept call, which stores and registers it. Later calls
     * update this same object.
     */
    private KeyBinding binding;
    /**
     * active decides subscription and is toggled by begin. enabled is a separate flag that only
     * setEnabled and the fourth field of an entity row change.
     */
    private boolean active, enabled;
    private String tag;

    /**
     * Both files are fetched or created when the class loads. entityFile holds the module rows and
     * valueFile the setting rows.
     */
    private static final File entityFile = FileUtils2.getOrCreateFile(StringDecoder.decode("YWNmMDIyNGJiMjExM2QyNWQzZjMwN2QxNTkwZjM5YmYwMzFjSOSC")),
        valueFile = FileUtils2.getOrCreateFile(StringDecoder.decode("NWQ5YmNmYmNlMjgzYTAxYzQ0YjFlZmQ2OWFkZWU1NWNjNzE4YTgxSOSC"));
    private int color;

    public int getColor() {
        return this.color;
    }

    /**
     * Builds one row per registered module from the decoded format: name, active, option weight
     * (the key code accept copies in) and enabled. All rows are then written to entityFile.
     */
    public static void exportEntityRows() {
        List<String> list = new ArrayList<>();
        // The registry's array is cast whole, so every registered module must be a
        // ConfigurableEntity.
        for(ConfigurableEntity configurableEntity : (ConfigurableEntity[]) bootstrap.modules.getArray()) {
            list.add(String.format(StringDecoder.decode("M2VkNGFjNWZiMjk5MWNhMzNjZWMzN2I1MjFiY2RjNTEwSOSC"), configurableEntity.getName(), configurableEntity.isActive(), configurableEntity.option.getWeight(), configurableEntity.enabled));
        }
        FileUtils2.writeLines(entityFile, list, true);
    }

    public static void exportValueRows() {
        List<String> list = new ArrayList<>();
        for(ConfigurableEntity configurableEntity : (ConfigurableEntity[]) bootstrap.modules.getArray()) {
            for(Parameter mapEntry : configurableEntity.getMap().values()) {
                // A StringBundle2 is written as its selected value rather than its toString, so
                // applySettings can match it against the options again.
                if(!(mapEntry.getValue() instanceof StringBundle2)) {
                    // Other values are written by toString, which applySettings later parses back
                    // according to the setting's current type.
                    String e = configurableEntity.getName(), label = mapEntry.getLabel(), value = mapEntry.getValue().toString();
                    list.add(String.format(StringDecoder.decode("M2I2YmJkZDAzMmQ1YmE2OGZlNzMwZjA2M2JhNzFlZDgzZDMwYjg0SOSC"), e, label, value));
                } else {
                    String e = configurableEntity.getName(), label = mapEntry.getLabel(), value = ((StringBundle2) mapEntry.getValue()).getValue();
                    list.add(String.format(StringDecoder.decode("M2I2YmJkZDAzMmQ1YmE2OGZlNzMwZjA2M2JhNzFlZDgzZDMwYjg0SOSC"), e, label, value));
                }
            }
        }
        FileUtils2.writeLines(valueFile, list, true);
    }

    /**
     * Order matters here. The first accept finds binding null and registers the new binding.
     * loadConfigFile then replays the entity file against whatever modules the registry holds at
     * that moment.
     */
    public ConfigurableEntity(WeightedOption option) {
        this.option = option;
        this.setData(DataFormat.JSON);
        this.accept(new KeyBinding(this, option.weight, option.category));
        loadConfigFile();
        // Each channel is (int)(255 * r) with r below 1, so it falls in 0..254. Alpha is fixed at
        // 255.
        color = ColorUtil.rgba((int) (255 * Math.random()), (int) (255 * Math.random()), (int) (255 * Math.random()), 255);
    }

    @Override
    public void initialize() {

    }

    // Flips the active state, saves the configuration and runs the matching enable or disable hook
    @Override
    public void begin() {
        // The flip happens before saving, so the exported rows record the new state.
        this.active = !this.active;
        if(bootstrap.modules.isRegistered()) {
            initialize();
            exportEntityRows();
            exportValueRows();
        }
        // Turning on registers the module as a subscriber and runs process. Turning off
        // unregisters it and runs finish.
        if(this.active) {
            SubscriberRegistry.register(this);
            process();
        } else {
            SubscriberRegistry.unregister(this);
            finish();
        }
    }

    @Override
    public void process() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void onComplete() {
        // Toggles first so the sound below can read the new state: 0.7 after turning on, 0.6 after
        // turning off. The sound is skipped when there is no sound handler or for ConfigurableTask
        // modules.
        this.begin();
        if(bootstrap.soundHandler != null && !(this instanceof ConfigurableTask)) {
            bootstrap.soundHandler.apply(new SpawnEffect(new ResourceKey(StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC")), .15f, this.active ? 0.7f : 0.6f, 0.0F, 0.0F, 0.0F));
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void accept(KeyBinding source) {
        // A null source changes nothing.
        if(source == null) {
            return;
        }
        if(binding == null) {
            this.binding = source;
            KeyBindings.register(binding);
            return;
        }
        // Three cases. Same key with a different category (compared by reference) replaces the
        // binding. A different key removes the old binding, when its key has any bindings, and
        // registers source. Same key and same category leaves the registry alone.
        boolean keysEqual = source.getKeyCode() == this.binding.getKeyCode();
        boolean codesEqual = source.getCategory() == this.binding.getCategory();
        if(keysEqual && !codesEqual) {
            KeyBindings.replaceBinding(this, binding, source);
        } else if(!keysEqual) {
            if(KeyBindings.hasBindingsForKey(binding.getKeyCode())) {
                KeyBindings.removeBinding(this, binding);
            }
            KeyBindings.register(source);
        }
        // The held binding takes in source, and its key code and category are copied back into
        // option so exportEntityRows saves them.
        binding.accept(source);
        option.weight = binding.getKeyCode();
        option.category = binding.getCategory();
        if(bootstrap.modules.isRegistered()) exportEntityRows();

    }

    /**
     * Each setting row is split into module name, label and value. The module is matched by name
     * ignoring case and the setting by findValue. The saved text is converted according to the
     * type of the setting's current value. Any exception, such as a row with fewer than three
     * fields, ends the whole loop, so later rows are not applied.
     */
    public static void applySettings() {
        try {
            for(String s : FileUtils2.readLines(valueFile)) {
                String[] segs = s.split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"));
                for(ConfigurableEntity feature : (ConfigurableEntity[]) bootstrap.modules.getArray()) {
                    if(feature.getName().equalsIgnoreCase(segs[0])) {
                        Parameter value = findValue(feature.getMap(), segs[1]);
                        String val = segs[2];
                        if(value != null) {
                            if(value.getValue() instanceof Number) {
                                Object resolved = ValueResolver.resolve(val, value.getValue());
                                if(resolved != null) {
                                    value.setValue(resolved);
                                }
                            } else if(value.getValue().getClass().equals(String.class)) {
                                value.setValue(val.toString().replaceAll(StringDecoder.decode("YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC"), StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC")));
                            } else if(value.getValue().getClass().equals(Boolean.class)) {
                                // Anything other than "true" in any case becomes false, e.g. "yes"
                                // gives false.
                                value.setValue(Boolean.parseBoolean(val));
                            } else if(value.getValue().getClass().equals(StringBundle2.class)) {
                                StringBundle2 mode = (StringBundle2) value.getValue();
                                String[] options = mode.getOptions();
                                // The option is selected only if the saved text matches one of the
                                // options ignoring case. Unknown text keeps the current selection.
                                for(String str : options) {
                                    if(str.equalsIgnoreCase(val)) {
                                        mode.select(val);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replays module rows: each matching module gets a binding for the saved key code, and a
     * fourth field sets enabled. Rows only ever switch modules on, by setting active directly.
     * That skips begin, so nothing is re-saved and no sound plays.
     */
    public static void loadConfigFile() {
        try {
            for(String s : FileUtils2.readLines(entityFile)) {
                String[] segs = s.split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"));
                String name = segs[0];
                for(ConfigurableEntity feature : (ConfigurableEntity[]) bootstrap.modules.getArray()) {
                    if(feature.getName().equalsIgnoreCase(name)) {
                        boolean active = Boolean.parseBoolean(segs[1]);
                        String code = segs[2];
                        feature.accept(new KeyBinding(feature, Integer.parseInt(code)));
                        if(segs.length == 4) {
                            feature.enabled = Boolean.parseBoolean(segs[3]);
                        }
                        if(active && !feature.isActive()) {
                            feature.active = true;
                            SubscriberRegistry.register(feature);
                            feature.process();
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Looks the name up in upper case, falling back to the first key that starts with it
    public static Parameter findValue(MergeableMap values, String name) {
        // Only keys stored in upper case can match exactly. Example: "range" looks up "RANGE". If
        // that is absent, the first key in keySet order that starts with "RANGE", e.g. "RANGEMAX",
        // is returned. No match gives null.
        String upper = name.toUpperCase();
        if(values.containsKey(upper)) {
            return (Parameter) values.get(upper);
        }
        for(String key : values.keySet()) {
            if(key.startsWith(upper)) {
                return (Parameter) values.get(key);
            }
        }
        return null;
    }

    public static int getCategoryColor(Category category) {
        // Categories without a case here return -1. MOVEMENT and MISC share the same colour.
        int color = -1;
        // Switching on a null category throws NullPointerException.
        switch(category) {
            case COMBAT:
                color = ColorUtil.rgb(135, 39, 39);
                break;
            case MOVEMENT:
                color = ColorUtil.rgb(90, 90, 90);
                break;
            case RENDER:
                color = ColorUtil.rgb(161, 180, 196);
                break;
            case PLAYER:
                color = ColorUtil.rgb(27, 198, 190);
                break;
            case MISC:
                color = ColorUtil.rgb(90, 90, 90);
                break;
            default:
                break;
        }
        return color;
    }

    public KeyBinding getBinding() {
        return binding;
    }

    public boolean addValue(String name, Parameter value) {
        // The first value stored under a name wins. A duplicate returns false and leaves the
        // existing entry in place.
        if(map.containsKey(name)) {
            return false;
        }
        map.put(name, value);
        return true;
    }

    public void refresh() {

    }

    public Parameter getValue(String name) {
        // Exact-key lookup, without the upper-casing and prefix fallback that findValue uses.
        return (Parameter) map.get(name);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public MergeableMap getMap() {
        return map;
    }

    public String getName() {
        // This name is the key both save files use. Loading compares it ignoring case.
        return option.name;
    }

    /** The name the HUD list shows the module under. */
    public String getRank() {
        return getName();
    }

    public String getDescription() {
        return option.description;
    }

    public Category getCategory() {
        return option.key;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isToggleable() {
        // Always true here. A subclass can override it.
        return true;
    }

}
