/*
 * Draws a nine-slot bar and the selected item's label over a scaled image, with both fading out on
 * a timer that each selection change restarts. tick and refresh either create a SlotContainer that
 * is handed this widget or reselect a slot, and scrollBy moves the selection to the next usable
 * slot. When drawBar finds the fade at zero, it calls fireEvent on the container. onEvent then
 * drops the container and zeroes the timestamp, so nothing draws until the next tick or refresh.
 */
package unnamed;

public class ItemBarWidget extends GuiDrawUtils implements EventHandler {
    private static final ResourceKey lookupKeyA = new ResourceKey(StringDecoder.decode("MzQ3M2UyZmM4MGE1ZTQ4NzY5YTNlN2E1OWU3NzdhODEyOGRkNzNmMGY3NGMzSOSC"));
    public static final ResourceKey barTexture = new ResourceKey(StringDecoder.decode("NDc5ZWVjOTkyY2FkYmUwZjQ5ZWFhZjMxZTk5Mjg0OTJhNDExMzRmSOSC"));
    private final AppBootstrap bootstrap;
    private long timestamp;
    private SlotContainer slotContainer;
    private static final String CLASS_ID = "CL_00001940";

    public ItemBarWidget(AppBootstrap bootstrap) {
        this.bootstrap = bootstrap;
    }

    /**
     * The first call only creates the container and ignores slot; later calls select slot and
     * restart the fade.
     */
    public void tick(int slot) {
        timestamp = AppBootstrap.currentTime();
        if (slotContainer != null) {
            slotContainer.setSelected(slot);
        } else {
            slotContainer = new SlotContainer(this);
        }
    }

    // fully visible for three seconds after the last change, then fades out over two
    private float getFillRatio() {
        // Worked numbers: 1000 ms after a change gives 2.0, clamped to 1; 3500 ms gives 0.75; from
        // 5000 ms on it gives 0.
        return MathUtil.clamp((timestamp - AppBootstrap.currentTime() + 5000L) / 2000.0F, 0.0F, 1.0F);
    }

    public void drawBar(ScaledImage widget, float ratio) {
        if (slotContainer != null) {
            float fill = getFillRatio();
            if (fill <= 0.0F) {
                slotContainer.fireEvent();
            } else {
                int center = widget.getWidth() / 2;
                float barWidth = widget.getHeight();
                // the bar is drawn at a lower depth, restored afterwards
                float previousDepth = zLevel;
                zLevel = -90.0F;
                // The bar's top is height minus 22 times fill, so at full fill it sits 22 px up,
                // and at fill 0.5 it has slid down to 11 px up. The center x is passed in the
                // parameter named barOffsetY.
                drawFill(widget, fill, center, barWidth - 11.0F * 2 * fill, slotContainer.getImage());
                zLevel = previousDepth;
            }
        }
    }

    protected void drawFill(ScaledImage maskWidget, float ratio, int barOffsetY, float textOffsetY, ListAccessor scrollingWidget) {
        RenderState.enableRescaleNormal();
        RenderState.enableBlend();
        RenderState.blendFunc(770, 771, 1, 0);
        RenderState.setColor(1.0F, 1.0F, 1.0F, ratio);
        bootstrap.getTextureManager().bindTexture(lookupKeyA);
        // The 182 px wide background starts 91 px left of center, so it is centered.
        drawChart(barOffsetY - 91, textOffsetY, 0, 0, 182, 22);
        if (scrollingWidget.getSelectedSlot() >= 0) {
            // The 24x22 highlight cell sits 1 px left of and above its slot, and slots are 20 px
            // apart.
            drawChart(barOffsetY - 91 - 1 + scrollingWidget.getSelectedSlot() * 20, textOffsetY - 1.0F, 0, 22, 24, 22);
        }
        ItemLighting.resetColor();
        for (int i = 0; i < 9; ++i) {
            // Slot icons start 88 px left of center, 20 px apart and 3 px below the bar's top.
            drawSlot(i, maskWidget.getWidth() / 2 - 90 + i * 20 + 2, textOffsetY + 3.0F, ratio, scrollingWidget.getItem(i));
        }

        ItemLighting.resetState();
        RenderState.disableRescaleNormal();
        RenderState.disableBlend();
    }

    /** A width x height cell at u, v of the bound 256x256 sheet, drawn at x, y at this widget's depth. */
    private void drawChart(int x, float y, int u, int v, int width, int height) {
        this.drawTexturedRectF(x, y, u, v, width, height);
    }

    /**
     * mcX is the slot index and mcY the x position, and the number drawn is mcX plus one.
     */
    private void drawSlot(int mcX, int mcY, float y, float tpV, Processor2 increment) {
        bootstrap.getTextureManager().bindTexture(barTexture);
        // Empty slots are recognised by identity with defaultStack and draw nothing.
        if (increment != SlotContainer.defaultStack) {
            int alpha = (int) (tpV * 255.0F);
            RenderState.pushMatrix();
            GlState.translate(mcY, y, 0.0F);
            float brightness = increment.isReady() ? 1.0F : 0.25F;
            RenderState.setColor(brightness, brightness, brightness, tpV);
            increment.update(brightness, alpha);
            RenderState.popMatrix();
            String amountText = String.valueOf(mcX + 1); // the slot's number (this build has no hotbar keys to name)
            if (alpha > 3 && increment.isReady()) {
                // The color is white (16777215) with the fade alpha in the top byte, and the text
                // is right-aligned 17 px past the slot's x.
                bootstrap.font.drawText(amountText, mcY + 19 - 2 - bootstrap.font.getWidth(amountText), y + 6.0F + 3.0F, 16777215 + (alpha << 24));
            }
        }
    }

    public void render(ScaledImage widget) {
        int alpha = (int) (getFillRatio() * 255.0F);
        if (alpha > 3 && slotContainer != null) {
            Processor2 hotInc = slotContainer.getCurrentStack();
            // An empty current slot falls back to the registry's label, and a null label draws
            // nothing.
            String itemName = hotInc != SlotContainer.defaultStack ? hotInc.getResult2().getLabel() : slotContainer.getRegistry().getElements().getLabel();
            if (itemName != null) {
                int textX = (widget.getWidth() - bootstrap.font.getWidth(itemName)) / 2;
                // The label's y is 35 px above the image's bottom edge.
                int barStartX = widget.getHeight() - 35;
                RenderState.pushMatrix();
                RenderState.enableBlend();
                RenderState.blendFunc(770, 771, 1, 0);
                bootstrap.font.drawText(itemName, textX, barStartX, 16777215 + (alpha << 24));
                RenderState.disableBlend();
                RenderState.popMatrix();
            }
        }
    }

    @Override
    public void onEvent(SlotContainer slotContainer1) {
        slotContainer = null;
        timestamp = 0L;
    }

    public boolean hasSlotContainer() {
        return slotContainer != null;
    }

    /**
     * Requires a live container. Steps by scroll until it reaches a ready, non-empty slot or
     * leaves 0..8; if no slot qualifies, the selection and timer stay unchanged. Example: with 2
     * selected, a scroll of 1, and 3 and 4 empty, slot 5 is selected if it is ready.
     */
    public void scrollBy(int scroll) {
        int slot = slotContainer.getSelectedIndex() + scroll;
        for (; slot >= 0 && slot <= 8 && (slotContainer.getStack(slot) == SlotContainer.defaultStack || !slotContainer.getStack(slot).isReady()); slot += scroll) {
            ;
        }
        if (slot >= 0 && slot <= 8) {
            slotContainer.setSelected(slot);
            timestamp = AppBootstrap.currentTime();
        }
    }

    public void refresh() {
        timestamp = AppBootstrap.currentTime();
        if (hasSlotContainer()) {
            int idx = slotContainer.getSelectedIndex();
            // An index of -1 means nothing is selected, and it is left that way.
            if (idx != -1) {
                slotContainer.setSelected(idx);
            }
        } else {
            slotContainer = new SlotContainer(this);
        }
    }
}
