/*
 * Draws a single-line text field while mode_active() holds: an optional border and background, the
 * text from cursor onward, a blinking caret and a selection box. Text origin k10/k11 comes from
 * source_top and count, and the x returned by drawString places the trailing text and the caret.
 */
package unnamed;

public class CharMatchChecker extends GuiDrawUtils {

    public void wrapText() {
        if(mode_active()) {
            if (isEditable()) {
                // border, then background
                drawRect(source_top - 1, count - 1, source_top + lineTop + 1, count + padding + 1, 0xffa0a0a0);
                drawRect(source_top, count, source_top + lineTop, count + padding, 0xff000000);
            }
            int i10 = enabled ? backgroundColor : foregroundColor;
            // j10 is the caret's offset within the visible slice s7, and flag1 checks that it
            // falls inside it.
            int j10 = limit - cursor;
            int j11 = selectionEnd - cursor;
            String s7 = font.trimToWidth(text.substring(cursor), getInnerWidth());
            boolean flag1 = j10 >= 0 && j10 <= s7.length();
            // counter / 6 % 2 shows the caret for six ticks and hides it for six, e.g. counter 0
            // to 5 visible, 6 to 11 hidden.
            boolean flag2 = focused && counter / 6 % 2 == 0 && flag1;
            int k10 = bordered ? source_top + 4 : source_top;
            // When bordered, text moves 4 px right and is centered in padding assuming 8 px
            // glyphs, e.g. padding 20 gives count + 6.
            int k11 = bordered ? count + (padding - 8) / 2 : count;
            int k12 = k10;
            // Clamped so the selection width measured below never indexes past s7.
            if (j11 > s7.length()) {
                j11 = s7.length();
            }

            if (s7.length() > 0) {
                if (flag1) {
                    s7.substring(0, j10);
                }
                k12 = GameClient.getInstance().renderer.drawString(text.replaceAll(StringDecoder.decode("ZGMxNGRkYmU4MzljODkxODBmNjYzMjU5OTYzMzY1OGM4ZDVjNTg4YjBjODgwSOSC"),
                        StringDecoder.decode("ZDU3NmE2Y2JjOTUzODRmMzNkMTBmYTVmMWU5NzJlZGYxODc4MDViZDQ5OTNmSOSC")),
                        k10, k11, i10);
            }

            boolean flag3 = limit < text.length() || text.length() >= getMaxLength();
            int l12 = k12;
            if (!flag1) {
                // A caret outside the slice snaps to the right inner edge if it lies after it,
                // otherwise to the origin.
                l12 = j10 > 0 ? k10 + lineTop : k10;
            } else if (flag3) {
                // Caret and following text both move one pixel left.
                l12 = k12 - 1;
                --k12;
            }

            if (s7.length() > 0 && flag1 && j10 < s7.length()) {
                GameClient.getInstance().renderer.drawString(s7.substring(j10), k12, k11, i10);
            }

            // blinking cursor: a bar inside the text, a character at its end
            if (flag2) {
                if (flag3) {
                    drawRect(l12, k11 - 1, l12 + 1, k11 + 1 + font.lineHeight, 0xffd0d0d0);
                } else {
                    GameClient.getInstance().renderer.drawString(StringDecoder.decode("YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC"), l12, k11, i10);
                }
            }

            // The box spans from the caret x to the selection end's x, measured with font widths.
            if (j11 != j10) {
                drawSelectionBox(l12, k11 - 1, k10 + font.getStringWidth(s7.substring(0, j11)) - 1, k11 + 1 + font.lineHeight);
            }
        }
    }
}
