/*
 * The location and streaming flag are fixed at creation, while weight and scale can be changed
 * later through the setters. The copy constructor starts a new instance from another's four
 * values, so changing the copy's weight or scale leaves the other unchanged.
 */
package unnamed;

/**
 * One playable sound file: its location, pitch (weight) and volume (scale) factors, and whether
 * it is streamed.
 */
public class Placement
{
    private final ResourceKey origin;
    private double weight;
    private double scale;
    private final boolean streaming;

    public Placement(ResourceKey origin, double weight, double scale, boolean streaming)
    {
        this.origin = origin;
        this.weight = weight;
        this.scale = scale;
        this.streaming = streaming;
    }

    public Placement(Placement other)
    {
        this(other.origin, other.weight, other.scale, other.streaming);
    }

    public ResourceKey getOrigin()
    {
        return this.origin;
    }

    public double getWeight()
    {
        return this.weight;
    }

    public void setWeight(double weight)
    {
        this.weight = weight;
    }

    public double getScale()
    {
        return this.scale;
    }

    public void setScale(double scale)
    {
        this.scale = scale;
    }

    public boolean isStreaming()
    {
        return this.streaming;
    }
}
