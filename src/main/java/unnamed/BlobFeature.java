package unnamed;

import com.google.common.base.Predicate;

import java.util.Random;

/**
 * A vein: up to size blocks of one state, grown by a random walk from the position through the
 * blocks the target accepts (the walk's shape and length are chosen for this build).
 */
public class BlobFeature extends AbstractGenerator2 {
    private final KeyedStore state;
    private final int size;
    private final Predicate target;
    /** The heights the vein keeps to, lowest and highest (0 and 255 unless given). */
    private final int minY, maxY;

    public BlobFeature(KeyedStore state, int size, Predicate target) {
        this(state, size, target, 0, 255);
    }

    public BlobFeature(KeyedStore state, int size, Predicate target, int minY, int maxY) {
        this.state = state;
        this.size = size;
        this.target = target;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * Whether any block was placed. The vein grows around the middle of the 16 x 16 area whose
     * corner is pos (pos + 8, the area being decorated) and never leaves it by more than 7 blocks,
     * so it reaches no chunk that is not made yet.
     */
    @Override
    public boolean generate(World2 world, Random random, Vec3 pos) {
        Vec3 middle = pos.add(8, 0, 8);
        int placed = 0;
        Vec3 at = middle;
        for (int step = 0; step < this.size * 2 && placed < this.size; ++step) {
            if (this.target.apply(world.getBlockState(at))) {
                world.setBlockState(at, this.state, 2);
                ++placed;
            }
            Vec3 next = at.add(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
            if (Math.abs(next.getX() - middle.getX()) <= 7 && Math.abs(next.getZ() - middle.getZ()) <= 7 && next.getY() >= this.minY && next.getY() <= this.maxY) {
                at = next;
            }
        }
        return placed > 0;
    }
}
