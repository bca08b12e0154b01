/*
 * Callback that plays a sound at x, y, z with volume and pitch.
 */
package unnamed;

public interface SoundPlayer {
    public void playSoundAt(double x, double y, double z, float volume, float pitch);
}
