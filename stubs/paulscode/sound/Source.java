// Stand-in for the paulscode sound library's Source (not served): the state of one source, with
// no device behind it; a played source stays playing until stopped, paused or removed.
package paulscode.sound;

import java.net.URL;

public class Source
{
    public final String sourcename;
    public final URL filePath;
    public final boolean toStream;
    public boolean toLoop;
    public boolean preLoad;
    public float sourceVolume = 1.0F;
    public float pitch = 1.0F;
    public float posX, posY, posZ;
    private boolean playing;
    private boolean paused;

    public Source(String sourcename, URL filePath, boolean toStream, boolean toLoop, float x, float y, float z)
    {
        this.sourcename = sourcename;
        this.filePath = filePath;
        this.toStream = toStream;
        this.toLoop = toLoop;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void play()
    {
        this.playing = true;
        this.paused = false;
    }

    public void pause()
    {
        if (this.playing)
        {
            this.playing = false;
            this.paused = true;
        }
    }

    public void stop()
    {
        this.playing = false;
        this.paused = false;
    }

    public boolean playing()
    {
        return this.playing;
    }

    public boolean paused()
    {
        return this.paused;
    }
}
