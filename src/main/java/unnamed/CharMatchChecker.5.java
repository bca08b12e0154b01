/*
 * Turns one keyboard event into an editing action on a text field. The typed character is checked
 * first against the select-all, copy, paste and cut control characters, then the key code against
 * navigation and deletion keys, and finally an ordinary character accepted by Chars.isWordChar is
 * inserted through spliceText. Unless both padding and editable are set, nothing happens and false
 * is returned. Every matched branch returns true.
 */
package unnamed;

public class CharMatchChecker extends GuiDrawUtils {

    /**
     * The int constants are compared against code in the second switch. The char constants are
     * control characters compared against ch in the first.
     */
    private static final int KEY_HOME = 0xC7;
    private static final int KEY_LEFT = 0xCB;
    private static final int KEY_RIGHT = 0xCD;
    private static final int KEY_END = 0xCF;
    private static final int KEY_DELETE = 0xD3;
    private static final int KEY_BACKSPACE = 0x0E;
    private static final char KEY_SELECT_ALL = 0x01;
    private static final char KEY_COPY = 0x03;
    private static final char KEY_PASTE = 0x16;
    private static final char KEY_CUT = 0x18;

    // Handles a typed character and its key code; returns true when the input was consumed.
    public boolean matchCharCode(char ch, int code) {
        if (padding && editable) {
            // The character switch runs first, so a matching control character is handled whatever
            // its key code is.
            switch (ch) {
                case KEY_SELECT_ALL:
                    refresh();
                    setCursor(0);
                    return true;
                case KEY_COPY:
                    Helpers.insertText(extractMiddle());
                    return true;
                case KEY_PASTE:
                    spliceText(Helpers.readSelection());
                    return true;
                case KEY_CUT:
                    // Cut copies exactly as copy does, then passes the string returned by
                    // StringDecoder.decode to spliceText.
                    Helpers.insertText(extractMiddle());
                    spliceText(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
                    return true;
            }
            // This is reached only when ch matched none of the four control characters.
            switch (code) {
                case KEY_HOME:
                    if (Helpers.hasSelection()) {
                        setCursor(0);
                        return true;
                    } else {
                        clearSelection();
                        return true;
                    }
                // Helpers.hasSelection() chooses between setCursor-based moves and setPosition or
                // moveCursorBy. Helpers.isAtStart() chooses word-wise steps (findWordEnd,
                // selectToken) over single-character steps. For example, with both false, Left
                // calls moveCursorBy(-1).
                case KEY_LEFT:
                    if (Helpers.hasSelection()) {
                        if (Helpers.isAtStart()) {
                            setCursor(findWordEnd(-1, caretOffset()));
                            return true;
                        } else {
                            setCursor(caretOffset() - 1);
                            return true;
                        }
                    } else {
                        if (Helpers.isAtStart()) {
                            setPosition(selectToken(-1));
                            return true;
                        } else {
                            moveCursorBy(-1);
                            return true;
                        }
                    }
                // This mirrors Left with direction 1 in place of -1, so with both tests false it
                // calls moveCursorBy(1).
                case KEY_RIGHT:
                    if (Helpers.hasSelection()) {
                        if (Helpers.isAtStart()) {
                            setCursor(findWordEnd(1, caretOffset()));
                            return true;
                        } else {
                            setCursor(caretOffset() + 1);
                            return true;
                        }
                    } else {
                        if (Helpers.isAtStart()) {
                            setPosition(selectToken(1));
                            return true;
                        } else {
                            moveCursorBy(1);
                            return true;
                        }
                    }
                // This either sets the cursor to source.length() or calls refresh(), the same call
                // select-all makes before setCursor(0).
                case KEY_END:
                    if (Helpers.hasSelection()) {
                        setCursor(source.length());
                        return true;
                    } else {
                        refresh();
                        return true;
                    }
                // Delete and Backspace share one shape: when Helpers.isAtStart() is true they call
                // splitAt, otherwise insertAt. The argument is 1 for forward and -1 for backward.
                case KEY_DELETE:
                    if (Helpers.isAtStart()) {
                        splitAt(1);
                        return true;
                    } else {
                        insertAt(1);
                        return true;
                    }
                case KEY_BACKSPACE:
                    if (Helpers.isAtStart()) {
                        splitAt(-1);
                        return true;
                    } else {
                        insertAt(-1);
                        return true;
                    }
            }
            // This is reached when neither switch returned. A character that fails isWordChar ends
            // in false.
            if (Chars.isWordChar(ch)) {
                spliceText(Character.toString(ch));
                return true;
            }
        }
        return false;
    }
}
