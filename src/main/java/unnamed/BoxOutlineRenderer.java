package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class BoxOutlineRenderer {
    /**
     * Raw maps hold untyped entries, so reads need casts.
     */
    private Map valueMap = Maps.newHashMap();
    private Map lookupMap = Maps.newHashMap();
    private AbstractNavigation renderer;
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
    public float angle;
    public float pitch;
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

    // The rest of the renderers are registered in BoxOutlineRenderer.2 until their classes come in.
    public BoxOutlineRenderer(TextureManager textureManager) {
        // textureManager is assigned before any renderer is built, because each constructor below
        // receives this while this constructor is still running.
        this.textureManager = textureManager;
        valueMap.put(AbstractAnimatedWidget.class, new ModelSettingsPart(this));
    }

    // Walks up the class hierarchy until a handler is found and caches the result per class
    public AbstractNavigation findHandler(Class c) {
        AbstractNavigation c1 = (AbstractNavigation) valueMap.get(c);
        // The climb stops at AbstractAnimatedWidget, so a class with no handler up to there gets
        // that class's entry, possibly null.
        if ((c1 == null) && (c != AbstractAnimatedWidget.class)) {
            c1 = findHandler(c.getSuperclass());
            valueMap.put(c, c1);
        }
        return c1;
    }

	public void setWorld(World2 c) {
		world = c;
	}

	public Canvas getTarget() {
		return canvas;
	}

	public void setEnabled(boolean flag) {
		enabled = flag;
	}
}
