/*
 * Implements a crafting rule that accepts a grid holding exactly one TINTED ColorTintedTile plus
 * at least one EmptyItems.NONE stack, and no other items. getCraftingResult averages the tile's
 * current tint (when compatible) with the color value of each other stack, then writes the blend
 * onto a single-count copy of the tile. split returns, slot by slot, a new stack of the item's
 * parent when it has one.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class ColorBlender implements ElementFinder {
  private static final String CLASS_ID = "CL_00000079";

  @Override
  public boolean matches(InventoryCraft inventory, World1 world) {
    // Holds the one tinted stack seen so far; finding a second one rejects the grid.
    ItemStack tinted = null;
    ArrayList mergees = Lists.newArrayList();

    for (int i = 0; i < inventory.getSizeInventory(); ++i) {
      ItemStack itemstack1 = inventory.getStackInSlot(i);

      if (itemstack1 != null) {
        if (!(itemstack1.getItem() instanceof ColorTintedTile)) {
          // Any non-tinted item other than EmptyItems.NONE rejects the grid.
          if (itemstack1.getItem() != EmptyItems.NONE) return false;

          mergees.add(itemstack1);
          continue;
        }
        ColorTintedTile tintedTile = (ColorTintedTile) itemstack1.getItem();

        if ((tintedTile.getTintKind() != TintKind.TINTED) || (tinted != null)) return false;

        tinted = itemstack1;
      }

    }

    return (tinted != null) && (!mergees.isEmpty());
  }

  @Override
  public ItemStack getCraftingResult(InventoryCraft inventory)
  {
    ItemStack result = null;
    int[] color = new int[3];
    int alphaSum = 0;
    int colorSum = 0;

    ColorTintedTile baseTinted = null;

    for (int i = 0; i < inventory.getSizeInventory(); ++i) {
      ItemStack itemstack1 = inventory.getStackInSlot(i);

      if (itemstack1 != null) {
        if ((itemstack1.getItem() instanceof ColorTintedTile)) {
          baseTinted = (ColorTintedTile)itemstack1.getItem();

          if ((baseTinted.getTintKind() != TintKind.TINTED) || (result != null)) {
            return null;
          }

          // Copying and then setting count to 1 makes the output a single item, whatever the input
          // stack size.
          result = itemstack1.copy();
          result.count = 1;

          // The existing tint joins the average only when isCompatible holds; otherwise only the
          // other stacks count.
          if (baseTinted.isCompatible(itemstack1))
          {
            int newColor = baseTinted.getTint(result);
            float r = (newColor >> 16 & 0xFF) / 255.0F;
            float g = (newColor >> 8 & 0xFF) / 255.0F;
            float b = (newColor & 0xFF) / 255.0F;
            // Brightness is the strongest channel, so tint 0x804020 adds 128 to alphaSum.
            float alpha = Math.max(r, Math.max(g, b));
            alphaSum = (int)(alphaSum + alpha * 255.0F);
            color[0] = ((int)(color[0] + r * 255.0F));
            color[1] = ((int)(color[1] + g * 255.0F));
            color[2] = ((int)(color[2] + b * 255.0F));
            ++colorSum;
          }
        }
        else
        {
          if (itemstack1.getItem() != EmptyItems.NONE) return null;

          // Each other stack adds its color value, converted to floats and scaled to the 0..255
          // range.
          float[] values = ColorUtil.toFloats(ColorSpace.fromValue(itemstack1.getColorValue()));
          int r = (int)(values[0] * 255.0F);
          int g = (int)(values[1] * 255.0F);
          int b = (int)(values[2] * 255.0F);
          int alpha = Math.max(r, Math.max(g, b));
          alphaSum += alpha;
          color[0] += r;
          color[1] += g;
          color[2] += b;
          ++colorSum;
        }
      }
    }

    if (baseTinted == null) return null;

    // Example: tint 0x804020 plus one stack of (255,0,0) gives r=191, g=32, b=16, and
    // alpha=383/2=191.5.
    int r = color[0] / colorSum;
    int g = color[1] / colorSum;
    int b = color[2] / colorSum;
    float alpha = (float) alphaSum / colorSum;
    // Scaling by alpha/max raises the strongest channel to the averaged brightness, so the example
    // gives about (191,32,16).
    float max = Math.max(r, Math.max(g, b));

    // scale the averaged channels to the averaged brightness and pack them as 0xRRGGBB
    baseTinted.setColor(result, ((((int)(r * alpha / max) << 8) + (int)(g * alpha / max) << 8) + (int)(b * alpha / max)));

    return result;
  }

  @Override
  public int getRecipeSize()
  {
    return 10;
  }

  @Override
  public ItemStack getRecipeOutput()
  {
    // There is no fixed output, because the result depends on the inputs.
    return null;
  }

  @Override
  public ItemStack[] split(InventoryCraft inventory) {
    // One entry per slot; slots without a parent item stay null.
    ItemStack[] results = new ItemStack[inventory.getSizeInventory()];
    for (int i = 0; i < results.length; ++i) {
      ItemStack itemstack1 = inventory.getStackInSlot(i);

      if ((itemstack1 != null) && (itemstack1.getItem().hasParent()))
        results[i] = new ItemStack(itemstack1.getItem().getParent());
    }
    return results;
  }
}
