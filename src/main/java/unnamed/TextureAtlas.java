package unnamed;

import com.google.common.collect.Maps;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One GL texture holding many sprites: on loading, the sprites registered by the icon creator are
 * read from the resources under the base path, packed by the stitcher and uploaded to their places.
 * A sprite that fails to load, or was never registered, is answered by the missing sprite.
 */
public class TextureAtlas extends AbstractTexture {
    private static final Logger LOGGER = LogManager.getLogger();
    /** The block atlas's place in the texture manager; chosen for this build. */
    public static final ResourceKey location = new ResourceKey("textures/atlas/blocks.png");
    /** The same as location (the golem's flower layer binds it). */
    public static final ResourceKey TEXTURE = location;
    private final Map registered = Maps.newHashMap();
    private final Map uploaded = Maps.newHashMap();
    private final String basePath;
    private final NodeVisitor3 iconCreator;
    /** The name chosen for this build. */
    private final CacheEntry missing = new CacheEntry("missing");

    public TextureAtlas(String basePath, NodeVisitor3 iconCreator) {
        this.basePath = basePath;
        this.iconCreator = iconCreator;
    }

    /** The sprite of that name, made on the first call; it gets its place at the next load. */
    public CacheEntry registerSprite(String name) {
        CacheEntry sprite = (CacheEntry) this.registered.get(name);
        if (sprite == null) {
            sprite = new CacheEntry(name);
            this.registered.put(name, sprite);
        }
        return sprite;
    }

    public CacheEntry getSprite(String name) {
        CacheEntry sprite = (CacheEntry) this.uploaded.get(name);
        return sprite == null ? this.missing : sprite;
    }

    public CacheEntry getMissingSprite() {
        return this.missing;
    }

    @Override
    public void loadTexture(ResourceIndex3 resources) throws IOException {
        this.registered.clear();
        this.uploaded.clear();
        if (this.iconCreator != null) {
            this.iconCreator.visit(this);
        }
        int maxSize = TextureUtil.getMaxTextureSize();
        BlockAllocator stitcher = new BlockAllocator(maxSize, maxSize, true, 0, 0);
        Map pixels = Maps.newHashMap();
        this.missing.setIconSize(16, 16);
        this.missing.path = this.missing.getName();
        pixels.put(this.missing, TextureUtil.missingTexturePixels);
        stitcher.addBlock(this.missing);
        for (Object value : this.registered.values()) {
            CacheEntry sprite = (CacheEntry) value;
            sprite.path = this.basePath + "/" + sprite.getName() + ".png";
            try {
                InputStream stream = resources.find(new ResourceKey(sprite.path)).openStream();
                try {
                    BufferedImage image = TextureUtil.readImage(stream);
                    int width = image.getWidth();
                    int height = image.getHeight();
                    sprite.setIconSize(width, height);
                    pixels.put(sprite, image.getRGB(0, 0, width, height, null, 0, width));
                    stitcher.addBlock(sprite);
                } finally {
                    stream.close();
                }
            } catch (IOException | RuntimeException e) {
                LOGGER.warn("Using the missing sprite for " + sprite.path, e);
            }
        }
        stitcher.build();
        TextureUtil.allocateTexture(this.getTextureId(), stitcher.getOffset(), stitcher.getLength());
        for (Object value : stitcher.getEntries()) {
            CacheEntry sprite = (CacheEntry) value;
            try {
                this.upload(sprite, (int[]) pixels.get(sprite));
            } catch (RuntimeException e) {
                ErrorInfo report = ErrorInfo.create(e, "Stitching the texture atlas");
                CrashSection section = report.addCategory("Sprite being uploaded");
                section.addDetail("Sprite name", new ValueCallable(this, sprite));
                section.addDetail("Sprite path", new DescriptionTask(this, sprite));
                section.addDetail("Sprite", new DeferredLabelTask(this, sprite));
                throw new ProtocolException(report);
            }
            this.uploaded.put(sprite.getName(), sprite);
        }
    }

    /** Writes the sprite's pixels at its place, turned a quarter where the stitcher turned it. */
    private void upload(CacheEntry sprite, int[] data) {
        int width = sprite.getIconWidth();
        int height = sprite.getIconHeight();
        if (sprite.rotated) {
            int[] turned = new int[data.length];
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    turned[x * height + y] = data[y * width + x];
                }
            }
            data = turned;
            width = sprite.getIconHeight();
            height = sprite.getIconWidth();
        }
        TextureUtil.bindTexture(this.getTextureId());
        TextureUtil.uploadLevels(new int[][] {data}, width, height, sprite.originX, sprite.originY, false, false);
    }
}
