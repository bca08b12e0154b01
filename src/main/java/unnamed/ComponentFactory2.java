/*
 * Each create call passes its four arguments unchanged into a new EnumSlotContainer.
 */
package unnamed;

public class ComponentFactory2 implements ComponentFactoryApi {
    @Override
    public VertexBatch create(World2 world, Config2 config, Vec3 pos, int index) {
        return new EnumSlotContainer(world, config, pos, index);
    }
}
