/*
 * Draws a menu screen: init lays out six buttons, actionPerformed routes their ids to other
 * screens or to shutdown, and drawScreen paints a dark wash, the drifting background, the buttons
 * and then the beforeDraw hook, in that order. drawPanorama and renderBlur are separate protected
 * helpers that subclasses can call. drawPanorama renders a rotating six-faced textured cube, and
 * renderBlur redraws a copy of the framebuffer with offsets. Both use panoramaTick or the shared
 * vertex buffer from IdRegistry, and each restores the colour mask it changes.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

public class PanoramaRenderer extends Screen {

    /**
     * One texture per cube face, indexed by the face number 0 to 5 in drawPanorama, so this order
     * must match that loop's rotations.
     */
    private static final ResourceKey[] PANORAMA_TEXTURES = {
            new ResourceKey(StringDecoder.decode("NTdlYzg4NDVjOGFjOTg3M2E5NzAwYjFhZTM1ZTA4ZDVlNWM5NGYzNDIySOSC")),
            new ResourceKey(StringDecoder.decode("MzA2ODZjYjg4NDgzMzc1OGY0ODk1N2FhZTZjMzBkODIwSOSC")),
            new ResourceKey(StringDecoder.decode("YWEzNWQ3MTFiMDA0ZmFhYTg2NzY4ZWJjODhlZmYzMWE3YjdiNzYwZDYxZWJmSOSC")),
            new ResourceKey(StringDecoder.decode("OTJlNzU0ODYxZTk5M2Y4MTdjZTk4MTA2OGM0YTJmOWEzSOSC")),
            new ResourceKey(StringDecoder.decode("MjVlMzBkMzc2OGU2ZTQ4MmM0NDFkNWRhOTk0NDRlYjMxNjVkSOSC")),
            new ResourceKey(StringDecoder.decode("YzUyYzA3MDBlZWFlN2NmZTFjMGQ2MWQzYTE1Mjc5Y2EwSOSC")),
    };

    protected static final ResourceKey OVERLAY_TEXTURE = new ResourceKey(StringDecoder.decode("YzVkMjExMjkzNTMxNTJlOGI5ZTI0NzdlMzQ3N2I3YTI0YmRjN2MwMTBiM2YySOSC"));
    private ArgbImage panoramaImage1 = new ArgbImage(256, 256);
    private ResourceKey cubeTexture1;
    /**
     * Static, so every instance shares one rotation; both updateScreen() and drawScreen() advance it, so it
     * grows per tick and per frame.
     */
    protected static int panoramaTick;
    private final EntitySpawner background = new EntitySpawner();
    private static final Color2 OVERLAY_COLOR = new Color2(0, 0, 0, 100);
    private static final Color2 TRANSPARENT = new Color2(0, 0, 0, 0);

    /** The menu's buttons in one column, rows 26 apart as drawOverlay lays them out: options, quit, language, worlds, servers. */
    @Override
    public void init() {
        // Centres the 150-wide column: on a 400-wide screen x is 125 and the buttons span 125 to
        // 275.
        int x = this.width / 2 - 75;
        int y = this.height / 4 + 48;
        this.buttons.add(new Button(1, x, y, 150, 20, Messages.format(StringDecoder.decode("MGQ0MzhhYjk5NmI4NTdhYmQzMDQzNGRlYTliMWQ3YjEyZjE4N2E3MWNmSOSC"))));
        this.buttons.add(new Button(2, x, y + 26, 150, 20, "Quit"));
        this.buttons.add(new Button(3, x, y + 52, 150, 20, Messages.format(StringDecoder.decode("NzQ2ZTkzZTI2M2ExNzhkYzI3MGI1MWIxMjMxMTgxOWVlMDkzSOSC"))));
        this.buttons.add(new Button(4, x, y + 78, 150, 20, Messages.translate(StringDecoder.decode("NjNjYjU3YzYyZGY3YmMyMWMyZDZmZmVmNTU3MzdjZjg2OWM0ZWQzSOSC"))));
        this.buttons.add(new Button(5, x, y + 104, 150, 20, CommandHandler6.TITLE));
        // The hosted-server area; translation key chosen for this build.
        this.buttons.add(new Button(6, x, y - 26, 150, 20, Messages.format("menu.hosted")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 1) {
            this.mc.displayGuiScreen(new MainMenuAction(this, this.mc.settings));
        } else if (button.id == 2) {
            this.mc.shutdown();
        } else if (button.id == 3) {
            this.mc.displayGuiScreen(new OptionsPanel(this, this.mc.settings, this.mc.languageManager));
        } else if (button.id == 4) {
            this.mc.displayGuiScreen(new ListScreen2(this));
        } else if (button.id == 5) {
            this.mc.displayGuiScreen(new CommandHandler6(this));
        }
        // This is a separate if rather than another else-if, but the ids are distinct, so at most
        // one branch runs; any other id does nothing.
        if (button.id == 6) {
            new HostedBridge().switchTo(this);
        }
    }

    @Override
    public void updateScreen() {
        panoramaTick++;
    }

    @Override
    public void drawScreen(int i, int i1, float f) {
        super.drawScreen(i, i1, f);
        panoramaTick++;
        // Overshoots every edge so the 40-alpha black layer covers the whole screen.
        drawRect(-1, -1, this.width + 3, this.height + 3, ColorUtil.rgba(0, 0, 0, 40));
        // The add-on's menu background: shapes that drift and fade behind the buttons.
        this.background.spawnEntities(0, 0);
        // Resets the tint to opaque white so colour left by the background does not carry into the
        // buttons; the second reset does the same for beforeDraw.
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawOverlay(i, i1);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.beforeDraw();
    }

    protected void beforeDraw() {
    }

    protected void drawOverlay(int i, int i1) {
        final int i2 = 150;
        final int i3 = 26;
        boolean b = false;
        for (int i5 = 0; i5 < this.buttons.size(); i5++) {
            Button c = this.buttons.get(i5);
            if(b) {
                int xPosition = c.xPosition;
                int i6 = c.yPosition;
                // Half-open hit test that uses the row pitch 26 as the height: for a button at x
                // 125, y 100, a mouse at (275, 110) misses, and (274, 125) hits.
                boolean b1 = i >= xPosition && i1 >= i6 && i < xPosition + c.getWidth() && i1 < i6 + i3;
                if(b1) {
                    drawHorizontalGradient(xPosition, i6, i2, i3, new Color2(5, 40, 85, 255), new Color2(0, 0, 0, 0));
                } else {
                    drawHorizontalGradient(xPosition, i6, i2, i3, new Color2(0, 0, 0, 255), new Color2(0, 0, 0, 0));
                }

                // Text sits 10 pixels in, and vertically at yPosition + 13 - 3, which is 10 pixels
                // below the top.
                this.fontRenderer.drawString(c.displayString, c.xPosition + 10, c.yPosition + i3 / 2 - 3, -1);
            } else {
                c.drawButton(this.mc, i, i1);
            }
        }
    }

    protected void drawBackground(int i, int i1, float f) {
        ScaledImage c = new ScaledImage(this.mc, this.mc.displayWidth, this.mc.displayHeight);
        drawRectRounded(0.0D, 0.0D, c.getWidth(), c.getHeight(), ColorUtil.rgb(23, 23, 23));
    }

    protected void drawPanorama(int i, int i1, float f) {
        IdRegistry c = IdRegistry.getInstance();
        VertexBufferWriter c1 = c.getBuffer();

        // Replaces the projection with a square 120-degree perspective; near 0.05 and far 10
        // enclose the faces drawn at distance 1. The pops at the end restore the caller's
        // matrices, so pushes and pops must stay paired.
        GlState.matrixMode(5889);
        GlState.pushMatrix();
        GlState.loadIdentity();
        Project.gluPerspective(120.0F, 1.0F, 0.05F, 10.0F);
        GlState.matrixMode(5888);
        GlState.pushMatrix();
        GlState.loadIdentity();
        GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.rotate(180.0F, 1.0F, 0.0F, 0.0F);
        GlState.rotate(90.0F, 0.0F, 0.0F, 1.0F);
        GlState.enableBlend();
        GlState.disableAlpha();
        GlState.disableCull();
        GlState.setDepthMask(false);
        // Standard alpha-over blending for colour, with the source alpha written as is.
        GlState.blendFunc(770, 771, 1, 0);
        int i2 = 8;

        // Draws the cube i2 * i2 times with small offsets, fading out each pass
        for (int i3 = 0; i3 < i2 * i2; ++i3) {
            GlState.pushMatrix();
            // Spreads the 64 passes over an 8 by 8 grid of tiny offsets: pass 9 is column 1, row
            // 1, giving (0.125 - 0.5) / 64 = -0.00586 on both axes, and the range runs from
            // -0.0078 to 0.0059.
            float f1 = (((float) (i3 % i2) / (float) i2) - 0.5F) / 64.0F;
            float f2 = (((float) (i3 / i2) / (float) i2) - 0.5F) / 64.0F;
            float f3 = 0.0F;
            GlState.translate(f1, f2, f3);
            // Pitch swings between -5 and 45 degrees as the sine goes from -1 to 1, while yaw
            // turns 0.1 degree per tick; f adds the partial tick for smooth motion.
            GlState.rotate(MathUtil.sin((panoramaTick + f) / 400.0F) * 25.0F + 20.0F,
                    1.0F, 0.0F, 0.0F);
            GlState.rotate(-(panoramaTick + f) * 0.1F, 0.0F, 1.0F, 0.0F);

            // Face 0 is unrotated, faces 1 to 3 turn about the vertical axis, and faces 4 and 5
            // turn about the horizontal axis, so each face's quad at z = 1 lands on a different
            // side of the cube.
            for (int i4 = 0; i4 < 6; ++i4) {
                GlState.pushMatrix();

                if (i4 == 1) {
                    GlState.rotate(90.0F, 0.0F, 1.0F, 0.0F);
                }

                if (i4 == 2) {
                    GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                }

                if (i4 == 3) {
                    GlState.rotate(-90.0F, 0.0F, 1.0F, 0.0F);
                }

                if (i4 == 4) {
                    GlState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                }

                if (i4 == 5) {
                    GlState.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
                }

                this.mc.getTextureManager().bindTexture(PANORAMA_TEXTURES[i4]);
                c1.initDefaults();
                // Integer division fades the passes: pass 0 is 255, pass 1 is 127, and pass 63 is
                // 3, so the first sharp pass dominates.
                c1.setColorWithAlpha(16777215, 255 / (i3 + 1));
                float f4 = 0.0F;
                c1.addVertexWithUV(-1.0D, -1.0D, 1.0D, 0.0F + f4, 0.0F + f4);
                c1.addVertexWithUV(1.0D, -1.0D, 1.0D, 1.0F - f4, 0.0F + f4);
                c1.addVertexWithUV(1.0D, 1.0D, 1.0D, 1.0F - f4, 1.0F - f4);
                c1.addVertexWithUV(-1.0D, 1.0D, 1.0D, 0.0F + f4, 1.0F - f4);
                c.draw();
                GlState.popMatrix();
            }

            GlState.popMatrix();
            // From the second pass on, writes to destination alpha are off, so the faint passes
            // change only colour; the mask is reset to all channels after the loop.
            GlState.setColorMask(true, true, true, false);
        }

        c1.setTranslation(0.0D, 0.0D, 0.0D);
        GlState.setColorMask(true, true, true, true);
        GlState.matrixMode(5889);
        GlState.popMatrix();
        GlState.matrixMode(5888);
        GlState.popMatrix();
        GlState.setDepthMask(true);
        GlState.enableCull();
        GlState.enableDepth();
    }

    protected void renderBlur(float f) {
        // Copies the current frame into the bound texture and redraws it with small horizontal offsets
        this.mc.getTextureManager().bindTexture(this.cubeTexture1);
        // Linear min and mag filtering on the 2D texture lets the sub-texel offsets below blend
        // neighbouring texels.
        GL11.glTexParameteri(3553, 10241, 9729);
        GL11.glTexParameteri(3553, 10240, 9729);
        // Copies a 256 by 256 block from the framebuffer's lower-left corner into level 0 of the
        // bound texture.
        GL11.glCopyTexSubImage2D(3553, 0, 0, 0, 0, 0, 256, 256);
        GlState.enableBlend();

        GlState.blendFunc(770, 771, 1, 0);
        GlState.setColorMask(true, true, true, false);
        IdRegistry c = IdRegistry.getInstance();
        VertexBufferWriter c1 = c.getBuffer();
        c1.initDefaults();
        GlState.disableAlpha();
        int i = 3;

        // With i = 3, the offsets are (i1 - 1) / 256, that is -1/256, 0 and +1/256, one texel each
        // way at 256 wide, and the alphas are 1, 1/2 and 1/3.
        for (int i1 = 0; i1 < i; ++i1) {
            c1.setColor(1.0F, 1.0F, 1.0F, 1.0F / (float) (i1 + 1));
            int width1 = this.width;
            int i2 = this.height;
            float f1 = (float) (i1 - i / 2) / 256.0F;
            // Here u changes between vertices with the same x and different y, so the offset moves
            // the copy along the screen's height and v runs along its width.
            c1.addVertexWithUV(width1, i2, this.zLevel, 0.0F + f1, 1.0D);
            c1.addVertexWithUV(width1, 0.0D, this.zLevel, 1.0F + f1, 1.0D);
            c1.addVertexWithUV(0.0D, 0.0D, this.zLevel, 1.0F + f1, 0.0D);
            c1.addVertexWithUV(0.0D, i2, this.zLevel, 0.0F + f1, 0.0D);
        }

        // All three quads share one buffer, begun once by initDefaults, and are drawn in this
        // single call; each quad takes the colour set before its vertices.
        c.draw();
        GlState.enableAlpha();
        GlState.setColorMask(true, true, true, true);
    }
}
