package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.Properties;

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
