package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's frame buffer (the SDK is not served): no native memory is held. */
public class FrameBuffer {
    private boolean valid = true;

    public boolean getIsValid() {
        return this.valid;
    }

    public void free() {
        this.valid = false;
    }
}
