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
            // renderSlots(c): the worn and held items over the tag (EffectRule.3, excluded yet)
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

}
