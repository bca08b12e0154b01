/*
 * Tracks a pending rectangle of changed points and turns it into ChunkSection packets.
 * expandBounds widens the rectangle, or restarts it at one point after a packet has consumed it.
 * createPacket sends the rectangle once and clears the flag, then gives a zero-size section on
 * every fifth later call and null otherwise.
 */
package unnamed;

public class RegionSplitter {

    public final AbstractHighlightWidget owner;

    private boolean pending;
    private int minX, minY,
                maxX, maxY,
                counter;
    public int index;
    /** Map updates for this holder so far: each one redraws the pixel columns whose low four bits match. */
    public int options;

    private static final String ID = "CL_00000578";
    final MapDataState state;

    /**
     * Starts pending with inclusive bounds 0..127 on both axes, so the first packet covers that
     * whole area.
     */
    public RegionSplitter(MapDataState state, AbstractHighlightWidget options) {
        this.state = state;
        this.pending = true;
        this.minX = 0;
        this.minY = 0;
        this.maxX = 127;
        this.maxY = 127;
        this.owner = options;
    }

    public Processor createPacket(ItemStack stack) {
        if(this.pending) {
            this.pending = false;
            // Bounds are inclusive, so size is max + 1 - min: x from 10 to 15 gives width 6.
            return new ChunkSection(stack.getMetadata(),
                    this.state.dimension,
                    this.state.decorations.values(),
                    this.state.colors,
                    this.minX, this.minY,
                    this.maxX + 1 - this.minX, this.maxY + 1 - this.minY);
        }
        else if(this.counter++ % 5 == 0) {
            // every fifth call without pending changes yields an empty region
            return new ChunkSection(stack.getMetadata(),
                    this.state.dimension,
                    this.state.decorations.values(),
                    this.state.colors,
                    0, 0, 0, 0);
        }
        return null;
    }

    public void expandBounds(int x, int y) {
        if(this.pending) {
            this.minX = Math.min(this.minX, x);
            this.minY = Math.min(this.minY, y);
            this.maxX = Math.max(this.maxX, x);
            this.maxY = Math.max(this.maxY, y);
        }
        else {
            // Restarting at the point keeps the last sent bounds out of the next rectangle.
            this.pending = true;
            this.minX = this.maxX = x;
            this.minY = this.maxY = y;
        }
    }

}
