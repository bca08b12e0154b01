package unnamed;

import org.lwjgl.input.Mouse;

public abstract class AbstractContainer {

	public void handleMouseInput() {
		if (isDragging(mouseY)) {
			if (Mouse.isButtonDown(0) && isHighlighted()) {
				// dragState -1 means no press handled yet, -2 means this press is ignored until
				// release, and zero or more holds the last mouse Y of a drag.
				if (dragState == -1.0F) {
					boolean mouseClick = true;
					if (mouseY < top || mouseY > itemHeight) {
						dragState = -2.0F;
					} else {
						int minX = containerWidth / 2 - getPanelWidth() / 2;
						int maxX = containerWidth / 2 + getPanelWidth() / 2;
						int panelSpacing = mouseY - top - bottom + (int) scrollOffset - 4;
						// Integer division rounds toward zero, so a point just above the first
						// entry also gives 0; the panelSpacing >= 0 check rejects it.
						int selectedPanel = panelSpacing / limit;
						if ((scrollPosition >= minX && scrollPosition <= maxX && selectedPanel >= 0 && panelSpacing >= 0)
								&& selectedPanel < getItemCount()) {
							// a second click on the same entry within 250 ms counts as a double click
							boolean doubleClick = selectedPanel == selectedIndex
									&& Clock.getTime() - lastClickTime < 250L;
							select(selectedPanel, doubleClick, scrollPosition, mouseY);
							selectedIndex = selectedPanel;
							lastClickTime = Clock.getTime();
						} else if (scrollPosition >= minX && scrollPosition <= maxX && panelSpacing < 0) {
							moveTo(scrollPosition - minX, mouseY - top + (int) scrollOffset - 4);
							mouseClick = false;
						}

						int scrollPos = getTopOffset();
						if (scrollPosition >= scrollPos && scrollPosition <= scrollPos + 6) {
							// grabbing the scrollbar: drag distance is scaled to the scrollable range
							zoom = -1.0F;
							int scrollLimit = getAvailableWidth();
							// Keeps the division on line 44 finite when nothing can scroll.
							if (scrollLimit < 1) {
								scrollLimit = 1;
							}

							int scrollHeight = MathUtil.clamp((int) ((float) ((itemHeight - top) * (itemHeight - top))
									/ getScaleFactor()), 32, itemHeight - top - 8);
							zoom /= (float) (itemHeight - top - scrollHeight) / (float) scrollLimit;
						} else {
							zoom = 1.0F;
						}

						if (mouseClick) {
							dragState = mouseY;
						} else {
							dragState = -2.0F;
						}
					}
				} else if (dragState >= 0.0F) {
					scrollOffset -= (mouseY - dragState) * zoom;
					dragState = mouseY;
				}
			} else {
				dragState = -1.0F;
			}

			int dWheel = Mouse.getEventDWheel();
			if (dWheel != 0) {
				if (dWheel > 0) {
					dWheel = -1;
				} else if (dWheel < 0) {
					dWheel = 1;
				}

				// Each wheel notch moves half of limit; scrolling up lowers scrollOffset.
				scrollOffset += (float) (dWheel * limit / 2);
			}

		}
	}
}
