/*
 * Operations that change a given particle's scale, fade, position, color, layer, delay and width.
 */
package unnamed;

public interface RenderOps
{
    void scaleBy(Particle3 p, double factor);

    void fadeTo(Particle3 p, double transparency, double time, long delay);

    void moveTo(Particle3 p, double dX, double dY);

    void setColor(Particle3 p, int color);

    void setLayer(Particle3 p, int layer);

    void setDelay(Particle3 p, double delay);

    void setWidth(Particle3 p, double width);
}
