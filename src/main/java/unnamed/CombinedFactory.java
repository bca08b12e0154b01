/*
 * Creates each part as a SpawnedEntity at the origin's coordinates in the given world.
 */
package unnamed;

final class CombinedFactory extends AbstractRenderer {
    private static final String CLASS_ID = "CL_00001405";

    @Override
    protected SoundPlayer createPart(World2 world, Vector3Provider origin) {
        return new SpawnedEntity(world, origin.getX(), origin.getY(), origin.getZ());
    }
}
