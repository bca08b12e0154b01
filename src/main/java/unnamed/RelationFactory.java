/*
 * Builds each part as a ClientSettingsWriter placed at the given position's X, Y and Z, with slot
 * fixed to 1.
 */
package unnamed;

final class RelationFactory extends AbstractRenderer {
    private static final String CLASS_TAG = "CL_00001398";

    @Override
    protected SoundPlayer createPart(final World2 world, final Vector3Provider pos) {
        final ClientSettingsWriter part = new ClientSettingsWriter(world, pos.getX(), pos.getY(), pos.getZ());
        // Assigned after construction, so this value replaces whatever the constructor set.
        part.slot = 1;
        return part;
    }
}
