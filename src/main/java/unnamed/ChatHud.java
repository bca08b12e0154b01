/*
 * Keeps the in-game chat: received messages, their wrapped display lines, typed-input history and
 * a scroll position, and draws the lines as fading translucent rows. addMessage wraps each message
 * to the current width and scale and pushes the lines onto drawnLines while storing the whole
 * message in messages; rebuildLines replays messages to rewrap after a size change. Both lists are
 * newest first and capped at 100 entries. drawChat reads drawnLines from scrollOffset on, and
 * scrollBy keeps that offset within the line count. Whether the chat screen is open changes
 * height, fading, scrolling and hit testing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChatHud extends GuiDrawUtils {

    private static final Logger logger = LogManager.getLogger();
    private final AppBootstrap bootstrap;
    /**
     * Typed entries, oldest first; addHistory appends at the end and skips an entry equal to the
     * last one.
     */
    private final List history = Lists.newArrayList();
    // Whole messages, newest first
    private final List messages = Lists.newArrayList();
    // Wrapped lines as they are drawn, newest first
    private final List drawnLines = Lists.newArrayList();
    /**
     * Index into drawnLines of the bottom visible row; 0 shows the newest line.
     */
    private int scrollOffset;
    /**
     * Set when a new line arrives while scrolled up, and cleared once the offset reaches 0; it
     * picks the scroll bar colour.
     */
    private boolean scrolled;
    private static final String SOURCE_ID = "CL_00000669";

    public ChatHud(AppBootstrap bootstrap) {

        this.bootstrap = bootstrap;
    }

    public void drawChat(int updateCounter) {

        if (bootstrap.settings.chatVisibility != ChatConstants.HIDDEN) {

            int visibleLines = getVisibleLineCount();
            int focused = 0;
            int drawnCount = 0;
            int size = drawnLines.size();
            // Maps the chatOpacity setting into the 0.1 to 1.0 range, so 0.5 gives 0.55 and even 0
            // leaves some opacity.
            float opacity = bootstrap.settings.chatOpacity * 0.9F + 0.1F;

            if (size > 0) {

                if (isChatOpen()) {

                    // Open chat shows every line at full alpha regardless of age, and adds the
                    // scroll bar.
                    focused = 1;
                }

                float scale = getScale();
                // Width is divided by scale so the background spans the same screen width after
                // GlState.scale.
                int width = MathUtil.ceil(getWidth() / scale);
                GlState.pushMatrix();
                GlState.translate(2.0F, 20.0F, 0.0F);
                GlState.scale(scale, scale, 1.0F);

                for (int row = 0; row + scrollOffset < drawnLines.size() && row < visibleLines; ++row) {

                    SlotRef chatLine = (SlotRef) drawnLines.get(row + scrollOffset);

                    if (chatLine != null) {

                        // Each line stores the update counter at which it was added, so this is
                        // its age in ticks.
                        int age = updateCounter - chatLine.getIndex();

                        if (age < 200 || focused != 0) {

                            // Lines fade out near the end of their 200-tick lifetime
                            double fade = MathUtil.clamp((1.0 - age / 200.0) * 10.0, 0.0, 1.0);
                            // Fade stays 1 until age 180, then falls; at age 190 fade is 0.5 and
                            // alpha is 255 * 0.25 = 63.
                            int alpha = (int) (255.0 * (fade * fade));

                            if (focused != 0) {

                                alpha = 255;
                            }

                            int scaledAlpha = (int) (alpha * opacity);
                            // Counted even if the alpha check below skips drawing, so the scroll
                            // bar's visible height includes near-invisible rows.
                            ++drawnCount;

                            // Rows with alpha 3 or less are skipped rather than drawn almost
                            // invisibly.
                            if (scaledAlpha > 3) {

                                int left = 0;
                                // Rows go upward from the translated origin, 9 units each, so row
                                // 0 (the newest shown) sits lowest.
                                int top = -row * 9;
                                drawRect(left, top - 9, left + width + 4, top, scaledAlpha / 2 << 24);
                                String text = chatLine.getOwner().getTitle();
                                GlState.enableBlend();
                                // Alpha is shifted into the top byte of the colour argument, as
                                // with the background rectangle.
                                bootstrap.fontRenderer.drawString(text, left, top - 8, 16777215 + (scaledAlpha << 24));
                                GlState.disableBlend();
                                GlState.resetColor();
                            }
                        }
                    }
                }

                // Scroll bar while the chat is open
                if (focused != 0) {

                    int lineHeight = bootstrap.fontRenderer.lineHeight;
                    GlState.translate(-3.0F, 0.0F, 0.0F);
                    int totalHeight = size * lineHeight + size;
                    int visibleHeight = drawnCount * lineHeight + drawnCount;
                    // With 50 lines, line height 9 and 10 lines drawn, totalHeight is 500,
                    // visibleHeight 100, barHeight 20, and the bar moves 2 units per scrolled
                    // line.
                    int barOffset = scrollOffset * visibleHeight / size;
                    int barHeight = visibleHeight * visibleHeight / totalHeight;

                    // When every line is drawn the heights match and no bar is drawn.
                    if (totalHeight != visibleHeight) {

                        int barAlpha = barOffset > 0 ? 170 : 96;
                        drawRect(0, -barOffset, 2, -barOffset - barHeight, (scrolled ? 13382451 : 3355562) + (barAlpha << 24));
                        drawRect(2, -barOffset, 1, -barOffset - barHeight, 13421772 + (barAlpha << 24));
                    }
                }

                GlState.popMatrix();
            }
        }
    }

    /**
     * Empties both message lists and the input history; scroll state is left as is.
     */
    public void clearAll() {

        drawnLines.clear();
        messages.clear();
        history.clear();
    }

    public void addMessage(ElementCollection message) {

        addMessage(message, 0);
    }

    public void addMessage(ElementCollection message, int id) {

        addMessageLines(message, id, bootstrap.ingameGui.getUpdateCounter(), false);
        // Logs each added message's label after a decoded prefix.
        logger.info(StringDecoder.decode("NDRiZjc3YjQxYjM2ZjgxYTdiZjBmMmZmMDIzMTU2M2VmMmE4NTZkNjU0NGNmSOSC") + message.getLabel());
    }

    /**
     * The refresh flag is true only from rebuildLines, where the message is already in messages
     * and must not be stored twice.
     */
    private void addMessageLines(ElementCollection message, int id, int updateCounter, boolean refresh) {

        // A non-zero id replaces earlier messages with the same id; id 0 never removes anything.
        if (id != 0) {

            removeMessages(id);
        }

        List list = TextWrapper.wrapText(message, MathUtil.toInt(getWidth() / getScale()), bootstrap.fontRenderer, false, false);
        boolean chatOpen = isChatOpen();

        for (ElementCollection line : (List<ElementCollection>) list) {

            // When the reader is scrolled up, each new line raises the offset by one so the same
            // lines stay in view.
            if (chatOpen && scrollOffset > 0) {

                scrolled = true;
                scrollBy(1);
            }

            // The stored counter is the one passed in, so rebuilt lines keep their original age
            // and fading.
            drawnLines.add(0, new SlotRef(updateCounter, line, id));
        }

        while (drawnLines.size() > 100) {

            drawnLines.remove(drawnLines.size() - 1);
        }

        if (!refresh) {

            messages.add(0, new SlotRef(updateCounter, message, id));

            while (messages.size() > 100) {

                messages.remove(messages.size() - 1);
            }
        }
    }

    /**
     * Rewraps every stored message, for example after the width or scale setting changes, and
     * returns the view to the bottom.
     */
    public void rebuildLines() {

        drawnLines.clear();
        resetScroll();

        // Walks from oldest to newest, because addMessageLines inserts at the front, leaving the
        // newest lines first again.
        for (int i = messages.size() - 1; i >= 0; --i) {

            SlotRef chatLine = (SlotRef) messages.get(i);
            addMessageLines(chatLine.getOwner(), chatLine.getCount(), chatLine.getIndex(), true);
        }
    }

    public List getHistory() {

        return history;
    }

    public void addHistory(String entry) {

        if (history.isEmpty() || !((String) history.get(history.size() - 1)).equals(entry)) {

            history.add(entry);
        }
    }

    public void resetScroll() {

        scrollOffset = 0;
        scrolled = false;
    }

    /**
     * Clamps the offset so the last screenful stays full; with 30 lines and 11 visible the maximum
     * is 19.
     */
    public void scrollBy(int amount) {

        scrollOffset += amount;
        int lineCount = drawnLines.size();

        if (scrollOffset > lineCount - getVisibleLineCount()) {

            scrollOffset = lineCount - getVisibleLineCount();
        }

        // Fewer lines than fit on screen make the upper bound negative, which this clamps back to
        // 0.
        if (scrollOffset <= 0) {

            scrollOffset = 0;
            scrolled = false;
        }
    }

    /**
     * Maps a mouse position to the text component under it on a visible line, or null when the
     * chat is closed or the point is outside the lines.
     */
    public ElementCollection getChatLineAt(int mouseX, int mouseY) {

        if (!isChatOpen()) {

            return null;
        }
        else {

            int guiScale = new ScaledImage(bootstrap, bootstrap.displayWidth, bootstrap.displayHeight).getLevel();
            float scale = getScale();
            // Converts raw mouse coordinates into GUI units and then by chat scale, removing the
            // chat's fixed offsets.
            int x = mouseX / guiScale - 3;
            int y = mouseY / guiScale - 27;
            x = MathUtil.toInt(x / scale);
            y = MathUtil.toInt(y / scale);

            if (x >= 0 && y >= 0) {

                int min = Math.min(getVisibleLineCount(), drawnLines.size());
                int lineHeight = bootstrap.fontRenderer.lineHeight;

                if (x <= MathUtil.toInt(getWidth() / getScale()) && y < lineHeight * min + min) {

                    // Each row is lineHeight units tall and the offset counts from the newest
                    // line, so the row index is added to scrollOffset.
                    int lineIndex = y / lineHeight + scrollOffset;

                    if (lineIndex >= 0 && lineIndex < drawnLines.size()) {

                        SlotRef chatLine = (SlotRef) drawnLines.get(lineIndex);
                        int textWidth = 0;

                        // Widths of the line's text components are summed left to right, and the
                        // first one whose running total passes x is returned.
                        for (ElementCollection component : (Iterable<ElementCollection>) chatLine.getOwner()) {

                            if (component instanceof TextComponent) {

                                textWidth += bootstrap.fontRenderer.getStringWidth(TextWrapper.adjustText(((TextComponent) component).getText(), false));

                                if (textWidth > x) {

                                    return component;
                                }
                            }
                        }
                    }

                    return null;
                }
                else {

                    return null;
                }
            }
            else {

                return null;
            }
        }
    }

    public boolean isChatOpen() {

        return bootstrap.currentScreen instanceof CommandSuggestionScreen;
    }

    /**
     * Every wrapped line with this id is removed, but only the first matching whole message, since
     * ids are expected to be unique there.
     */
    public void removeMessages(int id) {

        Iterator iterator = drawnLines.iterator();
        SlotRef chatLine;

        while (iterator.hasNext()) {

            chatLine = (SlotRef) iterator.next();

            if (chatLine.getCount() == id) {

                iterator.remove();
            }
        }

        iterator = messages.iterator();

        while (iterator.hasNext()) {

            chatLine = (SlotRef) iterator.next();

            if (chatLine.getCount() == id) {

                iterator.remove();
                break;
            }
        }
    }

    public int getWidth() {

        return chatWidth(bootstrap.settings.chatWidth);
    }

    public int getHeight() {

        // The open screen uses its own height setting, so the visible line count changes when chat
        // opens or closes.
        return isChatOpen() ? chatHeight(bootstrap.settings.chatHeightFocused) : chatHeight(bootstrap.settings.chatHeightUnfocused);
    }

    public int getVisibleLineCount() {

        // Each row is 9 units tall; a height of 100 gives 11 visible lines.
        return getHeight() / 9;
    }

    public float getScale() {

        return bootstrap.settings.chatScale;
    }

    /**
     * Maps a ratio setting from 0 to 1 onto 40 to 320 units; 0.5 gives 180.
     */
    public static int chatWidth(float ratio) {

        int max = 320;
        int min = 40;
        return MathUtil.toInt(ratio * (max - min) + min);
    }

    /**
     * Maps a ratio onto 20 to 180 units; 0.5 gives 100.
     */
    public static int chatHeight(float ratio) {

        int max = 180;
        int min = 20;
        return MathUtil.toInt(ratio * (max - min) + min);
    }

    // The names the chat screen calls these by.
    public List getLines() { return getHistory(); }

    /** The whole received messages (SlotRef, newest first). */
    public List getMessages() { return messages; }

    /**
     * Same as scrollBy, including its clamping.
     */
    public void scroll(int amount) { scrollBy(amount); }

    /**
     * Returns the visible row count, not the number of stored lines.
     */
    public int getLineCount() { return getVisibleLineCount(); }

    /**
     * Same as addMessage with an id, so a non-zero id replaces earlier messages with it.
     */
    public void printMessage(ElementCollection message, int id) { addMessage(message, id); }

    public ElementCollection getComponentAt(int mouseX, int mouseY) { return getChatLineAt(mouseX, mouseY); }
}
