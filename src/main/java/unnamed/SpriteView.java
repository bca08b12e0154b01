/*
 * Picks a texture for a sprite and draws each of its transitions with it. render binds the
 * player's skin when visible, otherwise a texture built from the held image, or the default key if
 * no texture is set. Each transition is then applied to the model with the same drop-shadow size.
 * getPart maps integer ids to parts of an ArmorModel.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class SpriteView {

    private Dimension size = null;
    private boolean visible = false;
    private Transition2[] transitions = new Transition2[0];
    private ResourceKey texture = null;

    private BufferedImage image = null;
    private ArgbImage argbImage = null;

    /**
     * Fallback texture, bound only when the view is not visible and no texture key has been set.
     */
    private ResourceKey defaultTexture = new ResourceKey(StringDecoder.decode("MTI1ZTVlODg3MDgxOTdjMGRiMGFlNGJjMDI1Zjc5NTA2SOSC"));

    /**
     * Part ids read by getPart: ids 0 to 5 select model parts, and any other id, including 6, gets
     * null.
     */
    public static final int HEAD = 0;
    public static final int BODY = 1;
    public static final int classId = 2;
    public static final int blueFactor = 3;
    public static final int angleKey = 4;
    public static final int base = 5;
    public static final int cursor = 6;

    public SpriteView(Dimension size , boolean visible , Transition2[] transitions) {
        this.size = size;
        this.visible = visible;
        this.transitions = transitions;
    }

    public void render(ArmorModel skin, PlayerWithSkin imgLoaderCallback, float dropShadowSize, float prevRotationYawHead) {
        final TextureManager skinMgr = AppBootstrap.getInstance().getTextureManager();

        if (visible) {
            skinMgr.bindTexture(imgLoaderCallback.getSkinLocation());
        }
        else {
            if (texture != null) {
                // upload the image once, the first time it is needed
                if (argbImage == null && image != null) {
                    argbImage = new ArgbImage(image);
                    skinMgr.loadTexture(texture, argbImage);
                }
                skinMgr.bindTexture(texture);
            }
            else {
                skinMgr.bindTexture(defaultTexture);
            }
        }
        for (Transition2 abone : transitions) {
            // Each push/pop pair keeps the slim offset and any transform made by applyTo from
            // carrying into the next transition.
            RenderState.pushMatrix();
            if (imgLoaderCallback.isSlim()) {
                RenderState.translate(0.0F, 0.2F, 0.0F);
            }
            abone.applyTo(skin, dropShadowSize);
            RenderState.popMatrix();
        }
    }

    /**
     * For example, id 2 returns skin.leftArm and id 5 returns skin.rightLeg.
     */
    public static ModelPart getPart(ArmorModel skin, int id) {
        switch (id) {
            case HEAD: return skin.head;
            case BODY: return skin.body;
            case classId: return skin.leftArm;
            case blueFactor: return skin.leftLeg;
            case angleKey: return skin.rightArm;
            case base: return skin.rightLeg;
            default: return null;
        }
    }

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public ArgbImage getArgbImage() {
        return argbImage;
    }

    public ResourceKey getTexture() {
        return texture;
    }

    public void setTexture(ResourceKey texture) {
        this.texture = texture;
    }

    public boolean isVisible() {
        return visible;
    }
}
