/*
 * A screen base that moves its main panel right when the player has active effects and lists those
 * effects in a column to its left. init calls rebalanceCounts, which sets guiLeft and the
 * hasEntries flag. drawScreen reads that flag after the normal drawing, so the column shows or
 * hides according to the effects present at the last init.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class EntryListWidget2 extends AbstractInputScreen {
  private boolean hasEntries;
  private static final String OBF_ID = "CL_00000755";
  /** The inventory panel and effect row art (path chosen for this build). */
  protected static final ResourceKey TEXTURE = new ResourceKey("textures/gui/container/inventory.png");

  public EntryListWidget2(BlockSlider slider) {
    super(slider);
  }



  @Override
  public void init() {
    super.init();
    rebalanceCounts();
  }

  protected void rebalanceCounts() {
    if (!this.mc.player.getActiveEffects().isEmpty()) {
      // With effects, the panel centres in the width left after 200 pixels, then shifts 160 right:
      // width 400 and widthHint 176 give 160 + 12 = 172, against 112 without effects.
      guiLeft = 160 + (width - widthHint - 200) / 2;
      hasEntries = true;
    } else {
      guiLeft = (width - widthHint) / 2;
      hasEntries = false;
    }
  }



  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    super.drawScreen(mouseX, mouseY, partialTicks);
    if (hasEntries) {
      drawEntries();
    }
  }

  private void drawEntries() {
    int x = guiLeft - 124;
    int y = guiTop;
    int marker = 1;
    Collection entries = this.mc.player.getActiveEffects();
    if (!entries.isEmpty()) {
      GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      GlState.disableLighting();
      int spacing = 33;
      // squeeze the rows together when there are too many to fit
      if (entries.size() > 5) {
        // Past five rows the gaps shrink so the last row still starts 132 below guiTop: 7 entries
        // give 132 / 6 = 22.
        spacing = 132 / (entries.size() - 1);
      }

      Iterator iterator = this.mc.player.getActiveEffects().iterator();

      while (iterator.hasNext()) {
        StackCount entry = (StackCount) iterator.next();
        // The entry's count indexes ColorStyle.values directly, so it must be a valid index into
        // that array.
        ColorStyle style = ColorStyle.values[entry.getCount()];
        GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(TEXTURE);
        drawTexturedRect(x, y, 0, 166, 140, 32);
        if (style.getMap()) {
          int iconIndex = style.getIndex();
          // Icons sit in a grid eight wide of 18-pixel cells starting at v = 198: index 10 gives u
          // = 36, v = 216.
          drawTexturedRect(x + 6, y + 7, 0 + (iconIndex % 8) * 18, 198 + (iconIndex / 8) * 18, 18, 18);
        }

        String label = TextUtil.translate(style.getName());
        // Class ids 1 to 3 append a separator and a translated suffix; any other id leaves the
        // plain name.
        if (entry.getClassId() == 1) {
          label = label + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + TextUtil.translate(StringDecoder.decode("YWE1N2E0ZWE1NTQyNWJiNjVmYWY3NjEzMTVkMzkwMzUxNjI2SOSC"));
        } else if (entry.getClassId() == 2) {
          label = label + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + TextUtil.translate(StringDecoder.decode("MzU0OGZhYjU1YmU3NmEzZWNlZTQxOWE0MDNjOTdlODJhMzg4ZDg3M2Q0NjIwSOSC"));
        } else if (entry.getClassId() == 3) {
          label = label + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + TextUtil.translate(StringDecoder.decode("MTFiYzVhNDZjOTcyNzM5MWE3NzYwYWM0M2QzMGI4OWYxOTEzZmYzMDdmZGE1SOSC"));
        }

        font.drawString(label, x + 10 + 18, y + 6, 16777215);
        String duration = ColorStyle.of(entry);
        font.drawString(duration, x + 10 + 18, y + 6 + 10, 8355711);
        y += spacing;
      }
    }

  }
}
