/*
 * Works out which grid cells an entity can stand in, from the blocks its BlockAccessor reports,
 * for a search that asks for start, target and neighbour cells. lookup and lookupAt map positions
 * to cells, blend gathers horizontal neighbours, and getSafePoint settles each neighbour by
 * stepping up or dropping down. All of them judge a cell through scanRegion, which classifies the
 * entity-sized box of blocks at that cell. The setters' flags steer that classification, and init
 * must run before lookup so that reset can restore finished afterwards.
 */
package unnamed;

public class RoomGenerator extends AbstractRenderer2
{
    /**
     * Passed to scanRegion as b3; when false, a PaneBlock4 of HIDDEN material marks the box
     * blocked (0) at once.
     */
    private boolean active;
    /**
     * Passed as b2; when true, a PaneBlock4 of HIDDEN material is exempt from the impassable-block
     * checks.
     */
    private boolean merged;
    /**
     * Passed as b; when true, water in the box yields -1, and getSafePoint refuses to drop onto
     * water.
     */
    private boolean finished;
    /**
     * When true, lookup starts an entity that is in water at the first non-water height at or
     * above its feet.
     */
    private boolean visited;
    private boolean mirrored;
    private static final String ID = "CL_00001965";
    
    @Override
    public void init(final BlockAccessor c, final AbstractAnimatedWidget c1) {
        super.init(c, c1);
        // Saves finished so reset can restore it after lookup clears it.
        mirrored = finished;
    }
    
    @Override
    public void reset() {
        super.reset();
        finished = mirrored;
    }
    
    @Override
    public PackedPoint3 lookup(final AbstractAnimatedWidget c) {
        int i;
        if (visited && c.isInWater()) {
            i = (int)c.getBoundingBox().minY;
            // climb while the block at the current height is water
            for (Box c2 = this.context.getBlockState(new Vec3(MathUtil.floor(c.posX), i, MathUtil.floor(c.posZ))).getBlock(); c2 == Blocks.WATER || c2 == Blocks.FLOWING_WATER; c2 = this.context.getBlockState(new Vec3(MathUtil.floor(c.posX), i, MathUtil.floor(c.posZ))).getBlock()) {
                ++i;
            }
            finished = false;
        }
        else {
            // Rounds the feet height to the nearest cell: minY 63.6 gives 64, and 63.4 gives 63.
            i = MathUtil.floor(c.getBoundingBox().minY + 0.5);
        }
        return getOrCreate(MathUtil.floor(c.getBoundingBox().minX), i, MathUtil.floor(c.getBoundingBox().minZ));
    }
    
    @Override
    public PackedPoint3 lookupAt(final AbstractAnimatedWidget c, final double d, final double d2, final double d3) {
        // Shifts by half the entity width so the cell holds its corner: d 10.5 with width 0.6
        // gives floor(10.2) = 10.
        return getOrCreate(MathUtil.floor(d - c.width / 2.0f), MathUtil.floor(d2), MathUtil.floor(d3 - c.width / 2.0f));
    }
    
    @Override
    public int blend(final PackedPoint3[] cs, final AbstractAnimatedWidget c, final PackedPoint3 c2, final PackedPoint3 c3, final float v) {
        // cs needs room for four entries; n counts the filled slots and is returned.
        int n = 0;
        int v2 = 0;
        // Neighbours may step up one cell only when the box above the current cell is fully clear
        // (1).
        if (probeCell(c, c2.cellX, c2.cellY + 1, c2.cellZ) == 1) {
            v2 = 1;
        }
        final PackedPoint3 probeCell = this.getSafePoint(c, c2.cellX, c2.cellY, c2.cellZ + 1, v2);
        final PackedPoint3 probeCell2 = this.getSafePoint(c, c2.cellX - 1, c2.cellY, c2.cellZ, v2);
        final PackedPoint3 probeCell3 = this.getSafePoint(c, c2.cellX + 1, c2.cellY, c2.cellZ, v2);
        final PackedPoint3 probeCell4 = this.getSafePoint(c, c2.cellX, c2.cellY, c2.cellZ - 1, v2);
        // Candidates are taken in the order z+1, x-1, x+1, z-1; null, already indexed, or at
        // distance v or more from c3 are skipped.
        if (probeCell != null && !probeCell.isIndexed && probeCell.distanceTo(c3) < v) {
            cs[n++] = probeCell;
        }
        if (probeCell2 != null && !probeCell2.isIndexed && probeCell2.distanceTo(c3) < v) {
            cs[n++] = probeCell2;
        }
        if (probeCell3 != null && !probeCell3.isIndexed && probeCell3.distanceTo(c3) < v) {
            cs[n++] = probeCell3;
        }
        if (probeCell4 != null && !probeCell4.isIndexed && probeCell4.distanceTo(c3) < v) {
            cs[n++] = probeCell4;
        }
        return n;
    }
    
    private PackedPoint3 getSafePoint(final AbstractAnimatedWidget c, final int n, int n2, final int n3, final int n4) {
        PackedPoint3 orCreate = null;
        final int lookupAt = this.probeCell(c, n, n2, n3);
        // A clear box holding water or a trapdoor (2) is accepted where it is, with no stepping or
        // dropping.
        if (lookupAt == 2) {
            return this.getOrCreate(n, n2, n3);
        }
        if (lookupAt == 1) {
            orCreate = this.getOrCreate(n, n2, n3);
        }
        // Steps up by n4 only when the level cell was not clear and was not refused with -3 or -4.
        if (orCreate == null && n4 > 0 && lookupAt != -3 && lookupAt != -4 && this.probeCell(c, n, n2 + n4, n3) == 1) {
            orCreate = this.getOrCreate(n, n2 + n4, n3);
            n2 += n4;
        }
        if (orCreate != null) {
            int i = 0;
            int j = 0;
            // drop down until the cell below is no longer clear
            while (n2 > 0) {
                j = this.probeCell(c, n, n2 - 1, n3);
                if (this.finished && j == -1) {
                    return null;
                }
                if (j != 1) {
                    break;
                }
                if (i++ >= c.getBlockedCount()) {
                    return null;
                }
                if (--n2 <= 0) {
                    return null;
                }
                orCreate = this.getOrCreate(n, n2, n3);
            }
            // Landing above a MIRRORED block while not in lava (-2) rejects the cell.
            if (j == -2) {
                return null;
            }
            return orCreate;
        }
        return orCreate;
    }
    
    private int probeCell(final AbstractAnimatedWidget c, final int n, final int n2, final int n3) {
        // The box size comes from the inherited width, height and count.
        return scanRegion(this.context, c, n, n2, n3, this.width, this.height, this.count, this.finished, this.merged, this.active);
    }
    
    public static int scanRegion(final BlockAccessor c, final AbstractAnimatedWidget c2, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final boolean b, final boolean b2, final boolean b3) {
        // b4 records water (only when b is false) or any trapdoor, turning an otherwise clear
        // result into 2.
        boolean b4 = false;
        // The entity's own position, used to allow rail blocks when it already stands on or in
        // one.
        final Vec3 vec3 = new Vec3(c2);
        for (int i = n; i < n + n4; ++i) {
            for (int j = n2; j < n2 + n5; ++j) {
                for (int k = n3; k < n3 + n6; ++k) {
                    final Vec3 vec4 = new Vec3(i, j, k);
                    final Box block = c.getBlockState(vec4).getBlock();
                    if (block.getMaterial() != Material.AIR) {
                        if (block != Blocks.TRAPDOOR && block != Blocks.IRON_TRAPDOOR) {
                            if (block != Blocks.WATER && block != Blocks.FLOWING_WATER) {
                                if (!b3 && block instanceof PaneBlock4 && block.getMaterial() == Material.HIDDEN) {
                                    return 0;
                                }
                            }
                            else {
                                if (b) {
                                    return -1;
                                }
                                b4 = true;
                            }
                        }
                        else {
                            b4 = true;
                        }
                        // A ConnectableBlock (rail) in the region blocks (-3) unless the widget's own
                        // position, or the block below it, also holds one.
                        if (c2.world.getBlockState(vec4).getBlock() instanceof ConnectableBlock) {
                            if (!(c2.world.getBlockState(vec3).getBlock() instanceof ConnectableBlock) && !(c2.world.getBlockState(vec3.down()).getBlock() instanceof ConnectableBlock)) {
                                return -3;
                            }
                        }
                        else if (!block.isPassable(c, vec4) && (!b2 || !(block instanceof PaneBlock4) || block.getMaterial() != Material.HIDDEN)) {
                            // Among impassable blocks, PaneBlock5/6/7 give -3, trapdoors -4, and
                            // other non-MIRRORED materials 0. MIRRORED material gives -2 unless
                            // the entity is in lava, in which case it is ignored.
                            if (block instanceof PaneBlock5 || block instanceof PaneBlock7 || block instanceof PaneBlock6) {
                                return -3;
                            }
                            if (block == Blocks.TRAPDOOR || block == Blocks.IRON_TRAPDOOR) {
                                return -4;
                            }
                            if (block.getMaterial() != Material.MIRRORED) {
                                return 0;
                            }
                            if (!c2.isInLava()) {
                                return -2;
                            }
                        }
                    }
                }
            }
        }
        // 1 means every block was air or passable; 2 means the same but with water or a trapdoor
        // present.
        return b4 ? 2 : 1;
    }
    
    public void setActive(final boolean active) {
        this.active = active;
    }
    
    public void setMerged(final boolean merged) {
        this.merged = merged;
    }
    
    public void setFinished(final boolean finished) {
        this.finished = finished;
    }
    
    public void setVisited(final boolean visited) {
        this.visited = visited;
    }
    
    public boolean isActive() {
        return active;
    }
    
    public boolean isVisited() {
        return visited;
    }
    
    public boolean isFinished() {
        return finished;
    }
}
