package unnamed;

/**
 * Loads and saves a World2's BTreeNodeBalancer nodes by x and z, with tick and flush hooks.
 */
public interface Sampler {
    BTreeNodeBalancer load(World2 world, int x, int z);

    void save(World2 world, BTreeNodeBalancer node) throws LoadException;

    void saveExtra(World2 world, BTreeNodeBalancer node);

    void tick();

    void flush();
}
