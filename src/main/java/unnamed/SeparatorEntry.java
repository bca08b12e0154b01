package unnamed;

import java.awt.image.BufferedImage;

/**
 * The default resource pack's entry: always last in the chosen packs' column, never moved (it is
 * not enabled for moving), drawn with the default pack's picture.
 */
public class SeparatorEntry extends AbstractTab {
    private ResourceKey icon;

    public SeparatorEntry(ShortcutPanel panel) {
        super(panel);
    }

    private ResourcePack source() {
        return this.bootstrap.getFileCache().source;
    }

    @Override
    protected void prepareRender() {
        TextureManager textures = this.bootstrap.getTextureManager();
        if (this.icon == null) {
            BufferedImage image = null;
            try {
                image = this.source().getPackImage();
            } catch (Exception e) {
                // no picture to read: a blank one (size chosen for this build)
            }
            this.icon = textures.generateLocation("texturepackicon", new ArgbImage(image != null ? image : new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)));
        }
        textures.bindTexture(this.icon);
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected String getTitle() {
        return this.source().getName();
    }

    /** Translation key chosen for this build. */
    @Override
    protected String getDescription() {
        return Messages.format("resourcePack.defaultDescription");
    }
}
