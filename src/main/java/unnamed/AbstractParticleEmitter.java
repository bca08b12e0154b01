package unnamed;

/**
 * Base of the block-entity renderers that ChunkRendererRegistry holds by block-entity class. The
 * registry hands itself to every renderer as its context; a renderer draws one block entity at
 * x, y, z relative to the viewer, with a breaking stage (-1 for none) that picks an overlay texture.
 */
public abstract class AbstractParticleEmitter {
    /** Breaking-stage overlay textures, one per stage 0..9 (paths chosen for this build). */
    protected static final ResourceKey[] entries = new ResourceKey[10];
    protected ChunkRendererRegistry context;
    /** The same registry as context, under the name the end portal renderer (StarSkyRenderer) reads. */
    protected ChunkRendererRegistry dispatcher;

    static {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new ResourceKey("textures/breaking/stage_" + i + ".png");
        }
    }

    /** The same stage textures, under the sign renderer's name. */
    protected static final ResourceKey[] STAGE_KEYS = entries;

    public abstract void emitParticle(TileEntity tile, double x, double y, double z, float partialTicks, int stage);

    protected void bindTexture(ResourceKey location) {
        TextureManager textures = this.context.textureManager;

        if (textures != null) {
            textures.bindTexture(location);
        }
    }

    /** The same as bindTexture, under the sign renderer's name. */
    protected void registerEntry(ResourceKey location) {
        this.bindTexture(location);
    }

    /** The font the registry draws text with. */
    protected Canvas createCanvas() {
        return this.context.getCanvas();
    }

    protected World2 getWorld() {
        return this.context.target;
    }

    public void setContext(ChunkRendererRegistry registry) {
        this.context = registry;
        this.dispatcher = registry;
    }
}
