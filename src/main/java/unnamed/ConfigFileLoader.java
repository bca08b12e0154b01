package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The user's options kept in the options file. So far: the volume of each sound category and the
 * names of the chosen resource packs.
 */
public class ConfigFileLoader
{
    private static final Logger logger = LogManager.getLogger();
    private final File file;
    private final Map weights = Maps.newEnumMap(Element.class);
    public List packNames = Lists.newArrayList();
    /** The chosen language's code; starts as the default language. */
    public String language = StringDecoder.decode("ZWFhYWUzZWQ5OGZlZmFmM2JmMmEwYWVlMmI5ZGE1NDlmMWM0SOSC");
    /** The largest GUI scale, 0 for as large as the window allows; the unicode font and anaglyph colour switches. */
    public int maxLevel;
    public boolean forceUnicode;
    public boolean anaglyph;
    /** List entries show their buttons without hovering; the server list hides addresses. */
    public boolean touchscreen;
    /** The broadcast ingest server chosen in its list, by address; null for none. */
    public String selectedServerUrl;
    public boolean hideServerAddress;
    /** Whether the HUD (the add-on overlays with it) is hidden; nothing in this build sets it yet. */
    public boolean hidden;
    /** The view: 0 first person, 1 behind, 2 in front (turned name tags face it); nothing in this build changes it yet. */
    public int perspective;
    /** The camera: 0 the player's eyes, 1 behind, 2 in front (the entity renderers read it); entities cast shadows. */
    public int mode;
    public boolean entityShadows = true;
    /** The options of the options screen switched on. */
    private final Set enabledOptions = EnumSet.noneOf(OptionType.class);
    /** The largest GUI scale the GUI scale option steps to before it wraps to 0 (auto); chosen for this build. */
    public static final int MAX_GUI_SCALE = 4;
    /** The player model parts shown; all at first. */
    private final Set modelParts = EnumSet.allOf(SkinPart.class);
    /** The game's key bindings (LWJGL key codes): movement, jump and sneak. */
    public final RegistryEntry keyUp = new RegistryEntry("forward", 17, "movement");
    public final RegistryEntry keyLeft = new RegistryEntry("left", 30, "movement");
    public final RegistryEntry keyDown = new RegistryEntry("back", 31, "movement");
    public final RegistryEntry keyRight = new RegistryEntry("right", 32, "movement");
    public final RegistryEntry keyJump = new RegistryEntry("jump", 57, "movement");
    public final RegistryEntry keySneak = new RegistryEntry("sneak", 42, "movement");
    /** Opens the chat screen in game (key T, chosen for this build). */
    public final RegistryEntry keyChat = new RegistryEntry("chat", 20, "multiplayer");
    /** Opens the player's inventory screen in game (key E, chosen for this build). */
    public final RegistryEntry keyInventory = new RegistryEntry("inventory", 18, "inventory");
    /** Saves a screenshot (key F2, chosen for this build). */
    public final RegistryEntry keyScreenshot = new RegistryEntry("screenshot", 60, "misc");
    /** Shows the player list while held (key Tab, chosen for this build). */
    public final RegistryEntry keyPlayerList = new RegistryEntry("playerlist", 15, "multiplayer");
    /**
     * The chat options: which chat is shown, whether its colour codes are kept, and its opacity,
     * scale, width and heights (shares of their ranges); the values are chosen for this build.
     */
    public ChatConstants chatVisibility = ChatConstants.FULL;
    public boolean keepRawText = true;
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.5F;
    /** Every key binding, in the order the controls screen lists them. */
    public final RegistryEntry[] keyBindings = { keyUp, keyLeft, keyDown, keyRight, keyJump, keySneak, keyChat, keyInventory, keyScreenshot, keyPlayerList };

    public ConfigFileLoader(File file)
    {
        this.file = file;

        if (file != null && file.isFile())
        {
            Reader in = null;

            try
            {
                in = new FileReader(file);
                Properties properties = new Properties();
                properties.load(in);

                for (Element element : Element.values())
                {
                    String value = properties.getProperty(element.getName());
                    if (value != null)
                    {
                        this.weights.put(element, Float.valueOf((float)MathUtil.parseDouble(value, 1.0D)));
                    }
                }

                this.language = properties.getProperty("lang", this.language);
                this.maxLevel = (int)MathUtil.parseDouble(properties.getProperty("guiScale", "0"), 0.0D);
                this.anaglyph = Boolean.parseBoolean(properties.getProperty("anaglyph3d"));
                this.forceUnicode = Boolean.parseBoolean(properties.getProperty("forceUnicodeFont"));
                this.touchscreen = Boolean.parseBoolean(properties.getProperty("touchscreen"));
                this.selectedServerUrl = properties.getProperty("streamPreferredServer");
                for (RegistryEntry binding : this.keyBindings)
                {
                    binding.setCount((int)MathUtil.parseDouble(properties.getProperty("key_" + binding.getName(), String.valueOf(binding.getCount())), binding.getCount()));
                }
                RegistryEntry.rebuildOrder();
                for (OptionType option : OptionType.values())
                {
                    if (Boolean.parseBoolean(properties.getProperty(option.name()))) this.enabledOptions.add(option);
                }
                for (SkinPart part : SkinPart.values())
                {
                    if ("false".equals(properties.getProperty("modelPart_" + part.getName()))) this.modelParts.remove(part);
                }
                String packs = properties.getProperty("resourcePacks", "");
                for (String name : packs.split(","))
                {
                    if (!name.isEmpty()) this.packNames.add(name);
                }
            }
            catch (IOException e)
            {
                logger.error("Failed to load options", e);
            }
            finally
            {
                IOUtils.closeQuietly(in);
            }
        }
    }

    /** A category never set plays at full volume. */
    public float getWeight(Element element)
    {
        Float weight = (Float)this.weights.get(element);
        return weight == null ? 1.0F : weight.floatValue();
    }

    public void setWeight(Element element, float weight)
    {
        this.weights.put(element, Float.valueOf(weight));
    }

    /** The text of an option's button: its name and whether it is on. */
    public String floatFor(OptionType option)
    {
        if (option == OptionType.GUI_SCALE)
        {
            return Messages.format("options.guiScale") + ": " + (this.maxLevel == 0 ? Messages.format("options.guiScale.auto") : String.valueOf(this.maxLevel));
        }
        if (option == OptionType.ANAGLYPH)
        {
            return Messages.format("options.anaglyph") + ": " + Messages.format(this.anaglyph ? "options.on" : "options.off");
        }
        return Messages.format("options." + option.name().toLowerCase()) + ": " + Messages.format(this.enabledOptions.contains(option) ? "options.on" : "options.off");
    }

    /** Switches the option as many times as given and saves the options. */
    public void applySyncState(OptionType option, int times)
    {
        for (int i = 0; i < times; i++)
        {
            if (option == OptionType.GUI_SCALE) this.maxLevel = (this.maxLevel + 1) % (MAX_GUI_SCALE + 1);
            else if (option == OptionType.ANAGLYPH) this.anaglyph = !this.anaglyph;
            else if (!this.enabledOptions.remove(option)) this.enabledOptions.add(option);
        }
        this.writeReport();
    }

    /** Binds the key binding to another key (0 for none); the key lookup is rebuilt. */
    public void setKeyCode(RegistryEntry binding, int keyCode)
    {
        binding.setCount(keyCode);
        RegistryEntry.rebuildOrder();
    }

    /** The player model parts shown. */
    public Set getModelParts()
    {
        return this.modelParts;
    }

    /** Shows the part if hidden, hides it if shown. */
    public void switchModelPart(SkinPart part)
    {
        if (!this.modelParts.remove(part)) this.modelParts.add(part);
    }

    /** Switches every option on or off at once. */
    public void setFlag(boolean on)
    {
        for (OptionType option : OptionType.values())
        {
            if (on) this.enabledOptions.add(option); else this.enabledOptions.remove(option);
        }
    }

    /** Writes the options out to their file. */
    public void writeReport()
    {
        if (this.file == null) return;
        Properties properties = new Properties();

        for (Element element : Element.values())
        {
            properties.setProperty(element.getName(), String.valueOf(this.getWeight(element)));
        }

        StringBuilder packs = new StringBuilder();
        for (Object name : this.packNames)
        {
            packs.append(packs.length() == 0 ? "" : ",").append(name);
        }
        properties.setProperty("resourcePacks", packs.toString());
        properties.setProperty("lang", this.language);
        properties.setProperty("guiScale", String.valueOf(this.maxLevel));
        properties.setProperty("anaglyph3d", String.valueOf(this.anaglyph));
        properties.setProperty("forceUnicodeFont", String.valueOf(this.forceUnicode));
        properties.setProperty("touchscreen", String.valueOf(this.touchscreen));
        if (this.selectedServerUrl != null) properties.setProperty("streamPreferredServer", this.selectedServerUrl);
        for (SkinPart part : SkinPart.values())
        {
            properties.setProperty("modelPart_" + part.getName(), String.valueOf(this.modelParts.contains(part)));
        }
        for (RegistryEntry binding : this.keyBindings)
        {
            properties.setProperty("key_" + binding.getName(), String.valueOf(binding.getCount()));
        }
        for (OptionType option : OptionType.values())
        {
            properties.setProperty(option.name(), String.valueOf(this.enabledOptions.contains(option)));
        }
        Writer out = null;

        try
        {
            out = new FileWriter(this.file);
            properties.store(out, null);
        }
        catch (IOException e)
        {
            logger.error("Failed to save options", e);
        }
        finally
        {
            IOUtils.closeQuietly(out);
        }
    }
}
