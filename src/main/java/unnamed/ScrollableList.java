/*
 * Shows a scrollable list of variant entries below a row of three clickable sort headers, and
 * draws tooltips for those headers and for one narrow column of each row. A header click is
 * handled in moveTo. It records the pressed button, moves the sort state forward through
 * setSortMode, re-sorts entries with comparator and plays a sound. drawBackground then reads
 * pressedIndex, selectedIndex and sortOrder to draw the header art and the marker for the active
 * mode. Subclasses must supply entries, comparator and the header names from getEntryName.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

abstract class ScrollableList extends AbstractContainer {

    final PageScreen screen;

    /**
     * Index of the header button currently being pressed, or -1 if none.
     */
    protected int pressedIndex;

    /**
     * The entries displayed in the list.
     */
    protected List entries;

    /**
     * The comparator used to sort the entries.
     */
    protected Comparator comparator;

    /**
     * Currently selected sorting mode.
     */
    protected int selectedIndex;

    /**
     * Current ordering for the selected sorting mode.
     */
    protected int sortOrder;

    private static final String CLASS_ID = "CL_00000730";

    protected ScrollableList(PageScreen screen, AppBootstrap bootstrap) {
        // The list area spans from y 32 down to 64 pixels above the screen's bottom edge, and each
        // row is 20 pixels high.
        super(bootstrap, screen.width, screen.height, 32, screen.height - 64, 20);
        this.pressedIndex = -1;
        this.selectedIndex = -1;
        this.screen = screen;
        this.setEnabled(false);
        // Reserves a 20-pixel header strip at the top of the list, where drawBackground and moveTo
        // place the three sort buttons.
        this.setScrollable(true, 20);
    }

    @Override
    protected void select(int i, boolean j, int k, int l) {
    }

    @Override
    protected boolean isSelected(int i) {
        return false;
    }

    @Override
    protected void refresh() {
        this.screen.drawDefaultBackground();
    }

    /**
     * Draws the three sort header buttons and the marker of the active sorting mode.
     */
    @Override
    protected void drawBackground(int widthBound, int heightBound, IdRegistry tessellatorInstance) {
        // The pressed look lasts only while the left mouse button is held down, so releasing the
        // button clears pressedIndex.
        if (!Mouse.isButtonDown(0)) {
            this.pressedIndex = -1;
        }

        // Each button's right edge sits at 115, 165 or 215, and its box starts 18 pixels to the
        // left of that edge. The pressed button uses the frame at v 0, and the others use the
        // frame at v 18.
        if (pressedIndex == 0) {
            this.screen.drawBox(widthBound + 115 - 18, heightBound + 1, 0, 0);
        }
        else {
            this.screen.drawBox(widthBound + 115 - 18, heightBound + 1, 0, 18);
        }
        if (pressedIndex == 1) {
            this.screen.drawBox(widthBound + 165 - 18, heightBound + 1, 0, 0);
        } else {
            this.screen.drawBox(widthBound + 165 - 18, heightBound + 1, 0, 18);
        }
        if (pressedIndex == 2) {
            this.screen.drawBox(widthBound + 215 - 18, heightBound + 1, 0, 0);
        } else {
            this.screen.drawBox(widthBound + 215 - 18, heightBound + 1, 0, 18);
        }
        if (this.selectedIndex != -1) {
            int markerX = 79;
            int markerU = 18;
            if (this.selectedIndex == 1) {
                markerX = 129;
            } else if (this.selectedIndex == 2) {
                markerX = 179;
            }
            // The marker uses frame u 18 for order -1 and frame u 36 for order 1. After a third
            // click on the same header, selectedIndex is -1 and no marker is drawn.
            if (this.sortOrder == 1) {
                markerU = 36;
            }
            this.screen.drawBox(widthBound + markerX, heightBound + 1, markerU, 0);
        }
    }

    /**
     * Selects the header button under the given position and changes the sorting mode accordingly.
     */
    @Override
    protected void moveTo(int par1, int par2) {
        this.pressedIndex = -1;
        // Each hit range starts 18 pixels left of its button's box and ends at the box's right
        // edge. For example, par1 = 100 falls in [79, 115), so pressedIndex becomes 0. Clicks in
        // the gaps, such as par1 = 120, leave pressedIndex at -1 and change nothing.
        if (par1 >= 79 && par1 < 115) {
            this.pressedIndex = 0;
        } else if (par1 >= 129 && par1 < 165) {
            this.pressedIndex = 1;
        } else if (par1 >= 179 && par1 < 215) {
            this.pressedIndex = 2;
        }
        if (this.pressedIndex >= 0) {
            this.setSortMode(this.pressedIndex);
            this.game.soundHandler.apply(SpawnEffect.createScaled(new ResourceKey(StringDecoder.decode("MzFkMjg1NDE5ZGMzODIyNWYzNTZiNjIzYzY2ZDFhMWQ3SOSC")), 1.0F));
        }
    }

    @Override
    protected void onSizeChanged(int x, int y) {
        // Tooltips show only while y lies between top and bottom.
        if (y >= this.top && y <= this.bottom) {
            int index = this.getSlotIndex(x, y);
            // With a width of 320, headerLeft is 160 - 108 = 52. Header tooltips then cover x 149
            // to 167 for button 0, and row tooltips cover x 92 to 112.
            int headerLeft = this.width / 2 - 92 - 16;
            String s;

            if (index >= 0) {
                // Over a row, a tooltip appears only in the 20-pixel column that starts 40 pixels
                // right of headerLeft. Anywhere else on the row, nothing is drawn.
                if (x < headerLeft + 40 || x > headerLeft + 40 + 20) {
                    return;
                }

                this.drawEntryLabel(this.getEntry(index), x, y);
            }
            else {
                s = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

                String s1;

                // Header tooltips are tested against the drawn 18-pixel boxes, including both
                // edges. A point between boxes returns without drawing.
                if (x >= headerLeft + 115 - 18 && x <= headerLeft + 115) {
                    s1 = this.getEntryName(0);
                }
                else if (x >= headerLeft + 165 - 18 && x <= headerLeft + 165) {
                    s1 = this.getEntryName(1);
                }
                else {
                    if (x < headerLeft + 215 - 18 || x > headerLeft + 215) {
                        return;
                    }

                    s1 = this.getEntryName(2);
                }

                s = (StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Translator.translate(s1)).trim();
                if (s.length() > 0) {
                    // The tooltip is placed 12 pixels right of and 12 pixels above the pointer.
                    // Its backing rectangle pads the text by 3 pixels on every side around an
                    // 8-pixel line, and it uses the same start and end colour, so it is a flat
                    // fill.
                    int tooltipX = x + 12;
                    int tooltipY = y - 12;
                    int textWidth = this.screen.fontRenderer.getStringWidth(s);
                    this.screen.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY + 8 + 3, -1073741824, -1073741824);
                    this.screen.fontRenderer.drawString(s, tooltipX, tooltipY, -1);
                }
            }
        }
    }

    @Override
    protected final int getItemCount() {
        // entries is never assigned in this class, so a subclass must set it before the list is
        // counted, drawn or sorted.
        return this.entries.size();
    }

    protected final VariantEntry getEntry(int index) {
        // Every element of entries must be a VariantEntry, or this cast throws.
        return (VariantEntry)this.entries.get(index);
    }

    protected abstract String getEntryName(int i);

    protected void drawLabel(RegistryKey id, int nameX, int nameY, boolean highlighted) {
        String s1;

        // A non-null id is labelled with the count that entryMap holds for it. A null id gets a
        // fixed text instead. In both cases the text is right-aligned so it ends at nameX.
        if (id != null) {
            s1 = id.getLabel(this.screen.entryMap.countOf(id));
            this.screen.drawString(this.screen.fontRenderer, s1, nameX - this.screen.fontRenderer.getStringWidth(s1), nameY + 5, highlighted ? 16777215 : 9474192);
        }
        else {
            s1 = StringDecoder.decode("YTM0ZmFkODRkNmQ3Y2Y5Y2M0ZTQ4MmQ5ZjJmZmYzNTkzYzdjMTU5YzM3MGJkSOSC");
            this.screen.drawString(this.screen.fontRenderer, s1, nameX - this.screen.fontRenderer.getStringWidth(s1), nameY + 5, highlighted ? 16777215 : 9474192);
        }
    }

    /**
     * A null variant draws nothing. Otherwise the tooltip text is built from the item's display
     * name plus a suffix, then translated, prefixed and trimmed.
     */
    protected void drawEntryLabel(VariantEntry variant, int x, int y) {
        if (variant != null) {
            EntryRegistry5 entry = variant.getCategory();
            String itemName = (new ItemStack(entry)).getDisplayName();
            String s = (StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Translator.translate(itemName + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC"))).trim();

            if (s.length() > 0) {
                int tooltipX = x + 12;
                int tooltipY = y - 12;
                int textWidth = this.screen.fontRenderer.getStringWidth(s);
                this.screen.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY + 8 + 3, -1073741824, -1073741824);
                this.screen.fontRenderer.drawString(s, tooltipX, tooltipY, -1);
            }
        }
    }

    /**
     * Repeated clicks on one header move it through three states: selected with order -1, then
     * order 1, then cleared to -1 with order 0. Clicking a different header starts again at order
     * -1.
     */
    protected void setSortMode(int mode) {
        if (mode != this.selectedIndex) {
            this.selectedIndex = mode;
            this.sortOrder = -1;
        }
        else if (this.sortOrder == -1) {
            this.sortOrder = 1;
        }
        else {
            this.selectedIndex = -1;
            this.sortOrder = 0;
        }

        // Entries are re-sorted after every change, including after the mode is cleared.
        Collections.sort(this.entries, this.comparator);
    }

}
