/*
 * Pages through the entries that the handler returns for the player, one at a time, using an index
 * shared by all methods. updateScreen shows or hides the next and previous buttons from the list
 * size. actionPerformed moves and clamps the index, passes it to the container and sends it to the
 * server as a single int. paintFrame draws the background and two extra overlays for some entries,
 * and drawScreen draws the selected entry's items with hover text. The list is fetched from the
 * handler again on each call rather than kept.
 */
package unnamed;

import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Screen that pages through the handler's entries with next and previous
 * buttons and shows the items of the selected entry
 */
public class ScrollPanel extends AbstractInputScreen {

    private static final Logger LOGGER = LogManager.getLogger();

    static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("Yjc0YTEwNzlmMDIwMzdmMTdiYTIxZTQzZTJlMjM4MDk1NDFhNGRiZGUyYTZkSOSC"));

    /**
     * The handler that supplies the entries shown on this screen
     */
    private PacketHandler handler;
    
    /**
     * The next slot button
     */
    private SlotWidget nextSlot;

    /**
     * The previous slot button
     */
    private SlotWidget prevSlot;

    /**
     * The current index to focus on
     */
    private int index;

    /**
     * Supplies the title drawn at the top of the screen
     */
    private ElementCollection elements;

    private static final String CLASS_ID = "CL_00000762";

    /**
     * Constructs a new {@link ScrollPanel}
     */
    public ScrollPanel(SlotTable inventory, PacketHandler packetHandler, World2 world) {
        super(new PlayerInventoryContainer2(inventory, packetHandler, world));

        this.handler = packetHandler;
        // The elements object is read once here, so the title comes from whatever the handler held
        // at construction.
        this.elements = packetHandler.getElements();
    }

    @Override
    public void init() {
        super.init();

        // Centres the panel, e.g. a 400-wide screen with a widthHint of 176 gives x = 112.
        int x = (this.screenWidth - this.widthHint) / 2;
        int y = (this.screenHeight - this.heightHint) / 2;

        // The next button sits at x+147, right of the item at x+120; the previous one sits at
        // x+17, left of the item at x+36; both are one pixel above the item row at y+24.
        this.buttons.add(this.nextSlot = new SlotWidget(1, x + 120 + 27, y + 24 - 1, true));
        this.buttons.add(this.prevSlot = new SlotWidget(2, x + 36 - 19, y + 24 - 1, false));

        // Both stay hidden until updateScreen has a list to measure.
        this.nextSlot.visible = false;
        this.prevSlot.visible = false;
    }

    @Override
    public void updateScreen() {
        super.updateScreen();

        EntryList2 list = this.handler.encodeResponse(this.minecraft.player);

        // A null list leaves button visibility as it was.
        if (list == null) return;

        // With 3 entries and index 2, next hides and previous stays shown.
        this.nextSlot.visible = this.index < list.size() - 1;
        this.prevSlot.visible = this.index > 0;
    }

    @Override
    protected void onLayout(int x, int y) {
        String label = this.elements.getTitle();

        // Centres the title across the panel width, in panel coordinates.
        this.fontRenderer.drawString(
            label,
            this.widthHint / 2 - this.fontRenderer.getStringWidth(label) / 2,
            6.0F,
            4210752);

        // This label's y is heightHint - 96 + 2, i.e. 94 pixels above the panel's bottom edge.
        this.fontRenderer.drawString(
            Messages.format(StringDecoder.decode("YzMwZmRjZTQ5NmZkYzM4MjYzMTBkNzUzZTBiZjVjMTQ5SOSC")),
            8.0F,
            this.heightHint - 96 + 2,
            4210752);
    }

    @Override
    protected void paintFrame(float partialTicks, int mouseX, int mouseY) {
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

        this.minecraft.getTextureManager().bindTexture(ScrollPanel.TEXTURE);

        this.drawTexturedModalRect((this.screenWidth - this.widthHint) / 2, (this.screenHeight - this.heightHint) / 2, 0, 0, this.widthHint, this.heightHint);

        EntryList2 list = this.handler.encodeResponse(this.minecraft.player);

        // These guards keep get() within range when the list is empty or has shrunk below the
        // index.
        if (list == null || list.isEmpty()) return;

        if (this.index < 0 || this.index >= list.size()) return;

        // The two 28 by 21 overlays, taken from texture column 212, are drawn only when the
        // entry's isPrimaryAtLeastSecondary holds; drawScreen shows hover text over the same two
        // rectangles.
        if (!((StackSlot) list.get(this.index)).isPrimaryAtLeastSecondary()) return;

        this.minecraft.getTextureManager().bindTexture(ScrollPanel.TEXTURE);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        RenderState.pushState();

        this.drawTexturedModalRect(this.guiLeft + 83, this.guiTop + 21, 212, 0, 28, 21);
        this.drawTexturedModalRect(this.guiLeft + 83, this.guiTop + 51, 212, 0, 28, 21);
        RenderState.popState();
    }

    @Override
    protected void actionPerformed(Button button) {
        // Any other button leaves the index unchanged and sends nothing.
        boolean sendPacket = false;

        if (button == this.nextSlot) {
            this.index++;

            EntryList2 list = this.handler.encodeResponse(this.minecraft.player);

            // Clamps to the last entry when the list is known, e.g. index 3 with 3 entries becomes
            // 2.
            if (list != null && this.index >= list.size()) {
                this.index = list.size() - 1;
            }

            sendPacket = true;
        } else if (button == this.prevSlot) {
            this.index--;

            // Stops at the first entry, so pressing previous at index 0 keeps 0.
            if (this.index < 0) {
                this.index = 0;
            }

            sendPacket = true;
        }

        // The container's selection changes first, then the same clamped index goes to the server
        // as one int in a custom payload.
        if (sendPacket) {
            ((PlayerInventoryContainer2) this.container).selectIndex(this.index);

            PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
            buf.writeInt(this.index);

            this.minecraft.player.connection.sendPacket(new CustomPayloadPacket(StringDecoder.decode("MzIzNzdlZTQ0MTVjZDE2ZmI2NzhlZDM2NTUxZjhlYWNmZWY5ODRjNTE5NTU0SOSC"), buf));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);

        EntryList2 list = this.handler.encodeResponse(this.minecraft.player);

        if (list == null || list.isEmpty()) return;

        int x = (this.screenWidth - this.widthHint) / 2;
        int y = (this.screenHeight - this.heightHint) / 2;

        // The primary and tertiary items are drawn at x offsets 36 and 120 on row 24; the
        // secondary at 62 is drawn only when present.
        StackSlot slot = (StackSlot) list.get(this.index);

        ItemStack primary = slot.getPrimary();
        ItemStack secondary = slot.getSecondary();
        ItemStack tertiary = slot.getTertiary();

        GlState.enableBlend();
        LightingSetup.setupTransform();
        RenderState.pushState();
        GlState.disableBlend();
        GlState.enableAlpha();
        RenderState.popState();
        // Raises item depth to 100 so the items draw above the background, and it goes back to 0
        // after the three items.
        this.itemRenderer.zLevel = 100.0F;

        this.itemRenderer.renderItem(primary, x + 36, y + 24);
        this.itemRenderer.renderItemOverlay(this.fontRenderer, primary, x + 36, y + 24);

        if (secondary != null) {
            this.itemRenderer.renderItem(secondary, x + 62, y + 24);
            this.itemRenderer.renderItemOverlay(this.fontRenderer, secondary, x + 62, y + 24);
        }

        this.itemRenderer.renderItem(tertiary, x + 120, y + 24);
        this.itemRenderer.renderItemOverlay(this.fontRenderer, tertiary, x + 120, y + 24);
        this.itemRenderer.zLevel = 0.0F;

        RenderState.pushState();

        // Only the first matching hover check shows anything: each item box is 16 by 16 at its
        // draw position, and the last branch covers the two overlay rectangles from paintFrame.
        if (this.isHovering(36, 24, 16, 16, mouseX, mouseY) && primary != null) {
            this.pasteAt(primary, mouseX, mouseY);
        } else if (secondary != null && this.isHovering(62, 24, 16, 16, mouseX, mouseY) && secondary != null) {
            this.pasteAt(secondary, mouseX, mouseY);
        } else if (tertiary != null && this.isHovering(120, 24, 16, 16, mouseX, mouseY) && tertiary != null) {
            this.pasteAt(tertiary, mouseX, mouseY);
        } else if (slot.isPrimaryAtLeastSecondary() && (this.isHovering(83, 21, 28, 21, mouseX, mouseY) || this.isHovering(83, 51, 28, 21, mouseX, mouseY))) {
            this.writeAt(Messages.format(StringDecoder.decode("ZjA0YTQzNTExODFmODc5ZDdkNGJhZTI4MTE3MGNlZDBkODFlMTc5SOSC")), mouseX, mouseY);
        }

        // Restores depth, alpha and lighting state after the hover text has been drawn.
        GlState.enableDepth();
        RenderState.popState();
        GlState.disableAlpha();
        LightingSetup.initLights();
    }

    public PacketHandler getHandler() {
        return this.handler;
    }
}
