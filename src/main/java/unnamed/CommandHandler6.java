package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server list screen: the saved servers of servers.dat, pinged for their status, and the games
 * found on the local network, in one scroll list ({@link PagedList}), with refresh and back.
 */
public class CommandHandler6 extends Screen {
    private static final Logger LOGGER = LogManager.getLogger();
    /** The screen's title, chosen for this build; the title menu's button shows it too. */
    public static final String TITLE = "Servers";
    private final Screen parent;
    private final ConnectionManager2 pinger = new ConnectionManager2();
    private PageList profileList;
    private PagedList list;
    ConnectionRegistry lanServers;
    private MulticastListener lanDetector;
    /** The text shown beside the mouse this frame (a ping or status), or null. */
    private String hoverText;
    int selectedIndex = -1;

    public CommandHandler6(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void init() {
        if (this.list == null) {
            this.profileList = new PageList(this.mc.gameDirectory);
            this.lanServers = new ConnectionRegistry();
            try {
                this.lanDetector = new MulticastListener(this.lanServers);
                this.lanDetector.start();
            } catch (Exception e) {
                LOGGER.warn("Unable to start LAN server detection: {}", e.getMessage());
            }
            this.list = new PagedList(this, this.mc, this.width, this.height, 32, this.height - 64, 36);
            this.list.loadFrom(this.profileList);
        } else {
            this.list = new PagedList(this, this.mc, this.width, this.height, 32, this.height - 64, 36);
            this.list.loadFrom(this.profileList);
            this.list.setItems(this.lanServers.getEntries());
        }
        this.list.setIndex(this.selectedIndex);
        this.buttons.add(new Button(8, this.width / 2 - 154, this.height - 28, 150, 20, "Refresh"));
        this.buttons.add(new Button(0, this.width / 2 + 4, this.height - 28, 150, 20, "Back"));
    }

    public PageList getProfileList() {
        return this.profileList;
    }

    /** Pings the saved servers for the list. */
    public ConnectionManager2 getHost() {
        return this.pinger;
    }

    public void selectIndex(int index) {
        this.selectedIndex = index;
        this.list.setIndex(index);
    }

    /** A double click on an entry: joining a server comes with the connecting screen. */
    public void activate() {
        LOGGER.info("Selected server entry {}", this.selectedIndex);
        // a saved server joins with its entry; a game found on the network by its name and address
        RegionEditor entry = this.selectedIndex < 0 ? null : this.list.getSlot(this.selectedIndex);
        if (entry instanceof ThumbnailPanel) {
            this.mc.displayGuiScreen(new PageLoadingScreen(this, this.mc, ((ThumbnailPanel) entry).getProfile()));
        } else if (entry instanceof ButtonWidget) {
            NamedTimestamp lan = ((ButtonWidget) entry).getTimestamp();
            this.mc.displayGuiScreen(new PageLoadingScreen(this, this.mc, new ConnectionProfile(lan.getName(), lan.getKey())));
        }
    }

    public void setLabel(String text) {
        this.hoverText = text;
    }

    /** Whether the saved server at index can move up. */
    public boolean hasExtra(ThumbnailPanel entry, int index) {
        return index > 0;
    }

    /** Whether the saved server at index can move down. */
    public boolean isBeforeLast(ThumbnailPanel entry, int index) {
        return index < this.profileList.getPageCount() - 1;
    }

    /** Moves the saved server up one place, or to the top with shift held. */
    public void moveBackward(ThumbnailPanel entry, int index, boolean toEnd) {
        int target = toEnd ? 0 : index - 1;
        for (int i = index; i > target; --i) {
            this.profileList.swap(i, i - 1);
        }
        this.afterMove(target);
    }

    /** Moves the saved server down one place, or to the bottom with shift held. */
    public void moveForward(ThumbnailPanel entry, int index, boolean toEnd) {
        int target = toEnd ? this.profileList.getPageCount() - 1 : index + 1;
        for (int i = index; i < target; ++i) {
            this.profileList.swap(i, i + 1);
        }
        this.afterMove(target);
    }

    private void afterMove(int index) {
        this.selectIndex(index);
        this.list.loadFrom(this.profileList);
    }

    @Override
    public void updateScreen() {
        if (this.lanServers != null && this.lanServers.isDirty()) {
            this.list.setItems(this.lanServers.getEntries());
            this.lanServers.clearDirty();
        }
    }

    @Override
    public void onGuiClosed() {
        if (this.lanDetector != null) {
            this.lanDetector.interrupt();
            this.lanDetector = null;
        }
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        this.list.handleMouseInput();
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.list.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        this.list.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 8) {
            this.mc.displayGuiScreen(new CommandHandler6(this.parent));
        } else if (button.id == 0) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.hoverText = null;
        this.drawDefaultBackground();
        this.list.render(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, TITLE, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
        if (this.hoverText != null) {
            this.fontRenderer.drawString(this.hoverText, mouseX + 12, mouseY - 12, 16777215);
        }
    }
}
