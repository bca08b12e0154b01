// Stand-in for the paulscode sound library's Library (not served): holds the sources by name and
// the listener; no sound is sent to a device.
package paulscode.sound;

import java.util.HashMap;

public class Library
{
    private final HashMap<String, Source> sourceMap = new HashMap<String, Source>();
    public final float[] listenerPosition = new float[3];
    public final float[] listenerOrientation = new float[6];
    public float masterGain = 1.0F;

    public HashMap<String, Source> getSources()
    {
        return this.sourceMap;
    }

    public void cleanup()
    {
        this.sourceMap.clear();
    }
}
