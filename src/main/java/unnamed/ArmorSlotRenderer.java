/*
 * Draws the player's armor pieces and held item as a row of item icons with count overlays on the
 * HUD when a HolderSlot event arrives. It gathers the non-null stacks from inventory slots 39 down
 * to 36, adds the held item, then renders each one and steps 16 pixels right per item while a
 * world is loaded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ArmorSlotRenderer extends ConfigurableEntity
{
    public ArmorSlotRenderer(WeightedOption option)
    {
        super(option);
    }
    
    @Override
    @Tagged(HolderSlot.class)
    public void accept(final ToggleState event) {
        HolderSlot renderEvent = (HolderSlot)event;
        int flag = 1;
        GL11.glPushMatrix();
        final List list = new ArrayList();
        // Raises the row to 65 pixels above the screen bottom instead of 55 while the player is
        // alive and in water.
        final int inWater = mc.player.isAlive() && mc.player.isInWater() ? 1 : 0;
        // With the 16-pixel step, the first icon sits at 13 plus half the scaled width minus 4.
        int x = -3;
        // Counting k from 3 to 0 reads slots 39, 38, 37 and 36 in that order.
        for (int k = 3; k >= 0; --k) {
            final ItemStack stack = mc.player.inventory.getStack(36 + k);
            if (stack != null) {
                list.add(stack);
            }
        }
        if (mc.player.getHeldItem() != null) {
            list.add(mc.player.getHeldItem());
        }
        for (final ItemStack stack : (List<ItemStack>) list) {
            if (mc.world != null) {
                ItemLighting.enable();
                x += 16;
            }
            GlState.pushMatrix();
            GlState.disableAlpha();
            GlState.clear(256);
            GlState.enableBlend();
            // draw the item in front of the rest of the HUD
            mc.getItemRenderer().zLevel = -150.0F;
            mc.getItemRenderer().renderItemIntoGui(stack, x + (int) renderEvent.getResolution().getScaledWidth() / 2 - 4, (int) renderEvent.getResolution().getScaledHeight() - ((inWater != 0) ? 65 : 55));
            mc.getItemRenderer().renderItemOverlay(mc.fontRenderer, stack, x + (int) renderEvent.getResolution().getScaledWidth() / 2 - 4, (int) renderEvent.getResolution().getScaledHeight() - ((inWater != 0) ? 65 : 55));
            // Puts zLevel back to 0 so later item rendering is not drawn at -150.
            mc.getItemRenderer().zLevel = 0.0f;
            GlState.disableBlend();
            GlState.scale(0.5, 0.5, 0.5);
            GlState.disableDepth();
            GlState.disableLighting();
            GlState.enableDepth();
            GlState.scalef(2.0f, 2.0f, 2.0f);
            GlState.enableAlpha();
            GlState.popMatrix();
            stack.getItem();
        }
        // Matches the glPushMatrix at the start of the method.
        GL11.glPopMatrix();
    }
}
