/*
 * Returns a new GlowParticle at the given position in the world, built with the application's
 * texture manager; the other emit arguments are not used.
 */
package unnamed;

public class ShapeFactory7 implements Emitter
{
    private static final String registryKey = "CL_00002601";

    @Override
    public JitteredBoxModel emit(int reasonId, World2 world, double x, double y, double z, double width, double maxJitter, double height, int... blockIds)
    {
        return new GlowParticle(AppBootstrap.getInstance().getTextureManager(), world, x, y, z);
    }
}
