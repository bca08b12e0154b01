package unnamed;

import java.util.Iterator;
import java.util.Locale;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The creative inventory, which the inventory screen (SpinningWidget) opens instead in creative
 * mode: the item groups (ItemKind.values) as tabs, six over the panel and six under it (column
 * ItemKind.getCategory, top row ItemKind.isLowCategory); the chosen group's items in a grid of
 * nine by five that scrolls (ChestContainer), over the hotbar. The search group lists every
 * group's items whose name holds the typed text; the inventory group shows the player's own slots
 * (ChainedView). A click on a grid item takes a copy of it (left: a full stack, right: one); a
 * carried stack clicked back on the grid is let go, and clicked outside the panel is dropped.
 * What changes in the player's own container goes to the server as creative slot packets
 * (ViewListener -> PlayerController.bindSlot -> IndexedRecord; ServerPlayHandler sets them).
 * Panel, tabs and scroll bar are drawn as plain fills (sizes and colours chosen for this build).
 */
public class ConfigListPanel extends AbstractInputScreen
{
    /** The search group: the one with its own background (description). */
    static final ItemKind SEARCH = ItemKind.STATUS_PACKET2;
    /** The player's inventory group: the one with no scroll bar and no title. */
    static final ItemKind INVENTORY = ItemKind.DEFAULT_NODE;
    private static final int TAB_WIDTH = 28;
    private static final int TAB_HEIGHT = 28;
    private static final int BAR_X = 175;
    private static final int BAR_TOP = 18;
    private static final int BAR_HEIGHT = 112;
    private static final int KNOB_HEIGHT = 15;
    /** The group shown; kept from one opening to the next. */
    private static int selectedTab = ItemKind.TYPED_VALUE.getRegistryId();
    private final AbstractHighlightWidget player;
    private final ChestContainer chest;
    /** The grid and hotbar slots, kept while the inventory group shows the player's slots instead. */
    private final java.util.List<InventorySlot2> gridSlots;
    /** How far the grid is scrolled, 0 (top) to 1 (bottom). */
    float scroll;
    private boolean dragging;
    private CharValidator searchField;
    private ViewListener listener;

    public ConfigListPanel(AbstractHighlightWidget player)
    {
        super(new ChestContainer(player));
        this.player = player;
        this.chest = (ChestContainer) this.container;
        this.gridSlots = new java.util.ArrayList<InventorySlot2>(this.chest.slots);
        this.widthHint = 195;
        this.heightHint = 136;
    }

    @Override
    public void init()
    {
        super.init();
        Keyboard.enableRepeatEvents(true);
        String text = this.searchField == null ? "" : this.searchField.getText();
        this.searchField = new CharValidator(0, this.fontRenderer, this.guiLeft + 82, this.guiTop + 6, 89, this.fontRenderer.lineHeight);
        this.searchField.limitLength(15);
        this.searchField.setText(text);

        if (this.listener == null)
        {
            this.listener = new ViewListener(this.mc);
            this.player.inventoryContainer.addCraftingToCrafters(this.listener);
        }

        this.setCurrentTab(ItemKind.values[selectedTab]);
    }

    /** Leaving creative mode brings the survival inventory screen back. */
    @Override
    public void updateScreen()
    {
        super.updateScreen();

        if (!this.player.abilities.hidden)
        {
            this.mc.displayGuiScreen(new SpinningWidget(this.player));
        }
    }

    public ItemKind getSelectedTab()
    {
        return ItemKind.values[selectedTab];
    }

    /** Shows the group: its items in the grid from the top, or the player's slots for the inventory group. */
    void setCurrentTab(ItemKind tab)
    {
        selectedTab = tab.getRegistryId();
        this.chest.inventorySlots.clear();

        if (tab == INVENTORY)
        {
            InventorySlot2 hotbarStart = null;

            // armour (5-8) in a row, then the main inventory (9-35) and the hotbar (36-44) as the grid rows stand
            for (int i = 5; i < this.player.inventoryContainer.slots.size(); ++i)
            {
                ChainedView view = new ChainedView(this, this.player.inventoryContainer.getSlot(i), i);
                view.xDisplayPosition = i < 9 ? 9 + (i - 5) * 18 : 9 + (i - 9) % 9 * 18;
                view.yDisplayPosition = i < 9 ? 24 : i < 36 ? 54 + (i - 9) / 9 * 18 : 112;
                this.chest.inventorySlots.add(view);
            }
        }
        else
        {
            this.chest.inventorySlots.addAll(this.gridSlots);
        }

        this.searchField.setVisible(tab == SEARCH);
        this.searchField.setSelected(tab == SEARCH);
        this.updateItems();
    }

    /** Fills the grid's list with the group's items (for the search group: every group's, those matching the text). */
    private void updateItems()
    {
        ItemKind tab = this.getSelectedTab();
        this.chest.slots2.clear();

        if (tab == SEARCH)
        {
            for (ItemKind kind : ItemKind.values)
            {
                if (kind != null && kind != SEARCH && kind != INVENTORY)
                {
                    kind.collectEntries(this.chest.slots2);
                }
            }

            String text = this.searchField.getText().toLowerCase(Locale.ROOT);
            Iterator it = this.chest.slots2.iterator();

            while (it.hasNext())
            {
                ItemStack stack = (ItemStack) it.next();

                if (!stack.getDisplayName().toLowerCase(Locale.ROOT).contains(text))
                {
                    it.remove();
                }
            }
        }
        else if (tab != INVENTORY)
        {
            tab.collectEntries(this.chest.slots2);
        }

        this.scroll = 0.0F;
        this.chest.scrollTo(0.0F);
    }

    private boolean needsScrollBar()
    {
        return this.getSelectedTab() != INVENTORY && this.chest.isScrollable();
    }

    /** Moves the grid by rows (the wheel: one row a notch). */
    void scrollBy(int rows)
    {
        if (this.needsScrollBar())
        {
            int hidden = (this.chest.slots2.size() + 8) / 9 - 5;
            this.scroll = Math.max(0.0F, Math.min(1.0F, this.scroll + (float) rows / (float) hidden));
            this.chest.scrollTo(this.scroll);
        }
    }

    private int tabX(ItemKind tab)
    {
        return this.guiLeft + tab.getCategory() * (TAB_WIDTH + 1);
    }

    private int tabY(ItemKind tab)
    {
        return tab.isLowCategory() ? this.guiTop - TAB_HEIGHT : this.guiTop + this.heightHint;
    }

    private boolean isOverTab(ItemKind tab, int mouseX, int mouseY)
    {
        int x = this.tabX(tab);
        int y = this.tabY(tab);
        return mouseX >= x && mouseX < x + TAB_WIDTH && mouseY >= y && mouseY < y + TAB_HEIGHT;
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        for (ItemKind tab : ItemKind.values)
        {
            if (tab != null && this.isOverTab(tab, mouseX, mouseY))
            {
                this.setCurrentTab(tab);
                return;
            }
        }

        if (mouseButton == 0 && this.needsScrollBar() && this.isHovering(BAR_X, BAR_TOP, 12, BAR_HEIGHT, mouseX, mouseY))
        {
            this.dragging = true;
            return;
        }

        if (this.searchField.isVisible())
        {
            this.searchField.formatSegment(mouseX, mouseY, mouseButton);
        }

        SlotTable inventory = this.player.inventory;
        int index = this.getSlotAt(mouseX, mouseY);

        if (index < 0)
        {
            boolean outside = mouseX < this.guiLeft || mouseY < this.guiTop || mouseX >= this.guiLeft + this.widthHint || mouseY >= this.guiTop + this.heightHint;

            if (outside && inventory.heldStack != null)
            {
                this.mc.playerController.bindSlot(inventory.heldStack, -1);
                inventory.heldStack = null;
            }

            return;
        }

        if (mouseButton != 0 && mouseButton != 1)
        {
            return;
        }

        InventorySlot2 slot = this.container.getSlot(index);

        if (slot.inventory == ChestHolder.chestInventory)
        {
            if (inventory.heldStack != null)
            {
                inventory.heldStack = null;
            }
            else if (slot.getStack() != null)
            {
                ItemStack taken = slot.getStack().copy();
                taken.count = mouseButton == 0 ? taken.getMaxStackSize() : 1;
                inventory.heldStack = taken;
            }
        }
        else
        {
            this.container.slotClick(index, mouseButton, Keyboard.isCreated() && isShiftDown(), this.player);
            this.player.inventoryContainer.sendUpdates();
        }
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();
        int wheel = Mouse.getEventDWheel();

        if (wheel != 0)
        {
            this.scrollBy(wheel > 0 ? -1 : 1);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        if (keyCode != 1 && this.getSelectedTab() == SEARCH && this.searchField.isAcceptedChar(typedChar, keyCode))
        {
            this.updateItems();
        }
        else
        {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        if (this.dragging && Mouse.isCreated() && Mouse.isButtonDown(0))
        {
            this.scroll = Math.max(0.0F, Math.min(1.0F, (mouseY - this.guiTop - BAR_TOP - KNOB_HEIGHT / 2.0F) / (float) (BAR_HEIGHT - KNOB_HEIGHT)));
            this.chest.scrollTo(this.scroll);
        }
        else
        {
            this.dragging = false;
        }

        super.drawScreen(mouseX, mouseY, partialTicks);

        for (ItemKind tab : ItemKind.values)
        {
            if (tab != null && this.isOverTab(tab, mouseX, mouseY))
            {
                this.writeAt(Translator.translate(tab.getFullName()), mouseX, mouseY);
                return;
            }
        }

        int index = this.getSlotAt(mouseX, mouseY);

        if (index >= 0 && this.player.inventory.heldStack == null && this.container.getSlot(index).getStack() != null)
        {
            this.pasteAt(this.container.getSlot(index).getStack(), mouseX, mouseY);
        }
    }

    @Override
    protected void paintFrame(float partialTicks, int mouseX, int mouseY)
    {
        ItemKind selected = this.getSelectedTab();

        for (ItemKind tab : ItemKind.values)
        {
            if (tab != null)
            {
                this.drawTab(tab, tab == selected);
            }
        }

        drawRect(this.guiLeft, this.guiTop, this.guiLeft + this.widthHint, this.guiTop + this.heightHint, 0xFFC6C6C6);

        for (InventorySlot2 slot : this.container.slots)
        {
            int x = this.guiLeft + slot.xDisplayPosition;
            int y = this.guiTop + slot.yDisplayPosition;
            drawRect(x, y, x + 16, y + 16, 0xFF8B8B8B);
        }

        if (selected != INVENTORY)
        {
            int x = this.guiLeft + BAR_X;
            int y = this.guiTop + BAR_TOP;
            drawRect(x, y, x + 12, y + BAR_HEIGHT, 0xFF8B8B8B);
            int knob = y + (int) ((BAR_HEIGHT - KNOB_HEIGHT) * this.scroll);
            drawRect(x, knob, x + 12, knob + KNOB_HEIGHT, this.needsScrollBar() ? 0xFFFFFFFF : 0xFFA0A0A0);
        }

        if (this.searchField.isVisible())
        {
            this.searchField.drawEntry();
        }

        for (ItemKind tab : ItemKind.values)
        {
            if (tab != null)
            {
                LightingSetup.setupTransform();
                this.itemRenderer.renderItem(tab.getStack(), this.tabX(tab) + 6, this.tabY(tab) + 6);
                LightingSetup.initLights();
            }
        }
    }

    private void drawTab(ItemKind tab, boolean selected)
    {
        int x = this.tabX(tab);
        int y = this.tabY(tab);
        drawRect(x, y, x + TAB_WIDTH, y + TAB_HEIGHT, selected ? 0xFFC6C6C6 : 0xFF8B8B8B);
    }

    /** The group's name over the grid (not for the groups that draw no title). */
    @Override
    protected void onLayout(int mouseX, int mouseY)
    {
        ItemKind tab = this.getSelectedTab();

        if (tab.isVisible() && tab != SEARCH)
        {
            this.fontRenderer.drawString(Translator.translate(tab.getFullName()), 8, 6, 4210752);
        }
    }

    /** A stack still carried goes back into the inventory; the server hears of it, then no more changes are sent. */
    @Override
    public void onGuiClosed()
    {
        super.onGuiClosed();
        Keyboard.enableRepeatEvents(false);

        if (this.listener != null)
        {
            this.player.inventoryContainer.sendUpdates();
            this.player.inventoryContainer.removeCraftingFromCrafters(this.listener);
        }
    }
}
