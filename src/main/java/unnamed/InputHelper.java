package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import org.lwjgl.input.Keyboard;

/**
 * Keyboard state and the edit shortcuts (control with A, C, V or X) of the text field, and the
 * system clipboard it copies to and pastes from.
 */
public class InputHelper {

    public static boolean isCtrlDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    public static boolean isShiftDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public static boolean isSelectAllKey(int key) {
        return key == Keyboard.KEY_A && isCtrlDown() && !isShiftDown();
    }

    public static boolean isCopyKey(int key) {
        return key == Keyboard.KEY_C && isCtrlDown() && !isShiftDown();
    }

    public static boolean isPasteKey(int key) {
        return key == Keyboard.KEY_V && isCtrlDown() && !isShiftDown();
    }

    public static boolean isCutKey(int key) {
        return key == Keyboard.KEY_X && isCtrlDown() && !isShiftDown();
    }

    /** The clipboard text, or an empty string when it holds none. */
    public static String getClipboard() {
        try {
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setClipboard(String text) {
        try {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
        } catch (Exception e) {
        }
    }
}
