package unnamed;

/** Gives the location a texture is read from while {@link Diagnostics} is on; no location is remapped yet. */
public class ResourceRemapper {
    public static ResourceKey remap(ResourceKey location) {
        return location;
    }
}
