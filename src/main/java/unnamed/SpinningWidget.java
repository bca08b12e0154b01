package unnamed;

public class SpinningWidget extends EntryListWidget2 {
    private float posX;
    private float posY;

    private static final String registryName = "CL_00000761";

    public SpinningWidget(AbstractHighlightWidget owner) {
        super(owner.inventoryContainer);
    }

    @Override
    public void updateScreen() {
        if (this.mc.player.abilities.hidden) { // creative mode: the creative inventory opens instead
            this.mc.displayGuiScreen(new ConfigListPanel(this.mc.player));
            return;
        }
        this.rebalanceCounts();
    }

    @Override
    public void init() {
        // Entries are cleared in both branches, so switching panels leaves the list empty.
        this.buttons.clear();
        super.init();
        // The statistics button actionPerformed answers (id 1), over the panel's top right corner
        // (place and size chosen for this build).
        this.buttons.add(new Button(1, this.guiLeft + this.widthHint - 62, this.guiTop - 22, 60, 20, Translator.translate(StringDecoder.decode("ZWEyNzI2NzlhNjVlMzAxNjI3MzkyZTJjNGE0MDNhZjIzMzZkNmUzSOSC"))));
    }

    @Override
    protected void onLayout(int x, int y) {
        this.font.drawString(TextUtil.translate(StringDecoder.decode("NjA2MDk1NWM1YjNhMzQxYzcwODYyN2FkZTg0ZWVlMjA2ZWViMGU4YzQ0MGY0SOSC")), 86.0F, 16.0F, 4210752);
    }

    @Override
    public void drawScreen(int x, int y, float delta) {
        super.drawScreen(x, y, delta);
        // These are set only after super.renderFrame returns, and paintFrame reads them as the
        // look target. Until the first call they are 0.
        this.posX = x;
        this.posY = y;
    }

    @Override
    protected void paintFrame(float delta, int x, int y) {
        GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(TEXTURE);
        int widthHint = this.guiLeft;
        int heightHint = this.guiTop;
        this.drawTexturedRect(widthHint, heightHint, 0, 0, this.widthHint, this.heightHint);
        // The figure sits 51 right and 75 below the frame corner. The look target is measured from
        // 50 above that point.
        renderFigure(widthHint + 51,
                heightHint + 75, 30,
                widthHint + 51 - this.posX,
                heightHint + 75 - 50 - this.posY,
                this.mc.player);
    }

    public static void renderFigure(int x, int y, int scale, float lookX, float lookY, ParticleEmitter emitter) {
        GlState.pushMatrix();
        GlState.enableBlend();
        GlState.translate(x, y, 50.0F);
        // With the 180-degree Z turn below, the negative X scale keeps X as is and flips only Y.
        GlState.scale(-scale, scale, scale);
        GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        float savedScale2 = emitter.bodyYaw;
        float savedPitch = emitter.yaw;
        float savedRoll = emitter.pitch;
        float savedYaw = emitter.prevPitch;
        float savedTilt = emitter.headYaw;
        // Lighting.enable is called while the view is turned 135 degrees about Y. The turn is
        // undone right after, so only that call sees it.
        GlState.rotate(135.0F, 0.0F, 1.0F, 0.0F);
        // (no GUI lighting helper in the build yet) Lighting.enable();
        GlState.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        // atan bounds the angle. lookY = 40 gives atan(1) * 20 ≈ 15.7 degrees, and no input goes
        // past about 31.4.
        GlState.rotate(-(float) Math.atan(lookY / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
        // Turn the emitter toward the look position while it is drawn; the saved angles are restored afterwards.
        emitter.bodyYaw = (float) Math.atan(lookX / 40.0F) * 20.0F;
        emitter.yaw = (float) Math.atan(lookX / 40.0F) * 40.0F;
        emitter.pitch = -(float) Math.atan(lookY / 40.0F) * 20.0F;
        emitter.headYaw = emitter.yaw;
        emitter.prevPitch = emitter.pitch;
        GlState.translate(0.0F, 0.0F, 0.0F);
        BoxOutlineRenderer outline = AppBootstrap.getInstance().renderManager;
        outline.setRotation(180.0F);
        outline.setEnabled(false);
        outline.invokeGuarded(emitter, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
        outline.setEnabled(true);
        emitter.bodyYaw = savedScale2;
        emitter.yaw = savedPitch;
        emitter.pitch = savedRoll;
        emitter.prevPitch = savedYaw;
        emitter.headYaw = savedTilt;
        GlState.disableLighting();
        // (no GUI lighting helper in the build yet) Lighting.disable();
        GlState.disableBlend();
        // (no lightmap texture unit in the build yet) RenderState.bindTexture(Textures.TEXTURE_BODY);
        GlState.popMatrix();
        // (no lightmap texture unit in the build yet) RenderState.bindTexture(Textures.TEXTURE_HEAD);
    }

    @Override
    protected void actionPerformed(Button button) {
        // Only ids 0 and 1 open a screen. Other ids do nothing.
        // (excluded yet: achievements ButtonScreen)
        // if (button.buttonId == 0) {
        //     this.panel.display(new ButtonScreen(this, this.panel.list.getStats()));
        // }
        if (button.id == 1) {
            this.mc.displayGuiScreen(new PageScreen(this, this.mc.player.stats));
        }
    }

}
