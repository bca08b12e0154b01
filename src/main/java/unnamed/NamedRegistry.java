/*
 * SavedDataStore with a null locator whose loads and stores go straight to the inherited dataCache
 * by key, and whose save does nothing.
 */
package unnamed;

/*
    Keeps data only in memory; nothing is written out.
 */
public class NamedRegistry extends SavedDataStore {
    private static final String registryName = "CL_00001963";

    public NamedRegistry() {
        super((ResourceLocator2) null);
    }

    @Override
    public AbstractPlacement loadData(Class type, String key) {
        // The type argument is ignored, and the cast throws if the cached object is not an
        // AbstractPlacement.
        return (AbstractPlacement) dataCache.get(key);
    }

    @Override
    public void setData(String key, AbstractPlacement data) {
        dataCache.put(key, data);
    }

    @Override
    public void saveDirtyData() {

    }

    @Override
    public int getUniqueDataId(String key) {
        // Every key gets the same id.
        return 0;
    }
}
