package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class BoxOutlineRenderer {
    /**
     * Raw maps hold untyped entries, so reads need casts.
     */
    private Map valueMap = Maps.newHashMap();
    private Map lookupMap = Maps.newHashMap();
    private LayeredMobRenderer renderer;
    private Canvas canvas;
    /**
     * Static, so every instance shares one box size, limit and line style; changing them affects
     * all renderers.
     */
    public static double boxWidth;
    public static double boxHeight;
    public static double maxValue;
    public TextureManager textureManager;
    public World2 world;
    public AbstractAnimatedWidget widget;
    public AbstractAnimatedWidget target;
    public static float lineWidth;
    public static float lineAlpha;
    public ConfigFileLoader loader;
    public double speedFactor;
    public double lengthLimit;
    public double ratio;
    /**
     * New instances start disabled, outlined and unlocked.
     */
    private boolean enabled = false;
    private boolean outlined = true;
    private boolean locked = false;
    private static final String __OBFID = "CL_00000991";
}
