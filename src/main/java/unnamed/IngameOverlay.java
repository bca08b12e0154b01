package unnamed;

/**
 * The in-game overlay drawn over the world while it is played: the crosshair in the middle, the
 * hotbar at the bottom with its selected slot and stack counts, and the player's position in the
 * top left corner. Sizes and colours are chosen for this build.
 */
public class IngameOverlay extends GuiDrawUtils {
    private final AppBootstrap game;
    /** Game ticks since the overlay was made; chat lines are stamped with it. */
    private int updateCounter;

    /** The chat lines received, drawn over the hotbar. */
    private final ChatHud chat;

    /** The player list, shown while the player-list key is held. */
    private final HoverTextPanel playerList;

    /** The broadcast indicator (viewer count and icons) in the top right corner while broadcasting. */
    private final ItemTooltipRenderer streamIndicator;

    public IngameOverlay(AppBootstrap game) {
        this.game = game;
        this.chat = new ChatHud(game);
        this.playerList = new HoverTextPanel(game, this);
        this.streamIndicator = new ItemTooltipRenderer(game);
        this.spectatorBar = new ItemBarWidget(game);
    }

    /** The spectator menu bar, drawn in place of the hotbar while the player is a spectator. */
    private final ItemBarWidget spectatorBar;

    public ItemBarWidget getSpectatorBar() {
        return this.spectatorBar;
    }

    /** Whether the client's own player list entry (found by name: the local player's profile has no id) puts it in the spectator game mode. */
    public boolean isSpectating() {
        PlayerListEntry self = this.game.player == null ? null : SkinCache.getEntry(this.game.player.getName());
        return self != null && self.getGameType() == GameType.SPECTATOR;
    }

    public HoverTextPanel getPlayerList() {
        return this.playerList;
    }

    public ChatHud getChat() {
        return this.chat;
    }

    public void tick() {
        ++this.updateCounter;
        this.streamIndicator.update();
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    /** getUpdateCounter under the name the player list's blinking hearts use. */
    public int getTicks() {
        return this.updateCounter;
    }

    /** Draws the overlay in scaled units over the frame (the projection is set by the game). */
    public void render(float partialTicks) {
        LocalPlayer player = this.game.player;
        if (player == null) {
            return;
        }
        ScaledImage scaled = new ScaledImage(this.game, this.game.displayWidth, this.game.displayHeight);
        int width = scaled.getWidth();
        int height = scaled.getHeight();
        drawRect(width / 2 - 4, height / 2, width / 2 + 5, height / 2 + 1, 0xFFFFFFFF);
        drawRect(width / 2, height / 2 - 4, width / 2 + 1, height / 2 + 5, 0xFFFFFFFF);
        int left = width / 2 - 91;
        if (this.isSpectating()) {
            // a spectator holds nothing: the spectator menu bar (while open) and its entry's name
            this.spectatorBar.drawBar(scaled, partialTicks);
            this.spectatorBar.render(scaled);
        } else {
            drawRect(left, height - 22, left + 182, height, 0x80000000);
            int selected = left + player.inventory.currentSlot * 20;
            drawRect(selected - 1, height - 23, selected + 23, height, 0xC0FFFFFF);
            drawRect(selected + 1, height - 21, selected + 21, height - 1, 0x80000000);
            // each stack's icon by the item renderer, with its count and damage bar
            OverlayRenderer items = this.game.getItemRenderer();
            GlState.enableRescaleNormal();
            LightingSetup.setupTransform();
            for (int slot = 0; slot < 9; ++slot) {
                ItemStack stack = player.inventory.getStack(slot);
                if (stack != null) {
                    int x = left + slot * 20 + 3;
                    items.renderItem(stack, x, height - 19);
                    items.renderItemOverlay(this.game.fontRenderer, stack, x, height - 19);
                }
            }
            LightingSetup.initLights();
            GlState.disableRescaleNormal();
        }
        Vec3 pos = new Vec3(player);
        this.game.fontRenderer.drawString(pos.getX() + " " + pos.getY() + " " + pos.getZ(), 2, 2, 0xFFFFFF);
        GlState.pushMatrix();
        GlState.translate(0.0F, (float) (height - 48), 0.0F);
        this.chat.drawChat(this.updateCounter);
        GlState.popMatrix();
        // the player list while its key is held, with the scores of the list slot's objective (slot 0)
        boolean listShown = this.game.settings.keyPlayerList.isPressed() && this.game.getNetHandler() != null;
        this.playerList.setActive(listShown);
        if (listShown) {
            NameIndex scoreboard = this.game.world.getNameIndex();
            this.playerList.render(width, scoreboard, scoreboard.getSlot(0));
        }
        this.streamIndicator.render(width - 10, 10);
        // the on-screen modules (health text and others) draw over the overlay
        ((HolderSlot) SubscriberRegistry.getEvent(HolderSlot.class)).setHolder(scaled);
    }
}
