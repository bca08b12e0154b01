package unnamed;

/**
 * A sprite placed in a texture atlas: its name and the texture coordinates of its corners, each in
 * 0..1 of the atlas. Grows with its callers.
 */
public class CacheEntry {
    protected final String name;
    protected float minU, maxU, minV, maxV;
    protected int width, height;
    /** Where the sprite sits in the atlas, in pixels, and whether it lies turned a quarter. */
    protected int originX, originY;
    protected boolean rotated;
    /** The resource the atlas read the sprite from. */
    protected String path;

    public CacheEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    /** The sprite's name, size and place in the atlas. */
    public String getLabel() {
        return this.name + " " + this.width + "x" + this.height + " at " + this.originX + "," + this.originY + (this.rotated ? " turned" : "");
    }

    public int getIconWidth() {
        return this.width;
    }

    public int getIconHeight() {
        return this.height;
    }

    /** The size in pixels of the loaded image. */
    public void setIconSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Places the sprite at x, y in an atlas of the given size and works out its corners' coordinates. */
    public void setBounds(int atlasWidth, int atlasHeight, int x, int y, boolean rotated) {
        this.originX = x;
        this.originY = y;
        this.rotated = rotated;
        float w = (float) (rotated ? this.height : this.width);
        float h = (float) (rotated ? this.width : this.height);
        this.minU = x / (float) atlasWidth;
        this.maxU = (x + w) / (float) atlasWidth;
        this.minV = y / (float) atlasHeight;
        this.maxV = (y + h) / (float) atlasHeight;
    }

    /** The sprite's atlas edges under the names the small fireball renderer ColoredTileRenderer reads: getWidth = minU, getHeight = maxU, getDepth = minV, getOffset = maxV. */
    public float getWidth() {
        return this.minU;
    }

    public float getHeight() {
        return this.maxU;
    }

    public float getDepth() {
        return this.minV;
    }

    public float getOffset() {
        return this.maxV;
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

    /** The atlas U at u sixteenths across the sprite (0 its left edge, 16 its right). */
    public float toPixelsU(double u) {
        return this.minU + (this.maxU - this.minU) * (float) u / 16.0F;
    }

    /** The atlas V at v sixteenths down the sprite (0 its top edge, 16 its bottom). */
    public float toPixelsV(double v) {
        return this.minV + (this.maxV - this.minV) * (float) v / 16.0F;
    }
}
