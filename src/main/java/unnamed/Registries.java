package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The dispense behaviours by item (Bootstrap3.registerAll fills it at start). An item with no
 * behaviour of its own is ejected as it is (TerrainFeatureGenerator).
 */
public class Registries {

    public static final Registries registry = new Registries();

    private final Map<Object, Resolver3> behaviours = new HashMap<Object, Resolver3>();
    private final Resolver3 fallback = new TerrainFeatureGenerator();

    public void register(Object item, Resolver3 behaviour) {
        this.behaviours.put(item, behaviour);
    }

    public Resolver3 get(Object item) {
        Resolver3 behaviour = this.behaviours.get(item);
        return behaviour != null ? behaviour : this.fallback;
    }
}
