package unnamed;

/**
 * Immutable block position: an integer vector with steps to its neighbours and a packed long form.
 */
public class Vec3 extends BlockPos2 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    // Bits of the packed form: 26 for x, 12 for y, 26 for z, z in the lowest bits.
    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;
    private static final int Y_SHIFT = XZ_BITS;
    private static final int X_SHIFT = XZ_BITS + Y_BITS;
    private static final long XZ_MASK = (1L << XZ_BITS) - 1L;
    private static final long Y_MASK = (1L << Y_BITS) - 1L;

    public Vec3(int x, int y, int z) {
        super(x, y, z);
    }

    public Vec3(double x, double y, double z) {
        super(x, y, z);
    }

    public Vec3(AbstractAnimatedWidget entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public Vec3 add(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new Vec3(this.getX() + x, this.getY() + y, this.getZ() + z);
    }

    /** Moved by fractional offsets, floored like the double constructor. */
    public Vec3 add(double x, double y, double z) {
        return new Vec3(this.getX() + x, this.getY() + y, this.getZ() + z);
    }

    public Vec3 add(BlockPos2 other) {
        return this.add(other.getX(), other.getY(), other.getZ());
    }

    /** The same as add, under the name the world generation code calls it by. */
    public Vec3 offset(int x, int y, int z) {
        return this.add(x, y, z);
    }

    public Vec3 subtract(BlockPos2 other) {
        return this.add(-other.getX(), -other.getY(), -other.getZ());
    }

    /** The position dy blocks up (as up(dy)). */
    public Vec3 offset(int dy) {
        return this.up(dy);
    }

    /** The same as offset(direction). */
    public Vec3 offsetBy(Direction direction) {
        return this.offset(direction);
    }

    /** offset under the name the small fireball uses. */
    public Vec3 distanceTo(Direction direction) {
        return this.offset(direction);
    }

    public Vec3 offset(Direction direction) {
        return this.offset(direction, 1);
    }

    public Vec3 offset(Direction direction, int distance) {
        return distance == 0 ? this : new Vec3(this.getX() + direction.getOffsetX() * distance, this.getY() + direction.getOffsetY() * distance, this.getZ() + direction.getOffsetZ() * distance);
    }

    public Vec3 up() {
        return this.offset(Direction.UP);
    }

    public Vec3 up(int n) {
        return this.offset(Direction.UP, n);
    }

    public Vec3 down() {
        return this.offset(Direction.DOWN);
    }

    /** The same as down() (springs, plants name it so). */
    public Vec3 below() {
        return this.down();
    }

    /** The same as up(). */
    public Vec3 above() {
        return this.up();
    }

    public Vec3 down(int n) {
        return this.offset(Direction.DOWN, n);
    }

    public Vec3 north() {
        return this.offset(Direction.NORTH);
    }

    public Vec3 north(int n) {
        return this.offset(Direction.NORTH, n);
    }

    public Vec3 south() {
        return this.offset(Direction.SOUTH);
    }

    public Vec3 south(int n) {
        return this.offset(Direction.SOUTH, n);
    }

    public Vec3 west() {
        return this.offset(Direction.WEST);
    }

    public Vec3 west(int n) {
        return this.offset(Direction.WEST, n);
    }

    public Vec3 east() {
        return this.offset(Direction.EAST);
    }

    public Vec3 east(int n) {
        return this.offset(Direction.EAST, n);
    }

    public long toLong() {
        return ((long)this.getX() & XZ_MASK) << X_SHIFT | ((long)this.getY() & Y_MASK) << Y_SHIFT | (long)this.getZ() & XZ_MASK;
    }

    /**
     * Reverses toLong; the shifts left then right carry each field's sign back.
     */
    public static Vec3 fromLong(long packed) {
        int x = (int)(packed << 64 - X_SHIFT - XZ_BITS >> 64 - XZ_BITS);
        int y = (int)(packed << 64 - Y_SHIFT - Y_BITS >> 64 - Y_BITS);
        int z = (int)(packed << 64 - XZ_BITS >> 64 - XZ_BITS);
        return new Vec3(x, y, z);
    }

    /**
     * Every position of the box the two corners span, corners included, each a new Vec3.
     */
    public static Iterable<Vec3> spanRange(Vec3 from, Vec3 to) {
        return new BoundedIterable(new Vec3(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ())), new Vec3(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ())));
    }

    /**
     * Like spanRange, but hands out one mutable position changed at each step.
     */
    public static Iterable betweenCorners(Vec3 from, Vec3 to) {
        return new Span(new Vec3(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ())), new Vec3(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ())));
    }

    /** How many steps down are left above the bottom of the world (the enderman's teleport steps down). */
    public int remaining() {
        return this.getY();
    }

    /** One step down (the same as down()). */
    public Vec3 step() {
        return this.down();
    }

    /** The position below (the same as down()): the block a placed block stands on. */
    public Vec3 isSolid() {
        return this.down();
    }

    /**
     * The neighbours BigTreeFeature checks before putting a particle on the matching face: above,
     * and the ones at z + 1, z - 1, x + 1 and x - 1 (its faces in that order).
     */
    public Vec3 toBlockPos() {
        return this.up();
    }

    public Vec3 getNorthPos() {
        return this.south();
    }

    public Vec3 getSouthPos() {
        return this.north();
    }

    public Vec3 getWestPos() {
        return this.east();
    }

    public Vec3 getEastPos() {
        return this.west();
    }

    /** The same as up(): the stem ForestBiome4 reads the light above it there. */
    public Vec3 floor() {
        return this.up();
    }

    /** The same as offset (the piston's ChainMatcher calls it relative). */
    public Vec3 relative(Direction direction) {
        return this.offset(direction, 1);
    }

    public Vec3 relative(Direction direction, int distance) {
        return this.offset(direction, distance);
    }

    /** The same as getY (the flying eye's name). */
    public int getBlockY() {
        return this.getY();
    }
}
