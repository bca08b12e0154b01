package unnamed;

/**
 * A sprite placed in a texture atlas: its name and the texture coordinates of its corners, each in
 * 0..1 of the atlas. Grows with its callers.
 */
public class CacheEntry {
    protected final String name;
    protected float minU, maxU, minV, maxV;

    public CacheEntry(String name) {
        this.name = name;
    }

    public float getMinU() {
        return this.minU;
    }

    public float getMaxU() {
        return this.maxU;
    }

    public float getMinV() {
        return this.minV;
    }

    public float getMaxV() {
        return this.maxV;
    }
}
