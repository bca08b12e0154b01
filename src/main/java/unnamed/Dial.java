/*
 * Draws a button as an animated dial whose label slides up while the pointer is over it and slides
 * back down after it leaves. Each call to drawButton advances a frame index from 0 to 14 or back
 * by one step. getAngleOffset maps that frame and the current direction to the label's vertical
 * offset. The hit area used for hovering and for presses starts at the horizontal centre of the
 * button and is 50 wide and 60 tall.
 */
package unnamed;

public class Dial extends Button
{
    /**
     * Texture key built once in the constructor from the lower-cased label placed between two
     * decoded strings.
     */
    private ResourceKey angleKey;

    public Dial(int n, int x, int y, int widthIn, int heightIn, String buttonText)
    {
        super(n, x, y, widthIn, heightIn, buttonText);
        this.angleKey = new ResourceKey(StringDecoder.decode("Zjk3MjFkMTkzZWU3NmY4NDZhNDc5ODRkODY5MzY2ZTZmYTZkSOSC") + this.label.toLowerCase() + StringDecoder.decode("OGJhOTZmYjI3MjNhNzllZmNkNWU3MmM1MWVlODdlY2IxYmFiSOSC"));
    }

    /**
     * Current animation frame, kept within 0..14 by the stepping in drawButton.
     */
    int angleIndex = 0;
    /**
     * Direction of the animation; it only changes when the frame is at 0 or at 14, so an animation
     * that has started always finishes.
     */
    boolean increasing;

    @Override
    public void drawButton(final AppBootstrap minecraft, final int n, final int n2) {
        if (this.visible) {
            this.hovered = (this.visible && n >= this.xPosition +  this.width / 2 && n2 >= this.yPosition && n < this.xPosition +  this.width / 2 + 50 && n2 < this.yPosition + 60);
            this.mouseDragged(minecraft, n, n2);
            final int n3 = this.hovered ? ColorUtils.gray(255) : ColorUtils.gray(232);
            // Hovering starts a rise only from frame 0, and leaving starts the fall only from
            // frame 14; a hover that begins mid-fall keeps falling until it reaches 0.
            if (this.hovered && this.angleIndex < 1) {
                this.increasing = true;
            }
            else if (this.angleIndex == 14 && this.increasing && !this.hovered) {
                this.increasing = false;
            }
            if (this.increasing && this.angleIndex < 14) {
                ++this.angleIndex;
            }
            else if (this.angleIndex > 0 && !this.increasing) {
                --this.angleIndex;
            }
            GlState.pushMatrix();
            GlState.translate(this.xPosition +  this.width / 2, this.yPosition + getAngleOffset(this.angleIndex), 1.0f);
            GlState.enableBlend();
            final FontRenderer fontRenderer = Fonts.instance.getFont(StringDecoder.decode("MGE3Y2E1NjYzNThmYzVkNTdlYTQxMzM1ZDFkMGQ3ZWZkNzQxNDJmOTRjZjVhSOSC"));
            // Centres the label within the 50-wide area and draws it 55 below the translated
            // origin.
            fontRenderer.drawString(this.label, 25.0f - fontRenderer.getStringWidth(this.label) / 2.0f, 55.0f, n3);
            GlState.popMatrix();
            minecraft.getTextureManager().bindTexture(this.angleKey);
            this.drawScaledSprite(0, 0, 0.0f, 0.0f, 50, 50, 50.0f, 50.0f);
            GlState.setActiveTexture(0);
            GlState.enableTexture2D();
            GlState.disableTexture2D();
            GlState.disableBlend();
        }
    }

    // Vertical offset of the label for the given animation frame (0..14)
    public float getAngleOffset(int id) {
        // Rising curve overshoots and then settles, for example frame 4 gives -159.884 / 10 =
        // -15.99 before ending at -12.0.
        if (this.increasing) {
            float[] col = {
                    0.0f,
                    -48.839f,
                    -107.135f,
                    -147.163f,
                    -159.884f,
                    -148.736f,
                    -128.329f,
                    -112.506f,
                    -107.611f,
                    -117.462f,
                    -123.848f,
                    -118.805f,
                    -120.371f,
                    -119.885f,
                    -120.0f
            };
            return col[id] / 10;
        }
        // Falling table is read from frame 14 down to frame 0, so it runs from -12.0 to 0 with a
        // small wobble near rest.
        float[] col = {
                0.0f,
                -0.115f,
                0.371f,
                -1.195f,
                3.848f,
                -2.538f,
                -12.389f,
                -7.494f,
                8.329f,
                28.736f,
                39.884f,
                27.163f,
                -12.865f,
                -71.161f,
                -120.0f,
        };
        return col[id] / 10;
    }

    @Override
    public boolean mousePressed(final AppBootstrap appBootstrap, final int n, final int n2) {
        // Uses the same area as the hover test in drawButton, so a press only counts where
        // hovering does.
        return this.visible && n >= this.xPosition +  this.width / 2 && n2 >= this.yPosition && n < this.xPosition +  this.width / 2 + 50 && n2 < this.yPosition + 60;
    }

}
