package unnamed;
import java.awt.Color;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class EffectRule extends ConfigurableEntity
{
	@Override
	@Tagged({TransformState.class, DefaultWrapper.class})
	public void accept(ToggleState event){
		if (event instanceof TransformState){
			TransformState transform = (TransformState) event;
			// Name tags go over the players (all AbstractHighlightWidgets). Example: prevX 2, posX 6,
			// scale (partial ticks) 0.5, camera x 1 gives x 3.
			for (AbstractHighlightWidget widget : (List<AbstractHighlightWidget>) client.world.players){
				// hidden widgets and animation styles are skipped unless the option is on
				if (!(boolean) settings.get(enabledKey).getValue() && (widget.isInvisible() || widget instanceof LocalPlayer)) continue;
				// position interpolated by the transform's scale, relative to the render offset
				renderIndicator(widget,
								/***/	widget.prevX + (widget.posX - widget.prevX) * transform.scale - client.getCamera().getX(),
								/***/	widget.prevY + (widget.posY - widget.prevY) * transform.scale - client.getCamera().getY(),
								/***/	widget.prevZ + (widget.posZ - widget.prevZ) * transform.scale - client.getCamera().getZ()
						);
			}
		}
		if (event instanceof DefaultWrapper) event.setEnabled(true);
	}

	/**
	 * Field initializers run after super(context) returns, so both keys are set before the
	 * constructor registers them.
	 */
	private String enabledKey = StringDecoder.decode("MzBmMGE4YWQyNjUzNWQ4NmY2ZGMwNDI4MGYwYWRhZTk2OGJmSOSC");
	/** Draws the enchantment lines (renderLines) with its font. */
	private static final AppBootstrap renderer = client;
	private String valueKey = StringDecoder.decode("YjgzN2E5NzE1MmNhYzUwNjA5ZGRhZWJhZDFmYzJmZjhhOGZhNzljSOSC");

	public EffectRule(WeightedOption context){
		super(context);
		this.settings.put(this.valueKey, new ExposedValue<Object>(this.valueKey, true, StringDecoder.decode("ZTMzOGM3ZTkyOGU2NTNjNmQ4YzEyMmI2YjUyZTc0NjgyZTJiSOSC")));
		// Off by default, so hidden widgets and animation styles are skipped until it is enabled.
		// The value must remain a Boolean for the cast in apply.
		this.settings.put(this.enabledKey, new ExposedValue<Object>(this.enabledKey, false, StringDecoder.decode("MjUyMzViMDUxYWJmNjlkMjdhMDBiODM1MDRkNzE5NmFkMzA0NWViNzhlSOSC")));
	}


    public void renderIndicator(AbstractHighlightWidget c, double x, double y, double z) {
        boolean behind = c.isSneaking();
        double height = y + (behind ? 0.5D : 0.7D);
        double scale = getPulse(c) * -0.02D;
        RenderHelper.beginFrame();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    
    
    
        // the camera is set up already: Config2 posts TransformState from inside its world view
    
        LightingSetup.initLights();
        
        RenderHelper.translate((float) x, (float) height + 1.6F, (float) z);
        GL11.glNormal3f(0.0F, 2.0F, 0.0F);
        RenderHelper.rotate(-mc.player.yaw, 0.0F, 1.0F, 0.0F);
        float i = mc.settings.perspective == 2 ? -1 : 1;
        RenderHelper.rotate(mc.player.pitch, i, 0.0F, 0.0F);
        GL11.glScaled(scale, scale, scale);
    
        RenderHelper.bindBuffer();
    
        int dx = mc.fontRenderer.getStringWidth(c.getName() + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + getSize(c)) / 2;
    
        // Semi-transparent backdrop behind the tag
        RenderHelper.applyRectState();
        GuiDrawUtils.drawRect(-dx - 2, -(mc.fontRenderer.lineHeight - 6), dx + 2, mc.fontRenderer.lineHeight + 1, -1728052224);
        RenderHelper.applyRectState();
    
        int textColor = -1;
    
        String label = c.getName();
        if (Formatting.isCode(label)) {
            textColor = 6083583;
            label = Formatting.strip(label);
        }
    
    
        // Draw text
        mc.fontRenderer.drawString(label, -mc.fontRenderer.getStringWidth(String.valueOf(c.getName()) + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + getSize(c)) / 2, 0.0F, textColor);
    
        float progress = c.getHealth();
    
        Color col = ColorUtil.gradient(new float[] {0, 0.5f, 1f}, new Color[] {Color.RED, Color.YELLOW, Color.GREEN}, progress * 5f * 0.01f).brighter();
        mc.fontRenderer.drawString((int) progress + StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"), (mc.fontRenderer.getStringWidth(String.valueOf(c.getName()) + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + getSize(c)) - mc.fontRenderer.getStringWidth(getSize(c)) * 2) / 2, 0.0F, col.getRGB());
        RenderHelper.popState();
    
        if ((Boolean) settings.get(valueKey).getValue()) {
            renderSlots(c);
        }
        
        RenderHelper.resetColor();
        GL11.glColor3d(1, 1, 1);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    /** The tag's size: a fifth of the distance to the camera, at least 1.3 (from 10 blocks in). */
    private float getPulse(AbstractHighlightWidget c) {
        double scale = c.distanceTo(client.getCamera().getX(), client.getCamera().getY(), client.getCamera().getZ()) / 5.0f;
        if (scale <= 2.0)
            scale = 1.3f;
        return (float) scale;
    }

    /** The health shown after the name, in whole points. */
    private String getSize(AbstractHighlightWidget c) {
        return String.valueOf((int) c.getHealth());
    }


	/**
	 * Each occupied slot shifts the start 8 to the left, so the row of 16-wide stacks is centred
	 * on x = 0. For example, two stacks plus a controller give i = -24, and the stacks are drawn
	 * at -24, -8 and 8.
	 */
	public void renderSlots(AbstractHighlightWidget c) {
		int i = 0;
		ItemStack[] tools = c.inventory.getArmor();
		for (ItemStack s : tools) {
			if (s != null)
				i -= 8;
		}
		if (c.getHeldItem() != null) {
			i -= 8;
			ItemStack defTile = c.getHeldItem();
			if (defTile.isStackable()
					&& ((defTile.getItem() instanceof ToolItem)
					|| (defTile.getItem() instanceof ColorTintedTile))) {
				defTile.count = 1;
			}
			drawStack(defTile, i, -20);
			i += 16;
		}
		ItemStack[] upgrades = c.inventory.getArmor();
		for (int i2 = 3; i2 >= 0; --i2) {
			ItemStack s2 = upgrades[i2];
			if (s2 != null) {
				drawStack(s2, i, -20);
				i += 16;
			}
		}
	}


    /**
     * Draws the stack and its overlays at the given position, then its
     * details on top at half scale.
     * @param stack the stack to draw
     * @param x the horizontal position
     * @param y the vertical position
     */
    private void drawStack(final ItemStack stack,
            final int x, final int y)
    {
        RenderState.pushMatrix();
        RenderState.enableItemLighting();
        RenderState.clear(256);
        client.getItemRenderer().zLevel = -150.0F;
        client.getItemRenderer()
                .renderItem(stack,
                x, y);
        client.getItemRenderer()
                .renderOverlays(client.font,
                stack, x, y);
        // Put the depth back to zero so later item draws through this shared renderer are not
        // offset.
        client.getItemRenderer().zLevel = 0.0F;
        RenderState.prepareOverlay();
        RenderState.scaled(0.5,
                0.5, 0.5);
        RenderState.disableLighting();
        // With depth testing off, the details draw over the item whatever its depth.
        RenderState.disableDepth();
        renderLines(stack,
                x, y);
        RenderState.enableLighting();
        RenderState.enableDepth();
        // Undoes the half scale applied before the details.
        RenderState.scalef(2.0F,
                2.0F, 2.0F);
        RenderState.disableItemLighting();
        RenderState.popMatrix();
    }



    /**
     * Draws one line per nonzero effect level of the stack, grouped by the item's type. Text is
     * placed at x * 2, and lines stack downward from lineY.
     */
    private void renderLines(ItemStack stack,
                             int x, int y) {
        // The first line starts 24 px above y, and each line that is drawn adds 8 px. For example,
        // y = 100 with three nonzero levels draws at 76, 84 and 92.
        int lineY = y - 24;

        // Once the tag holds six or more entries, only this single line is drawn and every
        // per-type block below is skipped. It uses a different color value from all the other
        // lines.
        if (stack.getTag() != null && stack.getTag().getSize() >= 6) {
            renderer.font.drawString(Localizer.translate("MTg3ZTVmM2M4NTA5NmUyYmYwYWJmNGY1ZTlkMzA4NmU5MDAwNzAyMDFjMmVmSOSC"), x * 2, lineY, 0xFF0000);
            return;
        }


        if (stack.getItem() instanceof ColorTintedTile) {
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.TILE_FIRST.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.TILE_SECOND.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.TILE_THIRD.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.TILE_FOURTH.value, stack);
            int effectCount5 = EffectHelper.getEffectLevel(EffectRegistry.TILE_FIFTH.value, stack);
            // COMMON_EFFECT is also read in the other type blocks, so it is listed for every item
            // type.
            int effectCount6 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);

            // 检查是否有特殊效果
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("ZWY2NDdhMjZmYTIxZjUwYzdhMmNmNWYxZGIwOTJjYWYxSOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("NmQ0N2U5YTBlNDQ5MjU3YjE3NjdhYzFiNjRmOWJlNzk5ZGU3MDQ3MzEySOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("OGRlZDRkZjliMGE1YjlmNDJjNjM4NjEyMTliYWI4YWNkZTQzMWYwMTA5SOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("Y2FmMTBlYjBiODQ0MDFjMzc4MmJlNGUyZmRiYjNiM2IzSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount5 > 0) {
                renderer.font.drawString(Localizer.translate("ZmUzMDU0NWJiOTlmOGRlZTljOWZmNjIwZWZmODA4YTQ5ZmM2YTViZTljSOSC") + effectCount5, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount6 > 0) {
                renderer.font.drawString(Localizer.translate("NTI0NzUwZTg0ZGE3M2U0MzRmYWYwNmUzNzFlODY0YTdjODdiNzI1MTVjSOSC") + effectCount6, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }

        }

        // These checks are separate ifs, not else-ifs. An item matching several types draws every
        // matching block, and lineY keeps growing across them.
        if (stack.getItem() instanceof DurationEffect) {
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.DURATION_FIRST.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.DURATION_SECOND.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.DURATION_THIRD.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);



            // 检查是否有特殊效果
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("Mjg5ZmEwYmQ5MTdjYTNmNmNkYzlkZjRhYjBlZWVlZTA3YjliNGJiOTQ5NWRlSOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("ODQ5ZGMyYTAwZGJlNDJmMTI2YzY0Y2VjYzFjMmViNDViYzZhSOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("ODI3MTcwZmRlM2YyMGEwZTU2NjJjNzU5YWQ2OThiNDZjMzYwNDc2MDgxSOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("NTI0NzUwZTg0ZGE3M2U0MzRmYWYwNmUzNzFlODY0YTdjODdiNzI1MTVjSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }


        }

        if (stack.getItem() instanceof ToolWeapon) {
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.WEAPON_FIRST.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.WEAPON_SECOND.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.WEAPON_THIRD.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);
            // 检查是否有特殊效果
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("NjJiOGJiNGRmMTI5ZmE0ODczMjQ5ODRhMzNkNjFlMzFmZjdlZTNiYmExOTg2SOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("NzViMjhlOGYwMmMwZmRhZTA0YjI2NDgwOGNhZjZlMzY2MTI3NDI2SOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("ODI3MTcwZmRlM2YyMGEwZTU2NjJjNzU5YWQ2OThiNDZjMzYwNDc2MDgxSOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("ZmRkYTBlNjMyZTc5ZmE4Y2IxYjNkZTVhYjZiMjA2ZDQ1ZThkMWU0YzcwSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
            }
        }
        if (stack.getItem() instanceof ToolItem) {
            // The common effect is read first here but drawn after the three tool effects.
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.TOOL_FIRST.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.TOOL_SECOND.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.TOOL_THIRD.value, stack);
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("MGYxYjVlMjNmZDYzMTFkMTZmNzBmOWI2NzkxYmQyMTMwSOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("NmI2YjM0NTI5MzdlMzFjMDE4ZDFlMTJjNzI3NzBlNzAxYzIxSOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }

            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("YWQxOWExMWE3YTg3M2ExY2QyNjFlMjlmYzQyMmU4YTk0YjFkZjRhNmUwSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("ZmRkYTBlNjMyZTc5ZmE4Y2IxYjNkZTVhYjZiMjA2ZDQ1ZThkMWU0YzcwSOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
            }
        }
        // This line is drawn at whatever lineY the blocks above left. It reuses the key from the
        // early-return line.
        if (stack.getItem() == MagicAPI.SPECIAL_ITEM && stack.getNbtFlag()) {
            renderer.font.drawString(Localizer.translate("MTg3ZTVmM2M4NTA5NmUyYmYwYWJmNGY1ZTlkMzA4NmU5MDAwNzAyMDFjMmVmSOSC"), x * 2, lineY, 0xFFEFEFEF);
        }
    }

}
