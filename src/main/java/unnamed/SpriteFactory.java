/*
 * Creates each VertexBatch by passing world, config, position and index straight to its
 * constructor.
 */
package unnamed;

public class SpriteFactory implements ComponentFactoryApi {
    private static final String CLASS_ID = "CL_00002451";

    @Override
    public VertexBatch create(World2 world, Config2 config, Vec3 pos, int index) {
        return new VertexBatch(world, config, pos, index);
    }

}
