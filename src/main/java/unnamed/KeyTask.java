/*
 * Holds three coordinate offsets and a config, and produces a formatted coordinate string either
 * directly or through call.
 */
package unnamed;

import java.util.concurrent.Callable;

class KeyTask implements Callable
{
    private static final String CLASS_ID = "CL_00000955";
    final double offsetX;
    final double offsetY;
    final double offsetZ;
    final Config2 config;
    
    KeyTask(Config2 config, double x, double y, double z)
    {
        this.config = config;
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    public String buildKey()
    {
        // CrashSection does the formatting, with the offsets passed in x, y, z order.
        return CrashSection.formatCoordinates(offsetX, offsetY, offsetZ);
    }

    @Override
    public Object call()
    {
        return buildKey();
    }
}
