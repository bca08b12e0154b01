package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class EffectRule extends Module {

    public void renderIndicator(AbstractHighlightWidget c, double x, double y, double z) {
        boolean behind = c.isActive();
        double height = y + (behind ? 0.5D : 0.7D);
        double scale = getPulse(c) * -0.02D;
        RenderHelper.beginFrame();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    
    
    
        mc.viewRenderer.setupCamera(mc.timer.partialTicks, 0);
    
        RenderSetup.reset();
        
        RenderHelper.translate((float) x, (float) height + 1.6F, (float) z);
        GL11.glNormal3f(0.0F, 2.0F, 0.0F);
        RenderHelper.rotate(-RenderView.yaw, 0.0F, 1.0F, 0.0F);
        float i = mc.settings.perspective == 2 ? -1 : 1;
        RenderHelper.rotate(RenderView.pitch, i, 0.0F, 0.0F);
        GL11.glScaled(scale, scale, scale);
    
        RenderHelper.bindBuffer();
    
        int dx = mc.font.getWidth(c.getLabel() + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + getSize(c)) / 2;
    
        // Semi-transparent backdrop behind the tag
        RenderHelper.applyRectState();
        RectRenderer.drawRect(-dx - 2, -(mc.font.height - 6), dx + 2, mc.font.height + 1, -1728052224);
        RenderHelper.applyRectState();
    
        int textColor = -1;
    
        String label = c.getLabel();
        if (Formatting.isCode(label)) {
            textColor = 6083583;
            label = Formatting.strip(label);
        }
    
    
        // Draw text
        mc.font.drawString(label, -mc.font.getWidth(String.valueOf(c.getLabel()) + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + getSize(c)) / 2, 0.0F, textColor);
    
        float progress = c.getProgress();
    
        Color col = ColorUtil.gradient(new float[] {0, 0.5f, 1f}, new Color[] {Color.RED, Color.YELLOW, Color.GREEN}, progress * 5f * 0.01f).brighter();
        mc.font.drawString((int) progress + StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"), (mc.font.getWidth(String.valueOf(c.getLabel()) + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + getSize(c)) - mc.font.getWidth(getSize(c)) * 2) / 2, 0.0F, col.getRGB());
        RenderHelper.popState();
    
        if ((Boolean) flags.get(indicator).getValue()) {
            render(c);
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


    
}
