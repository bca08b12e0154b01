/*
 * Caches 3D integer points by a packed int key so that equal coordinates share one instance. init
 * binds a block accessor, takes sizes from a widget and empties the cache, and subclasses build
 * lookup and blend on getOrCreate.
 */
package unnamed;

public abstract class AbstractRenderer2 {
    protected BlockAccessor context;
    protected IntHashMap table = new IntHashMap();
    protected int width, height, count;

    private static final String CLASS_ID = "CL_00001967";

    public void init(BlockAccessor blockAccessor , AbstractAnimatedWidget widget) {
        this.context = blockAccessor;
        this.table.clear();
        // The widget extent plus one, floored, so a width of 0.6 gives 1 and 1.0 gives 2.
        this.width  = MathUtil.floor(widget.width + 1.0F);
        this.height = MathUtil.floor(widget.height + 1.0F);

        // This is computed from width, not height, so count always equals width here.
        this.count = MathUtil.floor(widget.width + 1.0F);
    }

    public void reset() {
    }

    // Returns the cached point for these coordinates, creating and caching it if absent.
    protected PackedPoint3 getOrCreate(int x, int y, int z) {
        int k = PackedPoint3.pack(x, y, z);
        PackedPoint3 c = (PackedPoint3)this.table.get(k);
        if (c == null) {
            c = new PackedPoint3(x, y, z);
            this.table.put(k, c);
        }

        return c;
    }

    public abstract PackedPoint3 lookup(AbstractAnimatedWidget widget);

    public abstract PackedPoint3 lookupAt(AbstractAnimatedWidget widget, double x, double y, double z);

    public abstract int blend(PackedPoint3[] world, AbstractAnimatedWidget widget, PackedPoint3 to, PackedPoint3 from, float alpha);
}
