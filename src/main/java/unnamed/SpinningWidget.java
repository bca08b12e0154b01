package unnamed;

public class SpinningWidget extends EntryListWidget2 {
    private float posX;
    private float posY;

    private static final String registryName = "CL_00000761";

    public SpinningWidget(AbstractHighlightWidget owner) {
        super(owner.container);
        this.active = true;
    }

    @Override
    public void refreshEntries() {
        if (panel.scroll.isHovered()) {
            this.panel.display(new ConfigListPanel(this.panel.list));
        }
        this.rebalanceCounts();
    }

    @Override
    public void rebuildEntries() {
        // Entries are cleared in both branches, so switching panels leaves the list empty.
        this.entries.clear();
        if (panel.scroll.isHovered()) {
            this.panel.display(new ConfigListPanel(this.panel.list));
        } else {
            super.rebuildEntries();
        }
    }

    @Override
    protected void onLayout(int x, int y) {
        this.font.drawString(I18n.translate(StringDecoder.decode("NjA2MDk1NWM1YjNhMzQxYzcwODYyN2FkZTg0ZWVlMjA2ZWViMGU4YzQ0MGY0SOSC")), 86.0F, 16.0F, 4210752);
    }

    @Override
    public void renderFrame(int x, int y, float delta) {
        super.renderFrame(x, y, delta);
        // These are set only after super.renderFrame returns, and paintFrame reads them as the
        // look target. Until the first call they are 0.
        this.posX = x;
        this.posY = y;
    }

    @Override
    protected void paintFrame(float delta, int x, int y) {
        RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.panel.getBackdrop().bind(backgroundTexture);
        int widthHint = this.widthHint;
        int heightHint = this.heightHint;
        this.drawScaledSprite(widthHint, heightHint, 0, 0, this.frameWidth, this.frameHeight);
        // The figure sits 51 right and 75 below the frame corner. The look target is measured from
        // 50 above that point.
        renderFigure(widthHint + 51,
                heightHint + 75, 30,
                widthHint + 51 - this.posX,
                heightHint + 75 - 50 - this.posY,
                this.panel.list);
    }

    public static void renderFigure(int x, int y, int scale, float lookX, float lookY, ParticleEmitter emitter) {
        RenderState.pushMatrix();
        RenderState.enableBlend();
        RenderState.translate(x, y, 50.0F);
        // With the 180-degree Z turn below, the negative X scale keeps X as is and flips only Y.
        RenderState.scale(-scale, scale, scale);
        RenderState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        float savedScale2 = emitter.scale2;
        float savedPitch = emitter.pitch;
        float savedRoll = emitter.roll;
        float savedYaw = emitter.yaw;
        float savedTilt = emitter.tilt;
        // Lighting.enable is called while the view is turned 135 degrees about Y. The turn is
        // undone right after, so only that call sees it.
        RenderState.rotate(135.0F, 0.0F, 1.0F, 0.0F);
        Lighting.enable();
        RenderState.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        // atan bounds the angle. lookY = 40 gives atan(1) * 20 ≈ 15.7 degrees, and no input goes
        // past about 31.4.
        RenderState.rotate(-(float) Math.atan(lookY / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
        // Turn the emitter toward the look position while it is drawn; the saved angles are restored afterwards.
        emitter.scale2 = (float) Math.atan(lookX / 40.0F) * 20.0F;
        emitter.pitch = (float) Math.atan(lookX / 40.0F) * 40.0F;
        emitter.roll = -(float) Math.atan(lookY / 40.0F) * 20.0F;
        emitter.tilt = emitter.pitch;
        emitter.yaw = emitter.pitch;
        RenderState.translate(0.0F, 0.0F, 0.0F);
        BoxOutlineRenderer outline = BoxFactory.getInstance().newBox();
        outline.setRotation(180.0F);
        outline.setEnabled(false);
        outline.attach(emitter, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        outline.setEnabled(true);
        emitter.scale2 = savedScale2;
        emitter.pitch = savedPitch;
        emitter.roll = savedRoll;
        emitter.yaw = savedYaw;
        emitter.tilt = savedTilt;
        RenderState.disableLighting();
        Lighting.disable();
        RenderState.disableBlend();
        RenderState.bindTexture(Textures.TEXTURE_BODY);
        RenderState.popMatrix();
        RenderState.bindTexture(Textures.TEXTURE_HEAD);
    }

    @Override
    protected void handleTrigger(Button button) {
        // Only ids 0 and 1 open a screen. Other ids do nothing.
        if (button.buttonId == 0) {
            this.panel.display(new ButtonScreen(this, this.panel.list.getStats()));
        }
        if (button.buttonId == 1) {
            this.panel.display(new PageScreen(this, this.panel.list.getStats()));
        }
    }

}
