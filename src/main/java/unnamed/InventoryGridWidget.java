/*
 * Shows a scrolling list with one row per reward in the panel's pack, drawing an item slot, a
 * summary label and a level label for each row. Row ids map to rewards in reverse list order.
 * Clicks store the row in selectedIndex and then notify the panel. Drawing passes from drawEntry
 * to drawSlot, then drawSlotFrame, then drawSlotBackground, which writes one textured quad.
 */
package unnamed;

class InventoryGridWidget extends AbstractContainer
{
    /**
     * -1 means no row is selected, because row ids start at 0; isSelected compares each id with
     * this value.
     */
    public int selectedIndex = -1;

    private static final String CLASS_ID = "CL_00000688";

    final ButtonListPanel panel;

    public InventoryGridWidget(ButtonListPanel panel)
    {
        super(panel.left, panel.right, panel.bottom, 43, panel.bottom - 60, 24);
        this.panel = panel;
    }

    private void drawSlot(int x, int y, ItemStack stack)
    {
        drawSlotFrame(x + 1, y + 1);
        RenderState.pushState();
        // The frame is drawn for every row, but the item is drawn only when there is a stack whose
        // count is non-null.
        if (stack != null && stack.getCount() != null)
        {
            Lighting.enable();
            panel.itemRenderer.drawItemStack(stack, x + 2, y + 2);
            Lighting.disable();
        }
        RenderState.popState();
    }

    private void drawSlotFrame(int x, int y)
    {
        drawSlotBackground(x, y, 0, 0);
    }

    private void drawSlotBackground(int x, int y, int u, int v)
    {
        RenderState.setColor(1, 1, 1, 1);
        client.getTextureManager().bind(Colors.TEXTURE_SLOT);
        // Pixel offsets are scaled by 1/128 into texture coordinates, so an 18-pixel edge becomes
        // 18/128 ≈ 0.14.
        float texelU = (float) 1 / 128;
        float texelV = (float) 1 / 128;
        int span = 1;
        int spanY = 1;
        IdRegistry tessellator = IdRegistry.getInstance();
        VertexBufferWriter buffer = tessellator.getBuffer();
        // One textured 18x18 quad for the slot frame
        buffer.begin();
        // Vertices go bottom-left, bottom-right, top-right, top-left, with v growing downward like
        // y.
        buffer.setState(x + 0, y + 0 + 18, panel.zLevel, (u + 0) * texelU, (v + span * 18) * texelV);
        buffer.setState(x + 0 + 18, y + 0 + 18, panel.zLevel, (u + span * 18) * texelU, (v + span * 18) * texelV);
        buffer.setState(x + 0 + 18, y + 0 + 0, panel.zLevel, (u + span * 18) * texelU, (v + 0) * texelV);
        buffer.setState(x + 0 + 0, y + 0 + 0, panel.zLevel, (u + 0) * texelU, (v + 0) * texelV);
        tessellator.draw();
    }

    @Override
    protected int getRowCount()
    {
        return panel.pack.getRewards().size();
    }

    @Override
    protected void onSlotSelected(int id, boolean check, int left, int top)
    {
        // The index is stored before the panel is notified, so onSelectionChanged already sees the
        // new selection.
        selectedIndex = id;
        panel.onSelectionChanged();
    }

    @Override
    protected boolean isSelected(int id)
    {
        return id == selectedIndex;
    }

    @Override
    protected void onPostDraw()
    {

    }

    @Override
    protected void drawEntry(int id, int slotLeft, int slotTop, int slotHeight, int mouseX, int mouseY)
    {
        // Rewards are listed in reverse order
        RewardUnit reward = (RewardUnit) panel.pack.getRewards().get(panel.pack.getRewards().size() - id - 1);
        KeySet k = reward.getReward();
        Box box = k.get();
        EntryRegistry5 type = EntryRegistry5.resolver(box);
        // No stack is built when the box is EMPTY_A or no type resolves, and the label then falls
        // back to a fixed translated string.
        ItemStack stack = box != Boxes.EMPTY_A && type != null ? new ItemStack(type, 1, box.getPreview(k)) : null;
        String text = stack == null ? Translations.translate("N2E5ODFmYWFmMjhiMWM3NWRmOTJkMGQ3YmNkYTJlY2YzZjJjYzM0OTAwYTVlSOSC") : type.getSummary(stack);
        // Some boxes with no resolved type still get a default entry, shown with the box's own
        // name; other boxes keep a null stack.
        if (type == null)
        {
            if (box == Boxes.EMPTY_B || box == Boxes.EMPTY_C)
            {
                type = EntryDefaults.defaultEntry;
            }
            else if (box == Boxes.EMPTY_D || box == Boxes.EMPTY_E)
            {
                type = EntryDefaults.fallbackEntry;
            }

            if (type != null)
            {
                stack = new ItemStack(type, 1, box.getPreview(k));
                text = box.getName();
            }
        }
        drawSlot(slotLeft, slotTop, stack);
        panel.label.setLabelText(text, slotLeft + 18 + 5, slotTop + 3, 0xFFFFFF);
        String levelText;
        // The first and last rows use their own format strings; with only one reward, the id 0
        // branch is taken.
        if (id == 0)
        {
            levelText = I18n.format(Translations.translate("ZGVmNGI4YzdhMDg3M2VlYzBiYWVhMDA0NTQ1Y2ExMWE4MzQxZjQySOSC"), reward.getLevel());
        }
        else if (id == panel.pack.getRewards().size() - 1)
        {
            levelText = I18n.format(Translations.translate("YzQzYjExZjA4NjA5NWU3NmYzYTQzYTVhNWRlMGMxZTA0YzlmNTEyM2U3Yjg1SOSC"), reward.getLevel());
        }
        else
        {
            levelText = I18n.format(Translations.translate("M2FiN2M2MzEwYjM0YWEyM2NmODhmZTAxYTU2MzQzMDliSOSC"), reward.getLevel());
        }
        // The level label is right-aligned so that it ends at slotLeft + 215.
        panel.label.setLabelText(levelText, slotLeft + 2 + 213 - panel.label.getTextWidth(levelText), slotTop + 3, 0xFFFFFF);
    }

    @Override
    protected int getTopOffset()
    {
        return height - 70;
    }
}
