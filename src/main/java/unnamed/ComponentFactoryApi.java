package unnamed;

/** Makes the render sections of the view grid ({@link ChunkPrimer}). */
public interface ComponentFactoryApi {
    VertexBatch create(World2 world, Config2 config, Vec3 pos, int index);
}
