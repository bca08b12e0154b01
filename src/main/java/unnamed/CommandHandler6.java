package unnamed;

/**
 * The server list screen: the saved servers of servers.dat in a scroll list, with refresh and back.
 */
public class CommandHandler6 extends Screen {
    /** The screen's title, chosen for this build; the title menu's button shows it too. */
    public static final String TITLE = "Servers";
    private final Screen parent;
    private PageList profileList;
    private ServerList list;
    int selectedIndex = -1;

    public CommandHandler6(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void init() {
        this.profileList = new PageList(this.mc.gameDirectory);
        this.list = new ServerList();
        this.buttons.add(new Button(8, this.width / 2 - 154, this.height - 28, 150, 20, "Refresh"));
        this.buttons.add(new Button(0, this.width / 2 + 4, this.height - 28, 150, 20, "Back"));
    }

    public PageList getProfileList() {
        return this.profileList;
    }

    public void selectIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        this.list.handleMouseInput();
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
        this.list.render(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, TITLE, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** The saved servers, one 36-pixel row each: name and address. */
    class ServerList extends AbstractContainer {
        ServerList() {
            super(CommandHandler6.this.mc, CommandHandler6.this.width, CommandHandler6.this.height, 32, CommandHandler6.this.height - 64, 36);
        }

        @Override
        protected int getItemCount() {
            return profileList.getPageCount();
        }

        @Override
        protected void select(int index, boolean doubleClick, int mouseX, int mouseY) {
            selectIndex(index);
        }

        @Override
        protected boolean isSelected(int index) {
            return index == selectedIndex;
        }

        @Override
        protected void refresh() {
            drawDefaultBackground();
        }

        @Override
        protected void renderEntry(int index, int x, int y, int height, int mouseX, int mouseY) {
            ConnectionProfile profile = profileList.getPage(index);
            fontRenderer.drawString(profile.label, x + 2, y + 1, 16777215);
            fontRenderer.drawString(profile.key, x + 2, y + 12, 8421504);
        }
    }
}
