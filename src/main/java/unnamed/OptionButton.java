/*
 * Implements a horizontal slider button that sets a per-element weight. A press the superclass
 * accepts maps the mouse x to a progress value from 0 to 1, stores it in the settings, adjusts the
 * sound handler, refreshes the caption and sets the toggled flag. Drags repeat that update only
 * while toggled is set. A release plays a sound if toggled was set, then clears the flag, so drags
 * change the value only after a press.
 */
package unnamed;

class OptionButton extends Button {
    private final Element element;
    private final String label;

    public float progress = 1.0f;
    public boolean toggled;

    public OptionButton(ElementSettingsScreen parent, int i, int j, int k, Element element, boolean slider) {
        // Width is 310 when slider is true, otherwise 150; the height is fixed at 20.
        super(i, j, k, slider ? 310 : 150, 20, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        this.parent = parent;
        this.element = element;

        this.label = Messages.format(StringDecoder.decode("YzkwOTVjOTY3OTY2YTE5MGEzYzcxNTIzYzI5NTIxZTc3SOSC") + element.getName());
        this.displayString = label + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + parent.getLabel(element);
        // Starts the knob at the stored weight so it matches the saved setting.
        progress = parent.configLoader.getWeight(element);
    }

    @Override
    protected int getHoverState(boolean flag) {
        return 0;
    }

    @Override
    protected void mouseDragged(AppBootstrap c, int i, int j) {
        if (enabled) {
            if (toggled) {
                // The usable track leaves out 4 pixels at each end: with xPosition 10 and width
                // 150, mouse x 85 gives (85 - 14) / 142 = 0.5. Clamping turns positions past
                // either end into 0 or 1.
                progress = (float) (i - (xPosition + 4)) / (width - 8);
                progress = MathUtil.clamp(progress, 0f, 1f);
                c.settings.setWeight(element, progress);
                c.soundHandler.adjust(element, progress);
                displayString = label + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + parent.getLabel(element);
            }

            GlState.color(1f, 1f, 1f, 1f);
            // The knob is drawn as two 4-pixel halves taken from different texture columns, placed
            // at the progress fraction along the track.
            drawTexturedModalRect(xPosition + (int) (progress * (width - 8)), yPosition, 0, 66, 4, 20);
            drawTexturedModalRect(xPosition + (int) (progress * (width - 8)) + 4, yPosition, 196, 66, 4, 20);
        }
    }

    @Override
    public boolean mousePressed(AppBootstrap c, int i, int j) {
        if (super.mousePressed(c, i, j)) {
            progress = (float) (i - (xPosition + 4)) / (width - 8);
            progress = MathUtil.clamp(progress, 0f, 1f);
            c.settings.setWeight(element, progress);
            c.soundHandler.adjust(element, progress);
            displayString = label + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + parent.getLabel(element);
            toggled = true;
            return true;
        } else {
            return false;
        }
    }

    public void playPressSound(TemplateLoader c) {
    }

    @Override
    public void mouseReleased(int i, int j) {
        if (toggled) {
            if (element == Element.MASTER) {
                float f = 1f;
            } else {
                parent.configLoader.getWeight(element);
            }

            parent.mc.soundHandler.apply(SpawnEffect.createScaled(new ResourceKey(StringDecoder.decode("MzFkMjg1NDE5ZGMzODIyNWYzNTZiNjIzYzY2ZDFhMWQ3SOSC")), 1.0F));
        }

        // Cleared on every release, so later drags without a new press leave the value unchanged.
        toggled = false;
    }

    final ElementSettingsScreen parent;
    private static final String CLASS_ID = "CL_00000717";
}
