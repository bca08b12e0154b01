/*
 * Draws a single-line text field: an optional gradient, then sourceText from the scroll offset
 * width, trimmed to the inner width. The text is drawn in two runs split at the cursor, so the
 * caret and the selection highlight land at measured x positions.
 */
package unnamed;

public class TextWrapLayout extends CharValidator {
    public TextWrapLayout(int stackId, Canvas canvas, int x, int y, int width, int height) {
        super(stackId, canvas, x, y, width, height);
    }

    @Override
    public void renderText() {
        if (isRenderable()) {
            if (this.hasGradient()) {
                Gradients.draw(this.lineHeight, this.stackLimit, this.lineHeight + this.columnCount, this.stackLimit + this.capacity, Metrics.of(100, 220), Metrics.of(100, 220));
            }

            FontRenderer font = Fonts.main.getFont(StringDecoder.decode("YjllNmViNTI0NjI1YTg5Njg4M2M4Y2E2MjIwNTRkOGE3OTA5YWVkSOSC"));
            int color = this.useDefaultColor ? this.defaultColor : this.hoverColor;
            // Cursor and selection ends are made relative to the scroll offset, so height 7 with
            // width 3 puts the cursor 4 characters into visibleText.
            int cursor = this.height - this.width;
            int selectStart = this.limit - this.width;
            // visible part of the text
            String visibleText = inventory.trimToWidth(this.sourceText.substring(this.width), this.getInnerWidth());
            boolean cursorType = cursor >= 0 && cursor <= visibleText.length();
            // The caret blinks: counts 0–5 show it and counts 6–11 hide it.
            boolean cursorFlag = this.shadowEnabled && this.usageCount / 6 % 2 == 0 && cursorType;
            int i = this.centered ? this.lineHeight + 4 : this.lineHeight;
            // When centered, capacity 20 gives a baseline at stackLimit + 6.
            int j = this.centered ? this.stackLimit + (this.capacity - 8) / 2 : this.stackLimit;
            int k = i;
            // Clamped so the substring in the selection step stays inside visibleText.
            if (selectStart > visibleText.length()) {
                selectStart = visibleText.length();
            }

            if (visibleText.length() > 0) {
                String text = cursorType ? visibleText.substring(0, cursor) : visibleText;
                font.drawString(text, i, j, Metrics.offset(45));
                k = (int)font.getStringWidth(text) + i;
            }

            // False only when the cursor is at or past the end and the text is shorter than
            // maxLength; the caret is then drawn as a string, not a bar.
            boolean shouldWrap = !(this.height >= this.sourceText.length() && this.sourceText.length() < this.maxLength());
            int i1 = k;
            if (cursorType) {
                if (shouldWrap) {
                    i1 = k - 1;
                    --k;
                }
            } else {
                // When the cursor is out of view, the caret goes to the right edge if cursor is
                // positive, else to the text start.
                i1 = cursor > 0 ? i + this.columnCount : i;
            }

            if (visibleText.length() > 0 && cursorType && cursor < visibleText.length()) {
                font.drawString(visibleText.substring(cursor), k, j, Metrics.offset(45));
                k += (int)font.getStringWidth(visibleText.substring(cursor));
            }

            if (cursorFlag) {
                if (shouldWrap) {
                    GuiDrawUtils.drawRect(i1, j - 1, i1 + 1, j + 1 + inventory.fontHeight, -3092272);
                } else {
                    font.drawString(StringDecoder.decode("YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC"), i1, j, Metrics.offset(45));
                }
            }

            // Highlights from the caret x to the selection end's x.
            if (selectStart != cursor) {
                int start = i + inventory.measure(visibleText.substring(0, selectStart));
                this.drawNormalizedRect(i1, j - 1, start - 1, j + 1 + inventory.fontHeight);
            }
        }
    }
}
