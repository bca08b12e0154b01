/*
 * A Processor2 with fixed behaviour. applyTo only fires the container's event, and the result is a
 * text component built from a decoded string. update draws part of a texture, and isReady always
 * returns true.
 */
package unnamed;

class NoiseLayerFactory implements Processor2 {

    private static final String ID = "CL_00001925";

    private NoiseLayerFactory() {
    }

    @Override
    public void applyTo(SlotContainer c) {
        c.fireEvent();
    }

    @Override
    public ElementCollection getResult2() {
        return new TextComponent(StringDecoder.decode("NDliOWQ3MzU5OGQ1NGI4MWZjY2U0MzZjZGY4MmM0OGZjSOSC"));
    }

    @Override
    public void update(float a, int delta) {
        AppBootstrap.getInstance().getTextureManager().bindTexture(Textures.TEXTURE);
        // Draws at the origin from whatever texture the line above bound, so the bind must come
        // first.
        DrawHelper.drawTexturedModalRect(0, 0, 128.0f, 0, 16, 16, 256.0f, 256.0f);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * The argument is ignored and the private constructor runs.
     */
    NoiseLayerFactory(Object o) {
        this();
    }
}
