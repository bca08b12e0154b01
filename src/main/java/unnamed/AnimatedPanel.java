/*
 * Draws a timed notification panel that slides down from the top edge of the screen, showing a
 * texture, one or two lines of text and the item stack of a ProgressNode. setProgress or setTitle
 * store the node, its text and a start time. update, called per frame, turns the elapsed time into
 * a fraction, sets up its own projection in drawFrame, then places and draws the panel. reset
 * clears the node and start time so that update returns early.
 */
package unnamed;

public class AnimatedPanel extends GuiDrawUtils {

    private static final ResourceKey TEXTURE =
            new ResourceKey(StringDecoder.decode("ZTczNmRiNTc4MTc2MWJhYWQ3N2QyODVhZDYyZmIxNDIwYjhhMDEwSOSC"));

    private AppBootstrap bootstrap;

    private int screenHeight;
    private int panelWidth;

    private String title;
    private String subtitle;
    private ProgressNode progress;

    private long startTime;
    private OverlayRenderer overlay;
    private boolean finished;

    private static final String CLASS_ID = "CL_00000721";
    
    public AnimatedPanel(AppBootstrap bootstrap) {
        this.bootstrap = bootstrap;
        this.overlay = bootstrap.getItemRenderer();
    }

    public void setProgress(ProgressNode node) {
        progress = node;
        subtitle = Translations.translate(StringDecoder.decode("NTBiYTg2NWVjMWNhODliZWRhMGNhY2IyMWZhZDU5ZjNkM2ZjMTAxZjY2SOSC"));
        this.title = node.buildElement().getLabel();
        startTime = AppBootstrap.getSystemTime();
        finished = false;
    }

    public void setTitle(ProgressNode node) {
        this.subtitle = node.buildElement().getLabel();
        this.title = node.getDescription();
        // The start time lies 2500 ms ahead, so update sees a negative fraction and keeps the
        // panel far above the screen until then. For example, at -0.1 the offset is about -377.
        // Because finished caps the fraction at 0.5, the panel then stays in place.
        this.startTime = (AppBootstrap.getSystemTime() + 2500L);
        this.progress = node;
        this.finished = true;
    }

    public void update() {
        if (progress == null || startTime == 0L || AppBootstrap.getInstance().player == null) {
            return;
        }

        // Fraction of a 3000 ms display period; for example, 1500 ms elapsed gives 0.5.
        double d = (AppBootstrap.getSystemTime() - startTime) / 3000.0;

        if (finished) {
            if (d > 0.5) d = 0.5;
        } else {
            if (d < 0.0 ||d > 1.0) {
                // Clearing the start time makes later calls return early until a new node is set.
                startTime = 0L;
                return;
            }
        }

        this.drawFrame();

        RenderState.disableAlpha();
        RenderState.setDepthEnabled(false);

        // Vertical slide offset: the panel moves in at the start and out at the end
        double d2 = d * 2.0;

        // Folds the fraction so that it rises from 0 to 1 and falls back, which makes the slide at
        // the end mirror the slide at the start.
        if (d2 > 1.0) {
            d2 = 2.0 - d2;
        }

        // Only the first and last eighth of the period give an offset. At d=0.0625, d2 is 0.125,
        // then 0.5, and its fourth power 0.0625 gives l1=-2. From 0.125 to 0.875 the offset is 0.
        if ((d2 = 1.0 - d2 * 4.0) < 0.0) {
            d2 = 0.0;
        }

        d2 *= d2;
        d2 *= d2;

        // k1 is 160 pixels left of the scaled width, so the 160-wide panel ends at the right edge.
        int k1 = screenHeight - 160;
        int l1 = 0 - (int) (d2 * 36.0);

        RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);

        RenderState.resetColor();

        bootstrap.getTextureManager().bindTexture(TEXTURE);

        RenderState.disableLighting();

        drawTexturedModalRect(k1, l1, 96, 202, 160, 32);

        if (finished) {
            // Wraps the text at 120 pixels.
            bootstrap.fontRenderer.drawSplitString(title, k1 + 30, l1 + 7, 120, -1);
        } else {
            bootstrap.fontRenderer.drawString(subtitle, k1 + 30, l1 + 7, -256);
            bootstrap.fontRenderer.drawString(title, k1 + 30, l1 + 18, -1);
        }

        LightingSetup.setupTransform();

        RenderState.disableLighting();
        RenderState.popMatrix();
        RenderState.pushMatrix();
        RenderState.enableLighting();

        overlay.renderItem(progress.itemStack, k1 + 8, l1 + 8);
        RenderState.disableLighting();
        RenderState.setDepthEnabled(true);
        RenderState.enableAlpha();
    }

    public void reset() {
        progress = null;
        startTime = 0L;
    }

    private void drawFrame() {
        RenderState.viewport(0, 0, bootstrap.displayWidth, bootstrap.displayHeight);
        RenderState.setState(5889);
        RenderState.loadIdentity();
        RenderState.setState(5888);
        RenderState.loadIdentity();
        // These raw sizes are overwritten by the scaled ones, which glOrtho uses with y growing
        // downward.
        screenHeight = bootstrap.displayWidth;
        panelWidth = bootstrap.displayHeight;
        ScaledImage scaled = new ScaledImage(bootstrap, bootstrap.displayWidth, bootstrap.displayHeight);
        screenHeight = scaled.getWidth();
        panelWidth = scaled.getHeight();
        RenderState.clear(256);
        RenderState.setState(5889);
        RenderState.loadIdentity();
        org.lwjgl.opengl.GL11.glOrtho(0.0, screenHeight, panelWidth, 0.0, 1000.0, 3000.0);
        RenderState.setState(5888);
        RenderState.loadIdentity();
        RenderState.translate(0.0F, 0.0F, -2000.0F);
    }
}
