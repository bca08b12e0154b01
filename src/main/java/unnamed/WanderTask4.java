/*
 * Iterator over a Collection3 whose size depends on position: size() first advances, then returns
 * the sizes entry at the new index.
 */
package unnamed;

class WanderTask4
extends BaseIterator
implements Countable {
    private final Collection3 settings;
    final World3 world;

    public WanderTask4(World3 world, Collection3 settings) {
        super(settings);
        this.world = world;
        this.settings = settings;
    }

    @Override
    public int size() {
        this.advance();
        return this.settings.sizes[this.index];
    }
}
