/*
 * An axis-aligned box in 3D space, stored as six public min and max coordinates, with methods that
 * build grown, shrunk, shifted or merged copies, test overlap and point containment, clip a
 * movement along one axis so it stops at this box, and find where a line segment first enters the
 * box. Every method except offsetInPlace returns a new box and leaves this one unchanged. The
 * swept-move clipping and rayTrace both rely on the min fields being no greater than the max
 * fields.
 */
package unnamed;

public class BoundingBox {
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;
    private static final String classId = "CL_00000607";

    /**
     * Sorts each pair of arguments, so the corners may be given in any order; for example, x1 = 4
     * and x2 = 1 give minX 1 and maxX 4.
     */
    public BoundingBox(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /**
     * Copies the two vectors as given without reordering, unlike the six-double constructor, so
     * min must already hold the smaller value on every axis.
     */
    public BoundingBox(Vec3 min, Vec3 max) {
        this.minX = min.getX();
        this.minY = min.getY();
        this.minZ = min.getZ();
        this.maxX = max.getX();
        this.maxY = max.getY();
        this.maxZ = max.getZ();
    }

    /**
     * Stretches the box along a movement vector, moving only the face on the side the movement
     * points to. For example, X from 0 to 1 with dx = -2 becomes X from -2 to 1. A zero component
     * leaves that axis unchanged.
     */
    public BoundingBox addCoord(double dx, double dy, double dz) {
        double nMinX = this.minX;
        double nMinY = this.minY;
        double nMinZ = this.minZ;
        double nMaxX = this.maxX;
        double nMaxY = this.maxY;
        double nMaxZ = this.maxZ;
        if (dx < 0.0) {
            nMinX += dx;
        } else if (dx > 0.0) {
            nMaxX += dx;
        }
        if (dy < 0.0) {
            nMinY += dy;
        } else if (dy > 0.0) {
            nMaxY += dy;
        }
        if (dz < 0.0) {
            nMinZ += dz;
        } else if (dz > 0.0) {
            nMaxZ += dz;
        }
        return new BoundingBox(nMinX, nMinY, nMinZ, nMaxX, nMaxY, nMaxZ);
    }

    /** inflate under the name the zombie (EntityAiBase) uses. */
    public BoundingBox expand(double dx, double dy, double dz) {
        return this.inflate(dx, dy, dz);
    }

    /**
     * Grows the box by the given amount on both faces of each axis, so each size increases by
     * twice the argument. Negative arguments shrink it, and the constructor swaps any crossed
     * bounds.
     */
    public BoundingBox inflate(double dx, double dy, double dz) {
        double nMinX = this.minX - dx;
        double nMinY = this.minY - dy;
        double nMinZ = this.minZ - dz;
        double nMaxX = this.maxX + dx;
        double nMaxY = this.maxY + dy;
        double nMaxZ = this.maxZ + dz;
        return new BoundingBox(nMinX, nMinY, nMinZ, nMaxX, nMaxY, nMaxZ);
    }

    public BoundingBox offset(double dx, double dy, double dz) {
        return new BoundingBox(this.minX + dx, this.minY + dy, this.minZ + dz, this.maxX + dx, this.maxY + dy, this.maxZ + dz);
    }

    /**
     * Shifts this box itself and returns it, so any other holder of the same object sees the move.
     */
    public BoundingBox offsetInPlace(double dx, double dy, double dz) {
        this.minX += dx;
        this.minY += dy;
        this.minZ += dz;
        this.maxX += dx;
        this.maxY += dy;
        this.maxZ += dz;
        return this;
    }

    /**
     * Clips a requested X movement of the other box so it stops at this box's face. The clip only
     * applies when the boxes overlap strictly on Y and Z, and only when other lies fully on the
     * side it moves away from. For example, if this.minX is 5, other.maxX is 3 and offset is 4,
     * the limit is 2 and the method returns 2. Boxes that already overlap on X keep the full
     * offset.
     */
    public double calculateXOffset(BoundingBox other, double offset) {
        if (!(other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ)) {
            return offset;
        }
        if (offset > 0.0 && other.maxX <= this.minX) {
            double limit = this.minX - other.maxX;
            if (limit < offset) {
                offset = limit;
            }
        } else if (offset < 0.0 && other.minX >= this.maxX) {
            double limit = this.maxX - other.minX;
            if (limit > offset) {
                offset = limit;
            }
        }
        return offset;
    }

    /**
     * Same clipping as calculateXOffset, along Y, with overlap required on X and Z.
     */
    public double calculateYOffset(BoundingBox other, double offset) {
        if (!(other.maxX > this.minX && other.minX < this.maxX && other.maxZ > this.minZ && other.minZ < this.maxZ)) {
            return offset;
        }
        if (offset > 0.0 && other.maxY <= this.minY) {
            double limit = this.minY - other.maxY;
            if (limit < offset) {
                offset = limit;
            }
        } else if (offset < 0.0 && other.minY >= this.maxY) {
            double limit = this.maxY - other.minY;
            if (limit > offset) {
                offset = limit;
            }
        }
        return offset;
    }

    /**
     * Same clipping as calculateXOffset, along Z, with overlap required on X and Y.
     */
    public double calculateZOffset(BoundingBox other, double offset) {
        if (!(other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY)) {
            return offset;
        }
        if (offset > 0.0 && other.maxZ <= this.minZ) {
            double limit = this.minZ - other.maxZ;
            if (limit < offset) {
                offset = limit;
            }
        } else if (offset < 0.0 && other.minZ >= this.maxZ) {
            double limit = this.maxZ - other.minZ;
            if (limit > offset) {
                offset = limit;
            }
        }
        return offset;
    }

    /**
     * All comparisons are strict, so boxes that only share a face do not count as intersecting.
     */
    public boolean intersects(BoundingBox other) {
        return other.maxX > this.minX && other.minX < this.maxX ? (other.maxY > this.minY && other.minY < this.maxY ? other.maxZ > this.minZ && other.minZ < this.maxZ : false) : false;
    }

    /**
     * Strict bounds mean a point lying exactly on a face is reported as outside.
     */
    public boolean isVecInside(Vec32 v) {
        return v.xCoord > this.minX && v.xCoord < this.maxX ? (v.yCoord > this.minY && v.yCoord < this.maxY ? v.zCoord > this.minZ && v.zCoord < this.maxZ : false) : false;
    }

    /**
     * Mean of the three side lengths; for example, a 1 by 2 by 3 box gives 2.0.
     */
    public double getAverageEdgeLength() {
        return (this.maxX - this.minX + (this.maxY - this.minY) + (this.maxZ - this.minZ)) / 3.0;
    }

    /**
     * Moves each pair of faces inward by the argument. If that exceeds half the size, the
     * constructor reorders the crossed bounds; for example, X from 0 to 1 contracted by 1 gives X
     * from 0 to 1 again rather than an empty box.
     */
    public BoundingBox contract(double dx, double dy, double dz) {
        double nMinX = this.minX + dx;
        double nMinY = this.minY + dy;
        double nMinZ = this.minZ + dz;
        double nMaxX = this.maxX - dx;
        double nMaxY = this.maxY - dy;
        double nMaxZ = this.maxZ - dz;
        return new BoundingBox(nMinX, nMinY, nMinZ, nMaxX, nMaxY, nMaxZ);
    }

    public static BoundingBox fromCorners(double x1, double y1, double z1, double x2, double y2, double z2) {
        double minX = Math.min(x1, x2);
        double minY = Math.min(y1, y2);
        double minZ = Math.min(z1, z2);
        double maxX = Math.max(x1, x2);
        double maxY = Math.max(y1, y2);
        double maxZ = Math.max(z1, z2);
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Smallest box that encloses both boxes.
     */
    public BoundingBox union(BoundingBox other) {
        double min = Math.min(this.minX, other.minX);
        double min1 = Math.min(this.minY, other.minY);
        double min2 = Math.min(this.minZ, other.minZ);
        double max = Math.max(this.maxX, other.maxX);
        double max1 = Math.max(this.maxY, other.maxY);
        double max2 = Math.max(this.maxZ, other.maxZ);
        return new BoundingBox(min, min1, min2, max, max1, max2);
    }

    /**
     * Intersects the segment with the six face planes, keeps only the points that fall inside that
     * face's rectangle, and returns the one nearest to start along with the face it lies on, or
     * null if none does.
     */
    public Payload rayTrace(Vec32 start, Vec32 end) {
        Vec32 hitMinX = start.intermediateWithXValue(end, this.minX);
        Vec32 hitMaxX = start.intermediateWithXValue(end, this.maxX);
        Vec32 hitMinY = start.intermediateWithYValue(end, this.minY);
        Vec32 hitMaxY = start.intermediateWithYValue(end, this.maxY);
        Vec32 hitMinZ = start.intermediateWithZValue(end, this.minZ);
        Vec32 hitMaxZ = start.intermediateWithZValue(end, this.maxZ);
        // The face test treats a null point as a miss, so planes the segment never reaches drop
        // out here.
        if (!this.isVecInYZ(hitMinX)) {
            hitMinX = null;
        }
        if (!this.isVecInYZ(hitMaxX)) {
            hitMaxX = null;
        }
        if (!this.isVecInXZ(hitMinY)) {
            hitMinY = null;
        }
        if (!this.isVecInXZ(hitMaxY)) {
            hitMaxY = null;
        }
        if (!this.isVecInXY(hitMinZ)) {
            hitMinZ = null;
        }
        if (!this.isVecInXY(hitMaxZ)) {
            hitMaxZ = null;
        }
        Vec32 result = null;
        if (hitMinX != null) {
            result = hitMinX;
        }
        // The strict comparison means that on equal distances the face checked first keeps the
        // result, in the order minX, maxX, minY, maxY, minZ, maxZ.
        if (hitMaxX != null && (result == null || start.squareDistanceTo(hitMaxX) < start.squareDistanceTo(result))) {
            result = hitMaxX;
        }
        if (hitMinY != null && (result == null || start.squareDistanceTo(hitMinY) < start.squareDistanceTo(result))) {
            result = hitMinY;
        }
        if (hitMaxY != null && (result == null || start.squareDistanceTo(hitMaxY) < start.squareDistanceTo(result))) {
            result = hitMaxY;
        }
        if (hitMinZ != null && (result == null || start.squareDistanceTo(hitMinZ) < start.squareDistanceTo(result))) {
            result = hitMinZ;
        }
        if (hitMaxZ != null && (result == null || start.squareDistanceTo(hitMaxZ) < start.squareDistanceTo(result))) {
            result = hitMaxZ;
        }
        if (result == null) {
            return null;
        } else {
            Object o = null;
            Direction dir;
            // The face is recovered by reference identity with the surviving candidates, so the
            // last branch stands for the max Z face.
            if (result == hitMinX) {
                dir = Direction.WEST;
            } else if (result == hitMaxX) {
                dir = Direction.EAST;
            } else if (result == hitMinY) {
                dir = Direction.DOWN;
            } else if (result == hitMaxY) {
                dir = Direction.UP;
            } else if (result == hitMinZ) {
                dir = Direction.NORTH;
            } else {
                dir = Direction.SOUTH;
            }
            return new Payload(result, dir);
        }
    }

    /**
     * Inclusive bounds here, unlike isVecInside, so a hit on a face's edge still counts.
     */
    private boolean isVecInYZ(Vec32 v) {
        return v == null ? false : v.yCoord >= this.minY && v.yCoord <= this.maxY && v.zCoord >= this.minZ && v.zCoord <= this.maxZ;
    }

    private boolean isVecInXZ(Vec32 v) {
        return v == null ? false : v.xCoord >= this.minX && v.xCoord <= this.maxX && v.zCoord >= this.minZ && v.zCoord <= this.maxZ;
    }

    private boolean isVecInXY(Vec32 v) {
        return v == null ? false : v.xCoord >= this.minX && v.xCoord <= this.maxX && v.yCoord >= this.minY && v.yCoord <= this.maxY;
    }

    @Override
    public String toString() {
        // Joins the six bounds between decoded literal pieces, in the order minX, minY, minZ,
        // maxX, maxY, maxZ.
        return StringDecoder.decode("ZWI0MWI3ZDJlYzc4MTUxYjY4YTBhZGUyMTczZDg2YzQ0SOSC") + this.minX + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.minY + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.minZ + StringDecoder.decode("NjA0NDExYjlmYjVhYjdkNTRhODA3OGY4YzAxMjIyYmIzYzEySOSC") + this.maxX + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.maxY + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.maxZ + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC");
    }
}
