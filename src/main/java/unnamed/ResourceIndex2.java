/*
 * Indexes resource packs by namespace, keeping one finder per namespace and routing lookups by a
 * key's namespace. addAll rebuilds the index from scratch and then rebinds every registered
 * renderable. Lookups for a namespace with no finder throw FileNotFoundException.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceIndex2 implements ListSink {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Separates the pack names in the reload log line.
     */
    private static final Joiner JOINER = Joiner.on(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
    /**
     * Maps each namespace to its finder; entries are created lazily by indexDomains and emptied by
     * clearIndex.
     */
    private final Map finders;
    /**
     * Never cleared, so registered renderables survive every reload.
     */
    private final List renderables;
    /**
     * Linked set keeps namespaces unique and in first-seen order.
     */
    private final Set names;
    private final GsonRegistry gson;
    private static final String CLASS_ID = "CL_00001091";

    public ResourceIndex2(GsonRegistry registry) {
        this.finders = Maps.newHashMap();
        this.renderables = Lists.newArrayList();
        this.names = Sets.newLinkedHashSet();
        this.gson = registry;
    }

    /**
     * A namespace shared by several packs gets one finder, which receives those packs in call
     * order.
     */
    public void indexDomains(ResourcePack pack) {
        for(String name : (Set<String>) pack.getNamespaces()) {
            this.names.add(name);
            ResourceFinder finder = (ResourceFinder)this.finders.get(name);
            if (finder == null) {
                finder = new ResourceFinder(this.gson);
                this.finders.put(name, finder);
            }

            finder.addEntry(pack);
        }

    }

    @Override
    public Set keys() {
        // Returns the set itself, so callers see later reloads.
        return this.names;
    }

    @Override
    @SneakyThrows
    public DataSource find(ResourceKey key) {
        ResourceIndex3 store = (ResourceIndex3)this.finders.get(key.getNamespace());
        if (store != null) {
            return store.find(key);
        } else {
            throw new FileNotFoundException(key.toString());
        }
    }

    @Override
    public List list(ResourceKey key) throws FileNotFoundException {
        ResourceIndex3 store = (ResourceIndex3)this.finders.get(key.getNamespace());
        if (store != null) {
            return store.list(key);
        } else {
            throw new FileNotFoundException(key.toString());
        }
    }

    private void clearIndex() {
        this.finders.clear();
        this.names.clear();
    }

    @Override
    public void addAll(List packs) {
        // Clearing first drops namespaces from the previous pack list.
        this.clearIndex();
        LOGGER.info(StringDecoder.decode("NWI3OGNkYmI3NjNjNTM5Y2RkNTYxMjdhZmEzZWE5MGM2SOSC") + JOINER.join(Iterables.transform(packs, new NameFunction(this))));

        for(ResourcePack pack : (List<ResourcePack>) packs) {
            this.indexDomains(pack);
        }

        // Runs after all packs are indexed, so each bind sees the complete index.
        this.notifyPackChanges();
    }

    @Override
    public void offer(Renderable2 renderable) {
        this.renderables.add(renderable);
        // Binds at once, so a renderable added between reloads still sees the current index.
        renderable.bind(this);
    }

    private void notifyPackChanges() {
        for(Renderable2 renderable : (List<Renderable2>) this.renderables) {
            renderable.bind(this);
        }

    }
}
