/*
 * Grows a large tree into a World2 at an origin that must sit on grass, dirt or farmland. generate
 * seeds a private Random, picks a radius if none is set and checks the soil and the clearance
 * above before building. generatePoints then records leaf-cluster positions, each with the trunk
 * height its branch starts from. spawnPoints grows leaf discs at those positions, placeRing builds
 * the log trunk, and scatter joins clusters that are high enough back to the trunk with log
 * branches. All stages share world, origin, random, radius, spacing and points, so they depend on
 * generate setting these first and calling the stages in this order.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class ScatterFeatureGenerator extends AbstractPlantBlock {
    private Random random;
    private World2 world;
    private Vec3 origin;
    int radius;
    int spacing;
    double goldenRatio;
    double complement;
    double scaleX;
    double scaleZ;
    int stepCount;
    int maxSteps;
    int depth;
    List points;
    private static final String classId = "CL_00000400";

    public ScatterFeatureGenerator(boolean z) {
        super(z);
        this.origin = Vec3.ZERO;
        this.goldenRatio = 0.618D;
        this.complement = 0.381D;
        this.scaleX = 1D;
        this.scaleZ = 1D;
        this.stepCount = 1;
        this.maxSteps = 12;
        this.depth = 4;
    }

    void generatePoints() {
        // Trunk height as a fraction of the radius: a radius of 10 gives int(6.18) = 6, and the
        // clamp keeps the trunk below the top.
        this.spacing = (int)((double)this.radius * this.goldenRatio);
        if (this.spacing >= this.radius) {
            this.spacing = this.radius - 1;
        }

        // Clusters tried per layer; with a radius of 10 and scaleZ 1, 1.382 + (10/13)² ≈ 1.97
        // truncates to 1.
        int i = (int)(1.382D + Math.pow(this.scaleZ * (double)this.radius / 13.0D, 2.0D));
        if (i < 1) {
            i = 1;
        }

        // The absolute height of the trunk top, used as the upper limit for branch bases.
        int i1 = this.origin.getY() + this.spacing;
        int i2 = this.radius - this.depth;
        this.points = Lists.newArrayList();
        // The first point sits straight above the origin at radius minus depth, so its leaf column
        // ends at the radius.
        this.points.add(new PointEntry(this.origin.up(i2), i1));

        for(; i2 >= 0; --i2) {
            float f = this.getEdgeWeight(i2);
            if (f >= 0.0F) {
                for(int i3 = 0; i3 < i; ++i3) {
                    // The distance from the axis is the edge weight times a random factor in
                    // [0.328, 1.328) times scaleX; d1 is a random angle in [0, 2π), and the 0.5
                    // shifts the offsets to block centres.
                    double d0 = this.scaleX * (double)f * ((double)this.random.nextFloat() + 0.328D);
                    double d1 = (double)(this.random.nextFloat() * 2.0F) * 3.141592653589793D;
                    double d2 = d0 * Math.sin(d1) + 0.5D;
                    double d3 = d0 * Math.cos(d1) + 0.5D;
                    Vec3 c = this.origin.add(d2, (double)(i2 - 1), d3);
                    // The candidate is kept only if the space for its whole leaf column above it
                    // is clear.
                    if (this.findSpacing(c, c.up(this.depth)) == -1) {
                        int i4 = this.origin.getX() - c.getX();
                        int i5 = this.origin.getZ() - c.getZ();
                        // The branch base drops 0.381 blocks for each block of horizontal distance
                        // below the cluster, and is capped at the trunk top.
                        double d4 = c.getY() - Math.sqrt((double)(i4 * i4 + i5 * i5)) * this.complement;
                        int i6 = d4 > (double)i1 ? i1 : (int)d4;
                        Vec3 c1 = new Vec3(this.origin.getX(), i6, this.origin.getZ());
                        if (this.findSpacing(c1, c) == -1) {
                            this.points.add(new PointEntry(c, c1.getY()));
                        }
                    }
                }
            }
        }

    }

    /**
     * Fills a flat leaf disc of radius f, replacing only air or leaves.
     */
    void addSphere(Vec3 c, float f, Box c1) {
        // For f = 2, i is 2; the centre and its four neighbours pass, since 1.5² + 0.5² = 2.5 ≤ 4,
        // while the corners give 4.5 and are left out.
        int i = (int)(f + 0.618D);

        for(int i1 = -i; i1 <= i; ++i1) {
            for(int i2 = -i; i2 <= i; ++i2) {
                if (Math.pow(Math.abs(i1) + 0.5D, 2.0D) + Math.pow(Math.abs(i2) + 0.5D, 2.0D) <= (double)(f * f)) {
                    Vec3 c2 = c.offset(i1, 0, i2);
                    Material c3 = this.world.getBlockState(c2).getBlock().getMaterial();
                    if (c3 == Material.AIR || c3 == Material.LEAVES) {
                        this.place(this.world, c2, c1, 0);
                    }
                }
            }
        }

    }

    /**
     * For a radius of 10 and layer 6, half is 5 and the offset is −1, so sqrt(24) ≈ 4.9 and the
     * result is ≈ 2.45; layers below 3 return −1 and are skipped.
     */
    float getEdgeWeight(int i) {
        if ((float)i < (float)this.radius * 0.3F) {
            return -1.0F;
        } else {
            float f = (float)this.radius / 2.0F;
            float f1 = f - (float)i;
            float f2 = MathUtil.sqrt(f * f - f1 * f1);
            if (f1 == 0.0F) {
                f2 = f;
            } else if (Math.abs(f1) >= f) {
                return 0.0F;
            }

            return f2 * 0.5F;
        }
    }

    // -1 for layers outside the column
    float getLevel(int i) {
        // With depth 4 the disc radii are 2, 3, 3 and 2 from bottom to top.
        return i >= 0 && i < this.depth ? (i != 0 && i != this.depth - 1 ? 3.0F : 2.0F) : -1.0F;
    }

    void fillColumns(Vec3 c) {
        for(int i = 0; i < this.depth; ++i) {
            this.addSphere(c.up(i), this.getLevel(i), Blocks.LEAVES);
        }
    }

    void fillSegment(Vec3 c, Vec3 c1, Box c2) {
        // The step count is the largest component of the difference, and each step moves by
        // component divided by count, plus 0.5 to hit block centres.
        Vec3 c3 = c1.offset(-c.getX(), -c.getY(), -c.getZ());
        int i = this.maxExtent(c3);
        float f = (float)c3.getX() / (float)i;
        float f1 = (float)c3.getY() / (float)i;
        float f2 = (float)c3.getZ() / (float)i;

        for(int i1 = 0; i1 <= i; ++i1) {
            Vec3 c4 = c.add(0.5F + (float)i1 * f, 0.5F + (float)i1 * f1, 0.5F + (float)i1 * f2);
            Axis c5 = this.computeAxis(c, c4);
            this.place(this.world, c4, c2.getDefaultState().withProperty(BoundedLayoutNode.AXIS_PROPERTY, c5));
        }

    }

    /**
     * Returns the greatest of the floored x, y and z components, compared as signed values.
     */
    private int maxExtent(Vec3 c) {
        int i = MathUtil.floor(c.getX());
        int i1 = MathUtil.floor(c.getY());
        int i2 = MathUtil.floor(c.getZ());
        return i2 > i && i2 > i1 ? i2 : (i1 > i ? i1 : i);
    }

    /**
     * Gives X when the x offset is the largest horizontal one (ties go to X), Z when the z offset
     * is larger, and Y when there is no horizontal offset.
     */
    private Axis computeAxis(Vec3 c, Vec3 c1) {
        Axis result = Axis.Y;
        int x = Math.abs(c1.getX() - c.getX());
        int z = Math.abs(c1.getZ() - c.getZ());
        int g = Math.max(x, z);
        if (g > 0) {
            if (x == g) {
                result = Axis.X;
            } else if (z == g) {
                result = Axis.Z;
            }
        }

        return result;
    }

    void spawnPoints() {
        for (PointEntry c : (List<PointEntry>) this.points) {
            this.fillColumns(c);
        }

    }

    /**
     * With a radius of 10, relative heights of 2 or more qualify.
     */
    boolean isNear(int i) {
        return (double)i >= (double)this.radius * 0.2D;
    }

    void placeRing() {
        Vec3 c = this.origin;
        Vec3 c2 = this.origin.up(this.spacing);
        Box block = Blocks.LOG;
        this.fillSegment(c, c2, block);

        // A stepCount of 2 adds columns to the east, south and south-east, making a 2×2 trunk.
        if (this.stepCount == 2) {
            this.fillSegment(c.east(), c2.east(), block);
            this.fillSegment(c.east().south(), c2.east().south(), block);
            this.fillSegment(c.south(), c2.south(), block);
        }

    }

    void scatter() {
        for (PointEntry c : (List<PointEntry>) this.points) {
            int t = c.getBaseY();
            Vec3 c1 = new Vec3(this.origin.getX(), t, this.origin.getZ());
            // A branch is drawn only when its base is at least a fifth of the radius above the
            // origin.
            if (this.isNear(t - this.origin.getY())) {
                this.fillSegment(c1, c, Blocks.LOG);
            }
        }

    }

    // Index of the first step from c towards c1 that cannot be replaced, or -1 if the line is clear
    int findSpacing(Vec3 c, Vec3 c1) {
        Vec3 c2 = c1.offset(-c.getX(), -c.getY(), -c.getZ());
        int i = this.maxExtent(c2);
        float f = (float)c2.getX() / (float)i;
        float f1 = (float)c2.getY() / (float)i;
        float f2 = (float)c2.getZ() / (float)i;
        // A zero step count returns before the quotients are used; float division by zero does not
        // throw.
        if (i == 0) {
            return -1;
        } else {
            for(int i1 = 0; i1 <= i; ++i1) {
                Vec3 c3 = c.add(0.5F + (float)i1 * f, 0.5F + (float)i1 * f1, 0.5F + (float)i1 * f2);
                if (!this.isReplaceable(this.world.getBlockState(c3).getBlock())) {
                    return i1;
                }
            }

            return -1;
        }
    }

    @Override
    public void reset() {
        // After a reset, later clusters get five leaf layers.
        this.depth = 5;
    }

    @Override
    public boolean generate(World2 c, Random random, Vec3 c1) {
        this.world = c;
        this.origin = c1;
        // A private Random drawn from the caller's makes the same seed give the same tree.
        this.random = new Random(random.nextLong());
        if (this.radius == 0) {
            // With maxSteps 12 the radius falls between 5 and 16.
            this.radius = 5 + this.random.nextInt(this.maxSteps);
        }

        if (!this.checkBounds()) {
            return false;
        } else {
            this.generatePoints();
            this.spawnPoints();
            this.placeRing();
            this.scatter();
            return true;
        }
    }

    private boolean checkBounds() {
        Box c = this.world.getBlockState(this.origin.down()).getBlock();
        if (c != Blocks.GRASS && c != Blocks.DIRT && c != Blocks.FARMLAND) {
            return false;
        } else {
            // If the upward probe is blocked at step 6 or later, the radius shrinks to that step;
            // a block before step 6 rejects the site.
            int i = this.findSpacing(this.origin, this.origin.up(this.radius - 1));
            if (i == -1) {
                return true;
            } else if (i < 6) {
                return false;
            } else {
                this.radius = i;
                return true;
            }
        }
    }
}
