/*
 * Picks an integer divisor (level) for a pixel size so that the divided size stays at least
 * 320x240, then keeps both the exact divided size and the MathUtil.ceil of it.
 */
package unnamed;

public class ScaledImage {
    
    // Scaling
    private final double scaledWidth, scaledHeight;
    private int width, height, level;
    private static final String CLASS_ID = "CL_00000666";
    
    public ScaledImage(AppBootstrap bootstrap, int width, int height) {
        this.width = width;
        this.height = height;
        this.level = 1;

        final boolean gated = bootstrap.isGated();
        int levelLimit = bootstrap.settings.maxLevel;
        // A maxLevel of 0 means no configured cap, so 1000 is used.
        if(levelLimit == 0)
            levelLimit = 1000;

        // Uses integer division; for 1920x1080 the level rises to 4 (480x270), since 5 gives a
        // height of 216.
        while(
            level < levelLimit &&
                this.width / (level + 1) >= 320 &&
                this.height / (level + 1) >= 240
            ) {
            level++;
        }

        // level must be even except if exactly 1
        if(gated)
            if(level % 2 != 0 && level != 1)
                level--;

        this.scaledWidth = (double) this.width / level;
        this.scaledHeight = (double) this.height / level;
        // The original width and height are overwritten here, so getWidth and getHeight return the
        // reduced sizes.
        this.width = MathUtil.ceil(scaledWidth);
        this.height = MathUtil.ceil(scaledHeight);
        
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public double getScaledWidth() {
        return this.scaledWidth;
    }

    public double getScaledHeight() {
        return this.scaledHeight;
    }
    
    public int getLevel() {
        return this.level;
    }
    
}
