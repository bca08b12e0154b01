package unnamed;

/**
 * Told each time the resource manager's packs change, so it can reload what it read from them.
 */
public interface Renderable2
{
    void bind(ResourceIndex3 index);
}
