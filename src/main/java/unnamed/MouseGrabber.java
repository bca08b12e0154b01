/*
 * Turns LWJGL mouse grabbing on and off and copies per-poll mouse movement into public fields.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class MouseGrabber {
    public int deltaX;
    public int deltaY;
    private static final String classId = "CL_00000648";

    public void grabMouse() {
        Mouse.setGrabbed(true);
        // Zeroed so stale deltas are not read before the first poll.
        this.deltaX = 0;
        this.deltaY = 0;
    }

    public void releaseMouse() {
        // Centres the cursor before ungrabbing.
        Mouse.setCursorPosition(Display.getWidth() / 2, Display.getHeight() / 2);
        Mouse.setGrabbed(false);
    }

    public void pollMouseDelta() {
        this.deltaX = Mouse.getDX();
        this.deltaY = Mouse.getDY();
    }
}
