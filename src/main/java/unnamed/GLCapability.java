/*
 * Mirrors whether one OpenGL capability is on, issuing glEnable or glDisable only when the
 * requested value differs from the cached one.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

class GLCapability
{
    private final int   state;
    private       boolean enabled;
    private static final String ID = "CL_00002554";

    public GLCapability(int capability) {
        // Assumes the capability starts disabled in GL, so a first disable() sends no call.
        this.enabled = false;
        this.state = capability;
    }

    public void disable() {
        this.setEnabled(false);
    }

    public void enable() {
        this.setEnabled(true);
    }

    public void setEnabled(final boolean value) {
        if (value != this.enabled) {
            // Assigns first, then branches on the new value.
            if (this.enabled = value) {
                GL11.glEnable(this.state);
            }
            else {
                GL11.glDisable(this.state);
            }
        }
    }
}
