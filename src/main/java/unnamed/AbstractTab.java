/*
 * Draws one 32-pixel-icon row of a two-list panel, showing a title and up to two description
 * lines, and turns clicks on the icon into list moves. Subclasses supply the text and render
 * setup, and the shared ShortcutPanel holds both lists. Hover controls and click handling use the
 * same checks: isSelectable or isSelected chooses the branch, then canMoveUp and canMoveDown
 * decide whether reorder arrows appear.
 */
package unnamed;

import java.util.List;

public abstract class AbstractTab implements RegionEditor {
	private static final ResourceKey tabTexture = new ResourceKey(StringDecoder.decode("OWFkOTQzOTgzNTRkNGEzOGQwMGZlYzFhNzRlMTY3ZjY4OGNmMTNkSOSC"));
	protected final AppBootstrap bootstrap;
	protected final ShortcutPanel panel;
	private static final String CLASS_ID = "CL_00000821";

	public AbstractTab(ShortcutPanel panel) {
		this.panel = panel;
		this.bootstrap = AppBootstrap.getInstance();
	}

	@Override
	public void setRegion(int id, int x, int y, int width, int height, int mouseX, int mouseY, boolean activeRow) {
		// The subclass hook runs before the icon sprite is drawn at a 32x32 texture scale.
		this.prepareRender();
		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDrawUtils.drawScaledSprite(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);
		// Controls are drawn only when the row is enabled and either the touchscreen setting is on
		// or the row is active.
		if ((this.bootstrap.settings.touchscreen || activeRow) && this.isEnabled()) {
			this.bootstrap.getTextureManager().bindTexture(tabTexture);
			GuiDrawUtils.drawRect(x, y, x + 32, y + 32, -1601138544);
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			// These are the mouse offsets from the icon's top-left corner; for example, the mouse
			// at (x+20, y+5) gives (20, 5), which falls in the up-arrow hover zone.
			int cornerX = mouseX - x;
			int cornerY = mouseY - y;
			if (this.isSelectable()) {
				if (cornerX < 32) {
					GuiDrawUtils.drawScaledSprite(x, y, 0.0F, 32.0F, 32, 32, 256.0F, 256.0F);
				} else {
					GuiDrawUtils.drawScaledSprite(x, y, 0.0F, 0.0F, 32, 32, 256.0F, 256.0F);
				}
			} else {
				if (this.isSelected()) {
					if (cornerX < 16) {
						GuiDrawUtils.drawScaledSprite(x, y, 32.0F, 32.0F, 32, 32, 256.0F, 256.0F);
					} else {
						GuiDrawUtils.drawScaledSprite(x, y, 32.0F, 0.0F, 32, 32, 256.0F, 256.0F);
					}
				}
				if (this.canMoveUp()) {
					if (cornerX < 32 && cornerX > 16 && cornerY < 16) {
						GuiDrawUtils.drawScaledSprite(x, y, 96.0F, 32.0F, 32, 32, 256.0F, 256.0F);
					} else {
						GuiDrawUtils.drawScaledSprite(x, y, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
					}
				}
				if (this.canMoveDown()) {
					if (cornerX < 32 && cornerX > 16 && cornerY > 16) {
						GuiDrawUtils.drawScaledSprite(x, y, 64.0F, 32.0F, 32, 32, 256.0F, 256.0F);
					} else {
						GuiDrawUtils.drawScaledSprite(x, y, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
					}
				}
			}
		}
		String title = this.getTitle();
		// An over-wide title is cut to 157 pixels minus the suffix width, and then the suffix is
		// appended, so the result still fits in 157 pixels.
		if (this.bootstrap.fontRenderer.getStringWidth(title) > 157) {
			title = this.bootstrap.fontRenderer.truncate(title, 157 - this.bootstrap.fontRenderer.getStringWidth(StringDecoder.decode("MTVjMDE2ODg3YjE5ZGQ4NGZiZmRhZmUzZWEwMDcyMzNlSOSC"))) + StringDecoder.decode("MTVjMDE2ODg3YjE5ZGQ4NGZiZmRhZmUzZWEwMDcyMzNlSOSC");
		}
		this.bootstrap.fontRenderer.drawString(title, x + 32 + 2, y + 1, 16777215);
		// The description is wrapped to 157 pixels, and only the first two lines are drawn, at
		// y+12 and y+22.
		List list = this.bootstrap.fontRenderer.wrapText(this.getDescription(), 157);
		for (int i = 0; i < 2 && i < list.size(); ++i) {
			this.bootstrap.fontRenderer.drawString((String) list.get(i), x + 32 + 2, y + 12 + 10 * i, 8421504);
		}
	}

	/**
	 * Both this and setCoordinates do nothing for tabs.
	 */
	@Override
	public void fillRegion(int id, int x, int y, int width, int height, int count) {
	}

	protected abstract String getDescription();

	protected abstract String getTitle();

	protected abstract void prepareRender();

	protected boolean isEnabled() {
		return true;
	}

	protected boolean isSelectable() {
		// This is the exact complement of isSelected, so exactly one of the two branches in
		// setRegion and handleClick applies.
		return !this.panel.hasChild(this);
	}

	protected boolean isSelected() {
		return this.panel.hasChild(this);
	}

	protected boolean canMoveUp() {
		List list = this.panel.listFor(this);
		int indexOf = list.indexOf(this);
		// If this tab is not in its list, indexOf returns -1 and the test fails, so the neighbour
		// is never read out of range.
		return indexOf > 0 && ((AbstractTab) list.get(indexOf - 1)).isEnabled();
	}

	protected boolean canMoveDown() {
		List list = this.panel.listFor(this);
		int indexOf = list.indexOf(this);
		// This requires a next element that is enabled; the last item or a missing tab gives
		// false.
		return indexOf >= 0 && indexOf < list.size() - 1 && ((AbstractTab) list.get(indexOf + 1)).isEnabled();
	}

	/**
	 * Checks run in order: a selectable tab moves on any icon click, while cornerY exactly 16
	 * matches neither arrow. Each successful move calls expand and returns true. For example,
	 * cornerX 20 and cornerY 5 at index 3 remove the tab and reinsert it at index 2.
	 */
	@Override
	public boolean handleClick(int id, int x, int y, int width, int cornerX, int cornerY) {
		// Clicks on the 32px icon: left half moves between lists, right half reorders up/down
		if (this.isEnabled() && cornerX <= 32) {
			if (this.isSelectable()) {
				this.panel.listFor(this).remove(this);
				this.panel.getOthers().add(0, this);
				this.panel.expand();
				return true;
			} else if (cornerX < 16 && this.isSelected()) {
				this.panel.listFor(this).remove(this);
				this.panel.getEntries().add(0, this);
				this.panel.expand();
				return true;
			} else if (cornerX > 16 && cornerY < 16 && this.canMoveUp()) {
				List list = this.panel.listFor(this);
				int indexOf = list.indexOf(this);
				list.remove(this);
				list.add(indexOf - 1, this);
				this.panel.expand();
				return true;
			} else if (cornerX > 16 && cornerY > 16 && this.canMoveDown()) {
				List list = this.panel.listFor(this);
				int indexOf = list.indexOf(this);
				list.remove(this);
				list.add(indexOf + 1, this);
				this.panel.expand();
				return true;
			}
		}
		return false;
	}

	/**
	 * This no-op is part of the RegionEditor contract.
	 */
	@Override
	public void setCoordinates(int id, int x, int y) {
	}

}
