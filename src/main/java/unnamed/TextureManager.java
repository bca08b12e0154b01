package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class TextureManager implements Refreshable3, Renderable2
{
    private static final Logger logger = LogManager.getLogger();
    private final Map textures = Maps.newHashMap();
    private final List listeners = Lists.newArrayList();
    private final Map nameCounts = Maps.newHashMap();
    private ResourceIndex3 resourceManager;
    private static final String SOURCE = "CL_00001064";

    public TextureManager(ResourceIndex3 resourceManager)
    {
        this.resourceManager = resourceManager;
    }

    /** bindTexture under the name the horse screen uses. */
    public void bind(ResourceKey location)
    {
        this.bindTexture(location);
    }

    public void bindTexture(ResourceKey location)
    {
    	// With diagnostics on, the remapped location is used for both lookup and caching.
    	if (Diagnostics.isEnabled()) location = ResourceRemapper.remap(location);
        Texture texture = (Texture) this.textures.get(location);

        // Textures load lazily on first bind. A failed load caches the missing-texture
        // placeholder, so later binds reuse it instead of retrying.
        if (texture == null)
        {
            texture = new ResourceTextureLoader(location);
            this.loadTexture(location, (Texture)texture);
        }

        TextureUtil.bindTexture(((Texture)texture).getTextureId());
    }

    public boolean registerTexture(ResourceKey location, Texture listener)
    {
        // The listener is cast to Texture, so it must be one. It joins the refresh list only
        // if its load succeeds.
        if (this.loadTexture(location, (Texture)listener))
        {
            this.listeners.add(listener);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * On success the texture is cached under the location. An IOException caches the
     * missing-texture placeholder and returns false. Any other failure throws a crash report and
     * caches nothing.
     */
    public boolean loadTexture(final ResourceKey location, final Texture texture)
    {
        boolean result = true;
        Texture stored = texture;

        try
        {
            texture.loadTexture(this.resourceManager);
        }
        catch (IOException e)
        {
            logger.warn(StringDecoder.decode("NmU2YzcwYzgyMTI0MWVlZmM5ZmE1ZTI5MDZkNTNiMDdmMDEwNzQ2SOSC") + location, e);
            stored = TextureUtil.missingTexture;
            this.textures.put(location, stored);
            result = false;
        }
        catch (Throwable e)
        {
            ErrorInfo crashReport = ErrorInfo.create(e, StringDecoder.decode("YTc0MWU1MjFjZjIyMzI5OGY2MDhlN2NkMmIwY2NjNDdkNTEzMDIxZmY4NDEwSOSC"));
            CrashSection category = crashReport.addCategory(StringDecoder.decode("ODk3NTQwOGMxZDdhOWVlMGEwZjI5NWI5ZDAxZmRiZjQzY2EzMzIzNDlmZGYySOSC"));
            category.addSection(StringDecoder.decode("ZDQ3YWNhMDllMWE3YjBjYzE2NWY2YzJmNzAyMzZlN2UyYzExMDdiSOSC"), location);
            category.addDetail(StringDecoder.decode("YWEyMjJhM2U1MzJiMjdlMmU3YWNlZTVlMTNlOWViMGRlSOSC"),
					new ClassNameCallable(this, texture));
            throw new ProtocolException(crashReport);
        }

        this.textures.put(location, stored);
        return result;
    }

    public Texture getTexture(ResourceKey location)
    {
        return (Texture)this.textures.get(location);
    }

    public ResourceKey generateLocation(String name, ArgbImage framebuffer)
    {
        // Counters start at 1 per name, so a second call with the same name formats the name with
        // 2.
        Integer integer = (Integer)this.nameCounts.get(name);
        Integer integer1;

        if (integer == null)
        {
            integer1 = Integer.valueOf(1);
        }
        else
        {
            integer1 = Integer.valueOf(integer.intValue() + 1);
        }

        this.nameCounts.put(name, integer1);
        final ResourceKey location = new ResourceKey(String.format(StringDecoder.decode("YWY3OWIwMjcwN2FmZGU4YzRlNDY2YjAyMWZmNTExYWYxNTlmOWY5SOSC"), new Object[] {name, integer1}));
        this.registerTexture(location, framebuffer);
        return location;
    }

    @Override
    public void refresh()
    {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext())
        {
            // Every registered listener must also implement Refreshable3.
            Refreshable3 iupdatableresourcemanager = (Refreshable3)iterator.next();
            iupdatableresourcemanager.refresh();
        }
    }

    public void deleteTexture(ResourceKey location)
    {
        Texture texture = this.getTexture(location);

        // Only the GL object is deleted; the map entry stays.
        if (texture != null)
        {
            TextureUtil.releaseTextureId(texture.getTextureId());
        }
    }

    @Override
    public void bind(ResourceIndex3 manager)
    {
    	Diagnostics.print(StringDecoder.decode("OGQxMTU0ODE3MzIwY2JjMTM1M2JlZGY1ZDBmZGViYzVjNjIzZmU3SOSC"));
    	Diagnostics.printDetail(StringDecoder.decode("YWMzYzIxMjY0M2Q2MWE5ZmM3MDA4NDhmNjBjMGQ4YmI5YTljNzc3SOSC") + Diagnostics.header());
        // Iterator.remove is used so entries can be dropped mid-iteration. Only ids above 0 are
        // passed to glDeleteTextures.
        Iterator iterator = this.textures.keySet().iterator();

        while (iterator.hasNext())
        {
            ResourceKey location = (ResourceKey)iterator.next();

            if (location.getPath().startsWith(StringDecoder.decode("NDYyNWE2YzU0OWEzZjljYjUyMWFlODJjM2RiZTkyNzk5SOSC")))
            {
                int i = ((Texture)this.textures.get(location)).getTextureId();

                if (i > 0)
                {
                    GL11.glDeleteTextures(i);
                }

                iterator.remove();
            }
        }

        // Every remaining entry is reloaded. Putting under an existing key leaves this iteration
        // valid.
        iterator = this.textures.entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.loadTexture((ResourceKey)entry.getKey(),
					(Texture) entry.getValue());
        }
    }

    /** The same as generateLocation (the map textures' name). */
    public ResourceKey register(String name, ArgbImage image)
    {
        return this.generateLocation(name, image);
    }
}
