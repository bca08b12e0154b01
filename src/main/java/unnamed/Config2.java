package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

/**
 * The world renderer: keeps the grid of render sections (a {@link ChunkPrimer} of
 * {@link VertexBatch}es) around the viewer, compiles the sections whose blocks changed into GL
 * display lists, one per layer, and draws the sky and the visible sections each frame. As a
 * listener of the world it hears which blocks need drawing again.
 */
public class Config2 implements RenderSink {
    /** Chunks drawn on each side of the viewer: the server sends this many, chosen for this build. */
    public static final int RADIUS = 4;
    /** The camera of the last frame drawn: its position is the viewer's eyes. */
    public AxisBox camera;
    /** Colour of the clear sky, chosen for this build. */
    private static final float SKY_RED = 0.5F, SKY_GREEN = 0.7F, SKY_BLUE = 1.0F;
    /** Time in nanoseconds one frame may spend compiling sections, chosen for this build. */
    private static final long COMPILE_BUDGET = 10000000L;

    private final AppBootstrap game;
    private final VertexArrayRenderer vertexRenderer = new VertexArrayRenderer();
    /** Draws the display lists of the sections in view, one layer at a time. */
    private final RenderObjectList renderList = new RenderObjectList();
    /** The writers the sections are compiled into, one per layer. */
    private final SizeTable writers = new SizeTable();
    private ClientWorld world;
    private ChunkPrimer viewGrid;
    /** Draws the held item (or the bare arm) in the player's own view, over the world. */
    public final BoundsLayout firstPerson;

    public Config2(AppBootstrap game) {
        this.game = game;
        this.firstPerson = new BoundsLayout(game);
    }

    /**
     * Starts drawing world (null for none): the old world's sections are dropped, the new one's
     * are made on its first frame.
     */
    public void setWorld(ClientWorld world) {
        if (this.world != null) {
            this.world.removeListener(this);
        }
        if (this.viewGrid != null) {
            this.viewGrid.flushSections();
            this.viewGrid = null;
        }
        this.world = world;
        if (world != null) {
            world.addListener(this);
        }
    }

    /** Draws the sky and the world from the player's eyes for this frame. */
    public void renderWorld(float partialTicks) {
        AbstractAnimatedWidget viewer = this.game.player;
        if (this.world == null || viewer == null) {
            return;
        }
        double x = viewer.prevX + (viewer.posX - viewer.prevX) * partialTicks;
        double y = viewer.prevY + (viewer.posY - viewer.prevY) * partialTicks + viewer.getEyeHeight();
        double z = viewer.prevZ + (viewer.posZ - viewer.prevZ) * partialTicks;
        float yaw = viewer.prevYaw + (viewer.yaw - viewer.prevYaw) * partialTicks;
        float pitch = viewer.prevPitch + (viewer.pitch - viewer.prevPitch) * partialTicks;
        float far = RADIUS * 16;

        GL11.glClearColor(SKY_RED, SKY_GREEN, SKY_BLUE, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GlState.matrixMode(GL11.GL_PROJECTION);
        GlState.loadIdentity();
        Project.gluPerspective(70.0F, (float) this.game.displayWidth / (float) this.game.displayHeight, 0.05F, far * 2.0F);
        GlState.matrixMode(GL11.GL_MODELVIEW);
        GlState.loadIdentity();
        GlState.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlState.rotate(yaw + 180.0F, 0.0F, 1.0F, 0.0F);

        // the distance fades into the sky
        GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_LINEAR);
        GL11.glFogf(GL11.GL_FOG_START, far * 0.75F);
        GL11.glFogf(GL11.GL_FOG_END, far);
        GL11.glFog(GL11.GL_FOG_COLOR, (java.nio.FloatBuffer) GlUtil.createFloatBuffer(4).put(new float[] {SKY_RED, SKY_GREEN, SKY_BLUE, 1.0F}).flip());
        GL11.glEnable(GL11.GL_FOG);

        if (this.viewGrid == null) {
            // the sections are made on the first frame drawn, where GL is current
            this.viewGrid = new ChunkPrimer(this.world, RADIUS, this, new ComponentFactory2());
        }
        this.viewGrid.populateChunk(x, z);
        this.compileSections(x, y, z);
        AxisBox frustum = new AxisBox();
        frustum.moveTo(x, y, z);
        this.camera = frustum;

        GlState.enableDepth();
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GlState.disableTexture2D();
        GlState.disableCull();
        GlState.disableLighting();
        GlState.shadeModel(GL11.GL_SMOOTH);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderList.reset(x, y, z);
        for (EnumBlockRenderType layer : EnumBlockRenderType.values()) {
            boolean translucent = layer == EnumBlockRenderType.SORTED;
            if (translucent) {
                GlState.enableBlend();
                GlState.blendFunc(770, 771);
                GlState.setDepthMask(false);
            }
            this.drawLayer(layer, frustum);
            if (translucent) {
                GlState.setDepthMask(true);
                GlState.disableBlend();
            }
        }
        GlState.enableTexture2D();
        // the entities and particles, seen from the same eyes
        this.game.renderManager.renderEntities(this.world, viewer, partialTicks);
        // the block entities the sections in view hold (chests and the like)
        ChunkRendererRegistry blockEntities = ChunkRendererRegistry.instance;
        blockEntities.update(this.world, this.game.getTextureManager(), this.game.fontRenderer, viewer, partialTicks);
        ChunkRendererRegistry.offsetX = blockEntities.interpZ;
        // from the eyes, as the sections and entities are drawn
        ChunkRendererRegistry.offsetY = y;
        ChunkRendererRegistry.offsetZ = blockEntities.interpPitch;
        for (VertexBatch section : this.viewGrid.sections) {
            for (Object tile : section.getState().getItems()) {
                blockEntities.render((TileEntity) tile, partialTicks, -1);
            }
        }
        this.game.effectRenderer.renderGrid(viewer, partialTicks);
        this.game.effectRenderer.renderLit(viewer, partialTicks);
        // the add-on modules draw in the world now, the modelview origin at the eyes (no offset yet)
        ((TransformState) SubscriberRegistry.getEvent(TransformState.class)).setTransform(partialTicks, 0, 0, 0);
        GL11.glDisable(GL11.GL_FOG);
        // the hand on top of everything, seen through a projection of its own (never cut by the far plane)
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GlState.matrixMode(GL11.GL_PROJECTION);
        GlState.loadIdentity();
        Project.gluPerspective(70.0F, (float) this.game.displayWidth / (float) this.game.displayHeight, 0.05F, far * 2.0F);
        GlState.matrixMode(GL11.GL_MODELVIEW);
        GlState.loadIdentity();
        this.firstPerson.renderInFirstPerson(partialTicks);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
    }

    /** Draws the compiled faces of one layer of every section in view. */
    private void drawLayer(EnumBlockRenderType layer, AxisBox frustum) {
        for (VertexBatch section : this.viewGrid.sections) {
            if (!section.getState().isEnabled(layer) && frustum.matches(section.bounds)) {
                this.renderList.addBatch(section, layer);
            }
        }
        this.renderList.render(layer);
    }

    /**
     * Compiles the sections marked dirty or not built where they stand, nearest first, until this
     * frame's time is spent: each is built by its section task into the layer writers, then each
     * layer with faces goes into the section's display list for that layer.
     */
    private void compileSections(double x, double y, double z) {
        VertexBatch[] sections = this.viewGrid.sections;
        Integer[] order = new Integer[sections.length];
        final double[] distance = new double[sections.length];
        for (int i = 0; i < sections.length; ++i) {
            order[i] = i;
            Vec3 at = sections[i].getCursor();
            double dx = at.getX() + 8 - x, dy = at.getY() + 8 - y, dz = at.getZ() + 8 - z;
            distance[i] = dx * dx + dy * dy + dz * dz;
        }
        java.util.Arrays.sort(order, (a, b) -> Double.compare(distance[a], distance[b]));
        long end = System.nanoTime() + COMPILE_BUDGET;
        for (int index : order) {
            VertexBatch section = sections[index];
            // a section moved to a new place by the grid holds nothing until it is built there
            if (!section.isDirty() && section.getState() != EnumFlagRegistry.DEFAULT) {
                continue;
            }
            if (System.nanoTime() > end) {
                return;
            }
            this.compile(section, x, y, z);
        }
    }

    /** Builds one section's faces and uploads each layer with faces into its display list. */
    void compile(VertexBatch section, double x, double y, double z) {
        section.setDirty(false);
        DeferredRunner task = section.getDeferred();
        task.setListener(this.writers);
        task.setResult(Status2.RUNNING);
        Vec3 at = section.getCursor();
        section.drawSegment((float) (x - at.getX()), (float) (y - at.getY()), (float) (z - at.getZ()), task);
        EnumFlagRegistry compiled = task.getHandler();
        if (compiled == null) {
            section.setDirty(true);
            return;
        }
        for (EnumBlockRenderType layer : EnumBlockRenderType.values()) {
            VertexBufferWriter writer = this.writers.getByKind(layer);
            if (!compiled.isEnabled(layer)) {
                GL11.glNewList(((EnumSlotContainer) section).indexOf(layer, compiled), GL11.GL_COMPILE);
                this.vertexRenderer.drawVertexArrays(writer, writer.getVertexCount());
                GL11.glEndList();
            }
            writer.resetState();
        }
        task.setResult(Status2.DONE);
        section.setState(compiled);
    }

    /** The sections of the grid. */
    public VertexBatch[] getSections() {
        return this.viewGrid == null ? new VertexBatch[0] : this.viewGrid.sections;
    }

    /** The block at pos changed: it and its neighbours are drawn again. */
    @Override
    public void begin(Vec3 pos) {
        this.fillBox(pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1, pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    @Override
    public void end(Vec3 pos) {
        this.begin(pos);
    }

    /** The blocks of the box are drawn again, with their neighbours. */
    @Override
    public void fillBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        if (this.viewGrid != null) {
            this.viewGrid.setRegionDirty(minX - 1, minY - 1, minZ - 1, maxX + 1, maxY + 1, maxZ + 1);
        }
    }

    @Override
    public void drawText(String text, double x, double y, double z, float scale, float alpha) {
    }

    @Override
    public void drawLabel(AbstractHighlightWidget widget, String text, double x, double y, double z, float scale, float alpha) {
    }

    @Override
    public void drawShape(int type, boolean force, double x, double y, double z, double dx, double dy, double dz, int... extra) {
        // a particle the world shows goes to the particle manager: only near the viewer unless
        // forced (16 blocks, chosen for this build)
        AbstractAnimatedWidget viewer = this.game.player;
        if (viewer != null && (force || viewer.getDistanceSq(x, y, z) <= 256.0)) {
            try {
                this.game.effectRenderer.emitParticle(type, x, y, z, dx, dy, dz, extra);
            } catch (Throwable t) {
                // labels chosen for this build
                ErrorInfo report = ErrorInfo.create(t, "Exception while adding particle");
                CrashSection section = report.addCategory("Particle being added");
                section.addSection("ID", type);
                section.addDetail("Position", new KeyTask(this, x, y, z));
                throw new ProtocolException(report);
            }
        }
    }

    @Override
    public void enterEntity(AbstractAnimatedWidget entity) {
    }

    @Override
    public void exitEntity(AbstractAnimatedWidget entity) {
    }

    @Override
    public void drawStringAt(String text, Vec3 pos) {
    }

    @Override
    public void drawPoint(int id, Vec3 pos, int data) {
    }

    @Override
    public void drawItem(AbstractHighlightWidget widget, int id, Vec3 pos, int data) {
        // a block broken: its dust flies (the particle manager's break effects)
        if (id == 2001) {
            this.game.effectRenderer.populateCells(pos, Box.getStateById(data));
        }
    }

    @Override
    public void drawArrow(int id, Vec3 pos, int data) {
    }
}
