/*
 * Maps tile entity classes to the emitters that draw them and sends each tile to its emitter. The
 * constructor registers ten emitters and gives each one a reference back to the registry. Lookups
 * for classes that were never registered walk up the superclass chain, and the result is cached.
 * Each frame, update must run before render: it stores the world, the texture manager, the canvas
 * and the widget's interpolated angles and position, which render then uses for its range check
 * and light lookup.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class ChunkRendererRegistry {
    /**
     * Raw map from class to emitter. getHandler also writes the lookups it resolves into this map,
     * including null results, so a miss is cached too.
     */
    private Map handlers = Maps.newHashMap();
    public static ChunkRendererRegistry instance = new ChunkRendererRegistry();
    private Canvas canvas;
    public static double offsetX;
    public static double offsetY;
    public static double offsetZ;
    public TextureManager textureManager;
    public World2 target;
    public AbstractAnimatedWidget entity;
    /**
     * Set in update: interpX and interpY hold the widget's yaw and pitch, while interpZ, interpYaw
     * and interpPitch hold its x, y and z position.
     */
    public float interpX;
    public float interpY;
    public double interpZ;
    public double interpYaw;
    /** The viewer's interpolated position (interpZ, interpYaw, interpPitch), under the names the end portal renderer reads. */
    public double viewX;
    public double viewY;
    public double viewZ;
    public double interpPitch;
    private static final String ID = "CL_00000963";

    private ChunkRendererRegistry() {
        this.handlers.put(TextPanel.class, new SignRenderer());
        this.handlers.put(SessionHandler.class, new TileEntityRenderer());
        this.handlers.put(TileEntityKappa.class, new BeamRenderer());
        this.handlers.put(ChestInventory.class, new HolidayDecorationRenderer());
        this.handlers.put(FlyingCreature.class, new PartRenderer());
        this.handlers.put(Particle2.class, new BookRenderer());
        this.handlers.put(StructureType.class, new StarSkyRenderer());
        this.handlers.put(PathGenerator.class, new SpinningRingRenderer());
        this.handlers.put(SkullTileEntity.class, new SkullRenderer2());
        this.handlers.put(CellUtil.class, new BlockEntityRenderer());

        for (AbstractParticleEmitter c : (Collection<AbstractParticleEmitter>) this.handlers.values()) {
            c.setContext(this);
        }
    }

    /**
     * Tries the exact class first, then recurses to the superclass, stopping at TileEntity. The
     * answer is cached under the original class, so a subclass of SkullTileEntity resolves to
     * SkullRenderer2 once and is then a single map read.
     */
    public AbstractParticleEmitter getHandler(Class c) {
        AbstractParticleEmitter c1 = (AbstractParticleEmitter) this.handlers.get(c);

        if (c1 == null && c != TileEntity.class) {
            c1 = this.getHandler(c.getSuperclass());
            this.handlers.put(c, c1);
        }

        return c1;
    }

    public boolean hasHandler(TileEntity tile) {
        return this.getHandler(tile) != null;
    }

    public AbstractParticleEmitter getHandler(TileEntity tile) {
        return tile == null ? null : this.getHandler(tile.getClass());
    }

    public void update(World2 world, TextureManager textures, Canvas drawCanvas, AbstractAnimatedWidget widget, float partialTicks) {
        if (this.target != world) {
            this.setTarget(world);
        }

        this.textureManager = textures;
        this.entity = widget;
        this.canvas = drawCanvas;
        // Linear interpolation between the previous and current tick: with prevYaw 10, yaw 20 and
        // partialTicks 0.25, the result is 12.5.
        this.interpX = widget.prevYaw + (widget.yaw - widget.prevYaw) * partialTicks;
        this.interpY = widget.prevPitch + (widget.pitch - widget.prevPitch) * partialTicks;
        this.interpZ = widget.prevX + (widget.posX - widget.prevX) * partialTicks;
        this.interpYaw = widget.prevY + (widget.posY - widget.prevY) * partialTicks;
        this.interpPitch = widget.prevZ + (widget.posZ - widget.prevZ) * partialTicks;
        this.viewX = this.interpZ;
        this.viewY = this.interpYaw;
        this.viewZ = this.interpPitch;
    }

    public void render(TileEntity tile, float partialTicks, int stage) {
        // The comparison is strict, so a tile at exactly its range is not drawn.
        if (tile.distanceTo(this.interpZ, this.interpYaw, this.interpPitch) < tile.getRange()) {
            int light = this.target.getCombinedLight(tile.getPos(), 0);
            // the packed light value holds two 16-bit lightmap coordinates
            int lightX = light % 65536;
            // For example, a light value of 15728880 gives lightX 240 and lightY 240.
            int lightY = light / 65536;
            LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, lightX / 1.0F, lightY / 1.0F);
            // Resets the colour to opaque white so a tint left by an earlier draw is not applied
            // to this tile.
            RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
            Vec3 pos = tile.getPos();
            // Subtracting the static offsets turns world coordinates into coordinates relative to
            // the render origin.
            this.render(tile, pos.getX() - offsetX, pos.getY() - offsetY, pos.getZ() - offsetZ, partialTicks, stage);
        }
    }

    public void render(TileEntity tile, double x, double y, double z, float partialTicks) {
        // Passes -1 as the stage when the caller has none.
        this.render(tile, x, y, z, partialTicks, -1);
    }

    public void render(TileEntity tile, double x, double y, double z, float partialTicks, int stage) {
        AbstractParticleEmitter emitter = this.getHandler(tile);

        // A tile with no resolved emitter is skipped without error.
        if (emitter != null) {
            try {
                emitter.emitParticle(tile, x, y, z, partialTicks, stage);
            } catch (Throwable e) {
                ErrorInfo report = ErrorInfo.create(e, StringDecoder.decode("ZWU4NDliZDdlOTk5YjkyZTM0MDY5NzFhNGRjNWJmNTY2ODA5OGI3ODFkSOSC"));
                tile.addInfoToCrashReport(report.addCategory(StringDecoder.decode("NGMzZmVjOGMxMTVjODY5YjE4ZTUyYTYzOGRkMDRkZDRkOGVjYjhiNjBhSOSC")));
                throw new ProtocolException(report);
            }
        }

    }

    /**
     * Only swaps the world reference; update calls this when the world changes.
     */
    public void setTarget(World2 world) {
        this.target = world;
    }

    public Canvas getCanvas() {
        return this.canvas;
    }
}
