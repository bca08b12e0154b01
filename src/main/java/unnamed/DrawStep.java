/*
 * Builds a solid-material block whose placement callback, outside a remote world, queues a
 * SourcePair of the world and position on the given widget.
 */
package unnamed;

public class DrawStep extends Box {
    private static final String CLASS_ID = "CL_00000221";

    protected DrawStep() {
        super(Material.SOLID); // material and tab chosen for this build
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore store, AbstractHighlightWidget widget, Direction direction, float hitX, float hitY, float hitZ) {
        // Both branches return true, so placement reports success even in a remote world, where
        // nothing is queued.
        if (world.isRemote) {
            return true;
        }
        widget.enqueue(new SourcePair(world, pos));
        return true;
    }

}
