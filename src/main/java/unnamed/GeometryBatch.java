/*
 * Draws one full-target quad through a SpriteAtlasLoader, with extra named values supplied by
 * callers. addEntry records each value by name with an x/y pair, and render later reads them all
 * back. render resets GL state and sets the viewport to the bounds size. It then hands the host
 * the tracker, every entry and the sizes, and draws into bounds. Last it restores the masks and
 * unbinds the host, bounds, the tracker and any tracker-typed entries.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class GeometryBatch {

    private final SpriteAtlasLoader host;
    public final EntityTracker3 tracker;
    public final EntityTracker3 bounds;

    /**
     * These four lists are parallel: index i in each one comes from the same addEntry call, and
     * render reads them together by that shared index.
     */
    private final List names = Lists.newArrayList();
    private final List entries = Lists.newArrayList();
    private final List xCoords = Lists.newArrayList();
    private final List yCoords = Lists.newArrayList();

    private RenderListener listener;
    private static final String TAG = "CL_00001042";

    /**
     * The host is built here and owned by this batch. tracker is passed to the host as a value,
     * while bounds is cleared, bound and used for the viewport and quad size.
     */
    public GeometryBatch(ResourceIndex3 resourceIndex, String name, EntityTracker3 entityTracker, EntityTracker3 bounds) {
        this.host = new SpriteAtlasLoader(resourceIndex, name);
        this.tracker = entityTracker;
        this.bounds = bounds;
    }

    public void draw() {
        this.host.register();
    }

    public SpriteAtlasLoader getHost() {
        return this.host;
    }

    /**
     * Appends to the end of all four lists, so order of calls sets the index i used in render. A
     * repeated name adds a second entry rather than replacing the first. x and y are boxed to
     * Integer, which render casts back.
     */
    public void addEntry(String name, Object value, int x, int y) {
        this.names.add(this.names.size(), name);
        this.entries.add(this.entries.size(), value);
        this.xCoords.add(this.xCoords.size(), x);
        this.yCoords.add(this.yCoords.size(), y);
    }

    /**
     * Sets opaque white and turns off blending, depth, alpha, fog, lighting and color material, so
     * earlier draws cannot change this pass. It also leaves texture 0 bound.
     */
    private void setupGlState() {
        RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
        RenderState.disableBlend();
        RenderState.disableDepth();
        RenderState.disableAlpha();
        RenderState.disableFog();
        RenderState.disableLighting();
        RenderState.disableColorMaterial();
        RenderState.enableTexture2D();
        RenderState.bindTexture(0);
    }
    
    public void setListener(RenderListener renderListener) {
        this.listener = renderListener;
    }

    public void render(float partialTicks) {
        this.setupGlState();
        this.tracker.unbind();
        // Truncated by the int casts in the viewport only, so a width of 853.7 gives a viewport
        // 853 wide, while the quad still spans 853.7.
        float width = this.bounds.width;
        float height = this.bounds.height;
        RenderState.viewport(0, 0, (int) width,
                (int) height);
        this.host.setPendingValue(StringDecoder.decode("NzZmMDQ1NDVhNGYyMjliZDBkOWVmNDliNmM0MWZhODczYzU2MTM5SOSC"), this.tracker);

        int i;

        // Entry i gets its value under its own name and its coordinates under a key ending in i,
        // so the third entry uses the suffix "2".
        for (i = 0; i < this.entries.size(); ++i) {
            this.host.setPendingValue((String) this.names.get(i), this.entries.get(i));
            this.host.getSpriteOrDefault(StringDecoder.decode("MWE5MjU2NjU3NDdkNjU3YWU5Y2EwNTEwOWRiYzY1OGRkOThiSOSC") + i).set(((Integer) this.xCoords.get(i)).intValue(), ((Integer) this.yCoords.get(i)).intValue());
        }

        this.host.getSpriteOrDefault(StringDecoder.decode("MjM1YTk0N2JmOTM1MjljYjk1NzIxYjU1NDIzNWIzZTIxSOSC")).set(this.listener);
        this.host.getSpriteOrDefault(StringDecoder.decode("ZjQ3YjYyMWVhMTE1ZDhkYmVkYWM5NjBkNzFhNGNiMGY4MmU2YTIzZjM0SOSC")).set(this.tracker.width, this.tracker.height);
        this.host.getSpriteOrDefault(StringDecoder.decode("NjEyYjc3NDBmOGMyZDgxYzIxZDJiNWQ3YjVjOTg1YTQ0NWQzZmEzSOSC")).set(width, height);
        this.host.getSpriteOrDefault(StringDecoder.decode("YTE5NGE5Y2U1Zjg4MTM0ZDAzMzljYjVkOWZhM2JmNGVjSOSC")).set(partialTicks);
        AppBootstrap app = AppBootstrap.getInstance();
        this.host.getSpriteOrDefault(StringDecoder.decode("NmYwMTNhMGEzOGI3YTk1NjhlMTkwYzdjNDhkMDIzZWIzMGJkYTdjSOSC")).set(app.displayWidth, app.displayHeight);
        // Called only after every value is set, so each of them takes part in this draw.
        this.host.apply();
        this.bounds.clear();
        this.bounds.bind(false);
        RenderState.depthMask(false);
        RenderState.colorMask(true, true, true, true);
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter writer = registry.getWriter();
        writer.initDefaults();
        writer.setColorRgb(-1);

        // Quad covering the whole target.
        writer.addVertex(0.0D, height, 500.0D);
        // The four corners are added in order, at depth 500 across the whole bounds size, and
        // drawn by registry.draw below.
        writer.addVertex(width, height, 500.0D);
        writer.addVertex(width, 0.0D, 500.0D);
        writer.addVertex(0.0D, 0.0D, 500.0D);

        registry.draw();
        // Turns depth writes back on after they were disabled for the quad.
        RenderState.depthMask(true);
        RenderState.colorMask(true, true, true, true);
        this.host.reset();
        this.bounds.unbind();
        this.tracker.unbindTexture();
        // Only entries that are EntityTracker3 instances get unbindTexture; other value types are
        // skipped.
        Iterator iterator = this.entries.iterator();

        while (iterator.hasNext()) {
            Object entry = iterator.next();

            if (entry instanceof EntityTracker3) {
                ((EntityTracker3) entry).unbindTexture();
            }
        }

    }
}
