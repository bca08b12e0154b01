/*
 * Each frame, this draws a vertical stack of timed entries in the screen's lower right and removes
 * entries that have expired. Each row places the entry's label animation via animateTo, using the
 * row's vertical slot. It then draws a gray panel, a marker in a color set by the entry's state,
 * and two lines of text. Expiry moves the target off the right edge, and removal from the caller's
 * list waits until the label reports it has left.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ScrollingListRenderer implements ItemListListener {

	@Override
	public void handleItems(List<TimelineEntry> items) {
		AppBootstrap boot = AppBootstrap.getInstance();
		ScaledImage res = new ScaledImage(boot, boot.screenWidth, boot.screenHeight);
		
		// Rows start 22 pixels per entry above the bottom. With 3 entries on a 240-high screen,
		// the first row is at 174 and the last at 218.
		float left = (float)res.getHeight() - items.size() * 22;
		
		Iterator<TimelineEntry> iter = items.iterator();
		while (iter.hasNext()) {
			// The cast requires every list element to be an ElapsedTimer2, otherwise a
			// ClassCastException is thrown.
			ElapsedTimer2 et = (ElapsedTimer2)iter.next();
			et.label.animateTo(et.getTargetX(), left, 12, 8);
			int scale = res.getScaleFactor();
			
			float wsa = FontUtil.renderer.getFont(StringDecoder.decode("NDBkNTdkNmJkNzI3MDk3NjQ2MzBmZTM4ZDE0ZjRjNTBlMTFmMjE5NjJmNjUzSOSC")).getStringWidth(et.getTitle());
			float wsb = FontUtil.renderer.getFont(StringDecoder.decode("YzJmNzRjZGY5NDU4OGE1ZWFkNzE4NTI5M2Y0MzJkZmZjMWM5MzcxYjYwSOSC")).getStringWidth(et.getDescription());
			
			// For example, width 400 with text widths 80 and 120 puts the panel's left edge at
			// 400-20-120 = 260.
			float maxw = res.getWidth() -20 - ((wsb > wsa)?wsb:wsa);
			
			GL11.glPushMatrix();{
				
				GL11.glEnable(GL11.GL_SCISSOR_TEST);{
					GL11.glScissor((int)et.label.getScale() * scale, (int)(res.getWidth() - et.label.getOpacity() * scale), res.getWidth() * scale, (int)((et.label.getOpacity() + 50.0f) * scale));
					Drawer.drawRect(maxw, et.label.getOpacity(), res.getWidth(), et.label.getOpacity() + 22.0f - 2.0f, Colors.gray(0, 200));
					
					// Eleven stacked draws in the state color, with the third argument counting
					// down from 11 to 1, are followed by one black draw at 11.
					for (int i = 0; i < 11; i++) {
						GlHelper.beginBatch();{
							GlHelper.translate(maxw + 10.0f, et.label.getOpacity() + 13.0f, 0.0f);
							GlHelper.rotate(270.0f, 0.0f, 0.0f, 90.0f);

							Drawer.drawTexture(0.0f, 0.0f, 11 - i, 3, colorForState(et.getState()));
						} GlHelper.endBatch();
					}

					GlHelper.beginBatch();{

						GlHelper.translate(maxw + 10.0f, et.label.getOpacity() + 13.0f, 0.0f);
						GlHelper.rotate(270.0f, 0.0f, 0.0f, 90.0f);

						Drawer.drawTexture(0.0f, 0.0f, 11.0f, 3, Colors.gray(0));
					} GlHelper.endBatch();

					Drawer.drawRect(maxw + 9.6, et.label.getOpacity() + 5.0f, maxw + 10.3, et.label.getOpacity() + 13.0f, Colors.gray(0));
					Drawer.drawRect(maxw + 9.6, et.label.getOpacity() + 15.0f, maxw + 10.3, et.label.getOpacity() + 17.0f, Colors.gray(0));

					FontUtil.renderer.getFont(StringDecoder.decode("YzJmNzRjZGY5NDU4OGE1ZWFkNzE4NTI5M2Y0MzJkZmZjMWM5MzcxYjYwSOSC")).drawString(et.getDescription(), maxw + 18.0f, et.label.getOpacity() + 3.0f, -1);
					FontUtil.renderer.getFont(StringDecoder.decode("NDBkNTdkNmJkNzI3MDk3NjQ2MzBmZTM4ZDE0ZjRjNTBlMTFmMjE5NjJmNjUzSOSC")).drawString(et.getTitle(), maxw + 20.0f, et.label.getOpacity() + 13.0f, -1);
				} GL11.glDisable(GL11.GL_SCISSOR_TEST);

			} GL11.glPopMatrix();
			
			// once expired, slide the entry off screen and drop it when it has left
			if (et.getCurrentTime() >= et.getStartTime() + et.getDuration()) {
				et.setTargetX(res.getWidth() + 500);
				// Removal goes through the iterator, so the list can shrink during the loop
				// without a ConcurrentModificationException.
				if (et.label.getScale() >= res.getWidth()) {
					iter.remove();
				}
			}
			
			left += 22.0f;
		}
	}

	/**
	 * Any state not listed gives 0, and a null state throws NullPointerException in the switch.
	 */
	private int colorForState(TimeUnit state) {
		int rgb = 0;
        switch (state) {
        case SHORT:
                rgb = Colors.rgb(64, 131, 214);
                break;
        case MEDIUM:
                rgb = Colors.rgb(242, 206, 87);
                break;
        case LONG:
                rgb = Colors.rgb(226, 74, 74);
                break;
        default:
                break;
        }
        return rgb;
	}
}
