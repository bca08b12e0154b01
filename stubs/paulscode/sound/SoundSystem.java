// Stand-in for the paulscode sound library's SoundSystem (not served). It keeps the bookkeeping of
// the real one (sources, their volume, pitch, position and play state, the master volume and the
// listener) in its Library, with no audio device behind it.
package paulscode.sound;

import java.net.URL;

/**
 * Applies each call at once to the sources held in its Library, with no audio device behind them.
 * The real library instead queues these commands for its own command thread, so here every change
 * is already in place when the call returns.
 */
public class SoundSystem
{
    protected Library soundLibrary = new Library();

    public SoundSystem()
    {
    }

    private Source source(String sourcename)
    {
        synchronized (SoundSystemConfig.THREAD_SYNC)
        {
            return this.soundLibrary == null ? null : this.soundLibrary.getSources().get(sourcename);
        }
    }

    /**
     * Ignores priority, identifier, attModel and distOrRoll, and loads nothing from the URL; it
     * only records the source.
     */
    public void newSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll)
    {
        this.add(new Source(sourcename, url, false, toLoop, x, y, z));
    }

    public void newStreamingSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll)
    {
        this.add(new Source(sourcename, url, true, toLoop, x, y, z));
    }

    private void add(Source source)
    {
        synchronized (SoundSystemConfig.THREAD_SYNC)
        {
            this.soundLibrary.getSources().put(source.sourcename, source);
        }
    }

    public void play(String sourcename)
    {
        Source s = this.source(sourcename);
        if (s != null) s.play();
    }

    public void pause(String sourcename)
    {
        Source s = this.source(sourcename);
        if (s != null) s.pause();
    }

    public void stop(String sourcename)
    {
        Source s = this.source(sourcename);
        if (s != null) s.stop();
    }

    public void removeSource(String sourcename)
    {
        synchronized (SoundSystemConfig.THREAD_SYNC)
        {
            Source s = this.soundLibrary.getSources().remove(sourcename);
            if (s != null) s.stop();
        }
    }

    public boolean playing(String sourcename)
    {
        Source s = this.source(sourcename);
        return s != null && s.playing();
    }

    public void setVolume(String sourcename, float value)
    {
        Source s = this.source(sourcename);
        if (s != null) s.sourceVolume = Math.max(0.0F, Math.min(1.0F, value));
    }

    public void setPitch(String sourcename, float value)
    {
        Source s = this.source(sourcename);
        if (s != null) s.pitch = value;
    }

    public void setPosition(String sourcename, float x, float y, float z)
    {
        Source s = this.source(sourcename);
        if (s != null)
        {
            s.posX = x;
            s.posY = y;
            s.posZ = z;
        }
    }

    public void setMasterVolume(float value)
    {
        this.soundLibrary.masterGain = Math.max(0.0F, Math.min(1.0F, value));
    }

    public float getMasterVolume()
    {
        return this.soundLibrary.masterGain;
    }

    public void setListenerPosition(float x, float y, float z)
    {
        this.soundLibrary.listenerPosition[0] = x;
        this.soundLibrary.listenerPosition[1] = y;
        this.soundLibrary.listenerPosition[2] = z;
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ)
    {
        float[] o = this.soundLibrary.listenerOrientation;
        o[0] = lookX; o[1] = lookY; o[2] = lookZ; o[3] = upX; o[4] = upY; o[5] = upZ;
    }

    public void cleanup()
    {
        synchronized (SoundSystemConfig.THREAD_SYNC)
        {
            this.soundLibrary.cleanup();
        }
    }
}
