/*
 * Loads definitions from every namespace of a resource index into a cache of weighted random
 * pools, and forwards the remaining calls to a SoundManager it creates with itself as owner. bind
 * resets the manager and the cache, then opens each data source listed for a namespace, parses it
 * with Gson into a map of names to ItemBuffer definitions, and passes each entry to addDefinition.
 * addDefinition builds or extends one pool per key from file-backed entries and group entries.
 * getSegment and pickRandom read that same cache, so they see only what the most recent bind
 * loaded.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TemplateLoader
implements Refreshable,
Renderable2 {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Registering StopListDeserializer for ItemBuffer makes the map values that loadMap returns
     * arrive as ItemBuffer objects, which bind then casts.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(ItemBuffer.class, new StopListDeserializer()).create();
    private static final ParameterizedType MAP_TYPE = new MapTypeToken();
    public static final Placement ORIGIN = new Placement(new ResourceKey(StringDecoder.decode("N2I2NDczODY4ZTdiNzllNTdlNDc5NGU1MWYxZTlkZmExZTFjYmVlMDQ2ODM3SOSC")), 0.0, 0.0, false);
    /**
     * Package-private and shared by bind, addDefinition, getSegment and pickRandom.
     */
    final MapHolder cache = new MapHolder();
    private final SoundManager soundManager;
    private final ResourceIndex3 resourceIndex;
    private static final String CLASS_ID = "CL_00001147";

    public TemplateLoader(ResourceIndex3 resourceIndex, ConfigFileLoader config) {
        this.resourceIndex = resourceIndex;
        this.soundManager = new SoundManager(this, config);
    }

    @Override
    public void bind(ResourceIndex3 index) {
        // The cache is cleared before reloading, so keys from an earlier bind cannot survive into
        // this one.
        this.soundManager.initialize();
        this.cache.clearCache();
        for (String s : (Set<String>)index.keys()) {
            try {
                // An IOException while listing a namespace skips that whole namespace with no log,
                // because of the empty catch below.
                for (DataSource source : (java.util.List<DataSource>)index.list(new ResourceKey(s, StringDecoder.decode("MWZiYjc0YWNjNjA0NGZmNzdkNWI4NGFjMDc3OGYxMzlhOTkwZDg4OWExSOSC")))) {
                    try {
                        for (Map.Entry entry : (Set<Map.Entry>)this.loadMap(source.openStream()).entrySet()) {
                            this.addDefinition(new ResourceKey(s, (String)entry.getKey()), (ItemBuffer)entry.getValue());
                        }
                    }
                    catch (RuntimeException runtimeException) {
                        // A failure in one source is logged, and the loop moves on to the next
                        // source; definitions added from it before the failure stay in the cache.
                        LOGGER.warn(StringDecoder.decode("YjBkNjg3MmUwYzU4NTE0NjU1MzE5MjRkZDdjMmEyMjk5MmQzOGY3SOSC"), (Throwable)runtimeException);
                    }
                }
            }
            catch (IOException iOException) {}
        }
    }

    /**
     * The stream is closed in the finally block even when parsing throws, so callers must not
     * reuse it afterwards.
     */
    protected Map loadMap(InputStream stream) {
        try {
            Map map = (Map)GSON.fromJson(new InputStreamReader(stream), MAP_TYPE);
            return map;
        }
        finally {
            IOUtils.closeQuietly((InputStream)stream);
        }
    }

    private void addDefinition(ResourceKey key, ItemBuffer definition) {
        WeightedRandomPool pool;
        boolean isNew = !this.cache.contains(key);
        // A new key, or a definition whose flag is set, gets a fresh pool that replaces any
        // existing one. Otherwise items are appended to the existing pool. For example, two
        // sources that both define key a with the flag unset leave one pool holding the items of
        // both.
        if (isNew || definition.isFlag()) {
            if (!isNew) {
                LOGGER.debug(StringDecoder.decode("ZjIxYTFlNjE0ZjEwMWMzMDdhMDg3Mjg2MDdiMDBkOTBlZDY0OGYwNGQ1SOSC"), (Object)key);
            }
            pool = new WeightedRandomPool(key, 1.0, 1.0, definition.getElement());
            this.cache.visit(pool);
        } else {
            pool = (WeightedRandomPool)this.cache.find(key);
        }
        for (Widget2 widget : (java.util.List<Widget2>)definition.getItems()) {
            ValueSampler outcome;
            String name = widget.getLabel();
            ResourceKey identifier = new ResourceKey(name);
            // If the label contains the marker string, its own namespace is used; otherwise the
            // item inherits the namespace of the definition's key.
            String namespace = name.contains(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC")) ? identifier.getNamespace() : key.getNamespace();
            switch (widget.getKind()) {
                case MEDIA: {
                    ResourceKey fileId = new ResourceKey(namespace, StringDecoder.decode("ZjFkM2QwMmE3NjI4NmQxNzIzMzUzMjgwN2YyM2QyYWI4SOSC") + identifier.getPath() + StringDecoder.decode("MWMyMmQ5OGIwY2Y0YzIzNjc3OTliYTM4YTBlMGMzNzdlMWNlZTdjZDdlYTc1SOSC"));
                    InputStream inputStream = null;
                    try {
                        // The file is opened only to confirm it can be read. If it cannot,
                        // continue skips this item; the finally block still runs before the skip.
                        DataSource resource = this.resourceIndex.find(fileId);
                        inputStream = resource.openStream();
                    }
                    catch (FileNotFoundException e) {
                        LOGGER.warn(StringDecoder.decode("MzlhOTgxNDBhOTNmODExNDE0YThkZGZhZWQzZDYzYWRlSOSC"), fileId, key);
                        continue;
                    }
                    catch (IOException iOException) {
                        LOGGER.warn(StringDecoder.decode("NTMzY2FkMzM1MjNhOTFiOGEzOWM2NmU1NWY0ZmQ2NWVhNGEwMWE2SOSC") + fileId + StringDecoder.decode("NTcxYzM5OTc1YjExMzIzOTU3NDdjZGZlMjQyMDE5ZDYwODNkMGZhZmJjYTA2SOSC") + key, (Throwable)iOException);
                        continue;
                    }
                    finally {
                        IOUtils.closeQuietly((InputStream)inputStream);
                    }
                    outcome = new SizedHolder(new Placement(fileId, widget.getScaleY(), widget.getScaleX(), widget.isVisible()), widget.getWeight());
                    break;
                }
                case GROUP: {
                    // Group entries keep a reference to this loader and the namespace, so they are
                    // resolved against the same cache.
                    outcome = new ValueHolder3(this, namespace, widget);
                    break;
                }
                default: {
                    // Any kind other than MEDIA or GROUP aborts the rest of this definition, and
                    // bind catches and logs it as a RuntimeException.
                    throw new IllegalStateException(StringDecoder.decode("YTgxNjIxZjBmNTU3NDUyZGY4YTMxNjFmNzhlMmRkMGJjSOSC"));
                }
            }
            pool.addItem(outcome);
        }
    }

    public WeightedRandomPool getSegment(ResourceKey key) {
        return (WeightedRandomPool)this.cache.find(key);
    }

    public void apply(ShapeProperties sound) {
        this.soundManager.release(sound);
    }

    public void applyIndexed(ShapeProperties sound, int delay) {
        this.soundManager.setDelay(sound, delay);
    }

    public void applyTint(AbstractHighlightWidget listener, float value) {
        this.soundManager.updateListener(listener, value);
    }

    public void refresh3() {
        this.soundManager.pauseAll();
    }

    public void warmUp() {
        this.soundManager.cleanup();
    }

    public void prepare() {
        this.soundManager.playAll();
    }

    public void flush() {
        this.soundManager.clearSources();
    }

    @Override
    public void refresh() {
        this.soundManager.updateSources();
    }

    /**
     * Only pools whose attenuation equals one of the given elements are candidates, and null is
     * returned when there are none. Each candidate has equal odds: with three matches, each is
     * chosen with probability 1/3, whatever the pool weights. A new Random is created on every
     * call.
     */
    public WeightedRandomPool pickRandom(Element ... songCategories) {
        ArrayList list = Lists.newArrayList();
        for (ResourceKey identifier : (Set<ResourceKey>)this.cache.keys()) {
            WeightedRandomPool invalidatableRandomList = (WeightedRandomPool)this.cache.find(identifier);
            if (!ArrayUtils.contains((Object[])songCategories, (Object)(invalidatableRandomList.getAttenuation()))) continue;
            list.add(invalidatableRandomList);
        }
        if (list.isEmpty()) {
            return null;
        }
        return (WeightedRandomPool)list.get(new Random().nextInt(list.size()));
    }

    public boolean canPlay(ShapeProperties sound) {
        return this.soundManager.isActive(sound);
    }

    public void release(ShapeProperties sound) {
        this.soundManager.stopSource(sound);
    }

    public void adjust(Element category, float volume) {
        // A master volume at or below zero first flushes all sources, then still passes the volume
        // on to the manager.
        if (category == Element.MASTER && volume <= 0.0f) {
            this.flush();
        }
        this.soundManager.setVolume(category, volume);
    }
}
