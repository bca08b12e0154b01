package unnamed;

import javax.vecmath.Vector3f;

/**
 * Bakes one cuboid face into a quad: the four vertex positions, their
 * shade colors and their texture coordinates.
 */
public class FaceQuadBuilder {

    /**
     * How much to stretch a face turned 22.5° so it still covers the
     * block after tilting (within 1 + this).
     */
    private static final double SCALE_22_5_DEG = 1.0 / Math.cos(Math.PI / 8) - 1;

    /**
     * How much to stretch a face turned 45° so it still covers the
     * block after tilting (within 1 + this).
     */
    private static final double SCALE_45_DEG = 1.0 / Math.cos(Math.PI / 4) - 1;

    private static final String MAPPING_ID = "CL_00002490";

    /**
     * Build the quad for {@code spec} from the box bounds
     * {@code (min, max)}.
     *
     * @param facing The part rotation, or {@code null} for none.
     */
    public IndexedValue bakeQuad(Vector3f min,
                                 Vector3f max,
                                 ComponentSpec spec,
                                 CacheEntry sprite,
                                 Direction perpendicularFace,
                                 LightMode light,
                                 RenderConfig facing,
                                 boolean outdoor,
                                 boolean blended) {
        int[] d = bakeVertices(spec, sprite, perpendicularFace,
                computeCornerWeights(min, max), light, facing, outdoor, blended);
        // The facing comes from the baked positions, after any rotation, not from
        // perpendicularFace.
        Direction face = findFacing(d);

        // This has to run after findFacing, because the UV projection depends on the final facing.
        if (outdoor) {
            // Recompute the UVs from the final vertex positions.
            bakeFaceVertices(d, face, spec.uvValues, sprite);
        }

        // Without a part rotation, snap the corners to the face's bounding box.
        if (facing == null) {
            // Snapping moves each corner onto the axis-aligned bounding box, so it runs only when
            // no part rotation was applied.
            clampFaceUvs(d, face);
        }
        return new IndexedValue(d, spec.extraData, face, sprite);
    }

    /** Lay out the four vertices of one quad. */
    private int[] bakeVertices(ComponentSpec component,
                               CacheEntry sprite,
                               Direction perpendicularFace,
                               float[] weights,
                               LightMode mode,
                               RenderConfig config,
                               boolean outdoor,
                               boolean blended) {
        // Four vertices of 7 ints each. Per vertex: x, y, z float bits at 0..2, ARGB at 3, u at 4,
        // v at 5. Slot 6 is never written here and stays 0.
        int[] out = new int[28];
        for (int vertex = 0; vertex < 4; vertex++) {
            bakeVertex(out, vertex, perpendicularFace, component, weights,
                    sprite, mode, config, outdoor, blended);
        }

        return out;
    }

    /**
     * The face shade of a direction, packed as an opaque grey ARGB color.
     */
    private int toGrayArgb(Direction direction) {
        // Shade 0.8 gives 204, packed as 0xFFCCCCCC.
        int channel = MathUtil.clamp((int) (shadeFor(direction) * 255.0F), 0, 255);
        return 0xFF000000 | (channel << 16) | (channel << 8) | channel;
    }

    /**
     * Directions without a case, such as EAST, fall to the default and get full brightness 1.0.
     */
    private float shadeFor(Direction direction) {
        switch (direction) {
            case DOWN:
                return 0.5F;
            default:
            case UP:
                return 1.0F;
            case NORTH:
            case SOUTH:
                return 0.8F;
            case NORTH_EAST:
            case SOUTH_EAST:
                return 0.6F;
        }
    }

    /** The box bounds divided by 16, indexed by {@link BoundsIndex}. */
    private float[] computeCornerWeights(Vector3f min, Vector3f max) {
        // The array is sized by Direction's count, so that count must cover every BoundsIndex
        // value.
        float[] uvWeights = new float[Direction.values().length];
        // Dividing by 16 turns 0..16 units into 0..1. For example, a max.x of 16 gives 1.0.
        uvWeights[BoundsIndex.MIN_X] = min.x / 16.0F;
        uvWeights[BoundsIndex.MIN_Y] = min.y / 16.0F;
        uvWeights[BoundsIndex.MIN_Z] = min.z / 16.0F;
        uvWeights[BoundsIndex.MAX_X] = max.x / 16.0F;
        uvWeights[BoundsIndex.MAX_Y] = max.y / 16.0F;
        uvWeights[BoundsIndex.MAX_Z] = max.z / 16.0F;
        return uvWeights;
    }

    /** Compute one vertex and write it into the slot it is rotated to. */
    private void bakeVertex(int[] out,
                            int vertex,
                            Direction perpendicularFace,
                            ComponentSpec component,
                            float[] uvWeights,
                            CacheEntry sprite,
                            LightMode mode,
                            RenderConfig config,
                            boolean outdoor,
                            boolean blended) {

        Direction lightSource = mode.resolve(perpendicularFace);
        // -1 is 0xFFFFFFFF, opaque white, used when not blended.
        int meditate = blended ? toGrayArgb(lightSource) : -1;

        IndexRange2 faceCcw = FaceCornerTable.of(perpendicularFace).get(vertex);
        Vector3 b = new Vector3(uvWeights[faceCcw.firstValue], uvWeights[faceCcw.secondValue], uvWeights[faceCcw.thirdValue]);
        applyFaceColor(b, config);

        int rotatedVertex = mixLight(b, perpendicularFace, vertex, mode, outdoor);
        // The position goes into the slot mixLight returned, but the UV is looked up by the
        // original vertex index, so a vertex moved to another slot keeps its own texture corner.
        writeVertex(out, rotatedVertex, vertex, b, meditate, sprite, component.uvValues);
    }

    /** Write one vertex's position, color, and texture u and v. */
    private void writeVertex(int[] out,
                             int vertex,
                             int faceCcw,
                             Vector3 color,
                             int grayArgb,
                             CacheEntry sprite,
                             RotatedValues uv) {
        // The stride must match findFacing and the clamp methods. For example, vertex 2 starts at
        // 14, which is where findFacing reads its third corner.
        int base = vertex * 7;
        out[base] = Float.floatToRawIntBits((float) color.x);
        out[base + 1] = Float.floatToRawIntBits((float) color.y);
        out[base + 2] = Float.floatToRawIntBits((float) color.z);
        out[base + 3] = grayArgb;
        out[base + 4] = Float.floatToRawIntBits(sprite.mapU(uv.getValue(faceCcw)));
        out[base + 4 + 1] = Float.floatToRawIntBits(sprite.mapV(uv.getU(faceCcw)));
    }

    /**
     * Rotate a corner's position around the part rotation's origin and
     * rescale it if asked, when a part rotation is given.
     */
    private void applyFaceColor(Vector3 color, RenderConfig angle) {
        if (angle == null) {
            return;
        }

        final double degToRad = 0.017453292519943295;
        Matrix4 rotation = identityMatrix();
        Vector3 total = new Vector3(0, 0, 0);

        switch (angle.facing) {
            case UP:
                rotation.multiply(rotationMatrix(new Rotation(1, 0, 0, angle.angle * degToRad)));
                total.set(0, 1, 1);
                break;
            case EAST:
                rotation.multiply(rotationMatrix(new Rotation(0, 1, 0, angle.angle * degToRad)));
                total.set(1, 0, 1);
                break;
            case SOUTH:
                rotation.multiply(rotationMatrix(new Rotation(0, 0, 1, angle.angle * degToRad)));
                total.set(1, 1, 0);
                break;

            default:
                // Do nothing
        }

        if (angle.rescale) {
            // This is an exact float comparison, so only ±22.5 gets the smaller stretch. Every
            // other angle, including 0, gets the 45° one.
            if (Math.abs(angle.angle) == 22.5F) {
                total.scale(SCALE_22_5_DEG);
            } else {
                total.scale(SCALE_45_DEG);
            }

            // total is 0 on the rotation axis and 1 on the others. After scaling and adding 1, the
            // axis keeps 1 and the others become 1/cos. That gives about 1.414 at 45° and about
            // 1.082 at 22.5°. An unmatched facing leaves total at 0, so it ends as (1, 1, 1) with
            // no rotation.
            total.add(new Vector3(1, 1, 1));
        } else {
            total.set(new Vector3(1, 1, 1));
        }

        // The corner is rotated and scaled about the part rotation's bounds, not about the block
        // center.
        multiplyColor(color, new Vector3(angle.bounds), rotation, total);
    }

    /**
     * Rotate a corner around the block center by the light mode's
     * transform and return the vertex slot it ends up in.
     *
     * @param color The corner position, changed in place.
     * @param facing The direction the face points.
     * @return The index the vertex is stored at.
     */
    public int mixLight(Vector3 color,
                        Direction facing,
                        int grayArgb,
                        LightMode mode,
                        boolean blended) {

        // FLAT leaves the position untouched and keeps the vertex in its own slot.
        if (mode == LightMode.FLAT) {
            return grayArgb;
        }

        // The light mode's transform pivots about the block center and applies no extra scaling.
        Vector3 baseColor = new Vector3(0.5, 0.5, 0.5);
        Matrix4 scale = mode.transform();
        Vector3 averageColor = new Vector3(1.0, 1.0, 1.0);
        multiplyColor(color, baseColor, scale, averageColor);

        return mode.colorFor(facing, grayArgb);
    }

    private void multiplyColor(Vector3 color, Vector3 baseColor, Matrix4 matrix, Vector3 average) {
        // Move the point so that baseColor is the origin
        color.sub(baseColor);

        // Apply the matrix
        matrix.transform(color);

        // Scale on each axis
        color.x *= average.x;
        color.y *= average.y;
        color.z *= average.z;

        // Move back
        color.add(baseColor);
    }

    private Matrix4 rotationMatrix(Rotation rotation) {
        Matrix4 matrix = identityMatrix();
        matrix.rotate(rotation);
        return matrix;
    }

    private Matrix4 identityMatrix() {
        Matrix4 matrix = new Matrix4();
        matrix.setIdentity();
        return matrix;
    }

    /**
     * Work out which direction a face points, by taking the cross
     * product of two of its edges and snapping the result to the
     * nearest axis direction.
     *
     * @param d The interleaved vertex data of the face.
     * @return The facing of that face.
     */
    public static Direction findFacing(int[] d) {
        // Only the first three vertices are read, at offsets 0, 7 and 14.
        Vector3f corner0 = new Vector3f(Float.intBitsToFloat(d[0]), Float.intBitsToFloat(d[1]), Float.intBitsToFloat(d[2]));
        Vector3f corner1 = new Vector3f(Float.intBitsToFloat(d[7]), Float.intBitsToFloat(d[8]), Float.intBitsToFloat(d[9]));
        Vector3f corner2 = new Vector3f(Float.intBitsToFloat(d[14]), Float.intBitsToFloat(d[15]), Float.intBitsToFloat(d[16]));

        Vector3f edge1 = new Vector3f();
        Vector3f edge2 = new Vector3f();
        Vector3f cross = new Vector3f();

        edge1.subtract(corner0, corner1);
        edge2.subtract(corner2, corner1);

        // The operand order fixes the sign of the normal. Swapping edge1 and edge2 would report
        // the opposite direction.
        cross.cross(edge2, edge1);
        cross.normalize();

        Direction best = null;
        // A direction wins only if its dot with the unit normal exceeds 0.719. A face tilted away
        // from every axis matches none of them.
        float faceFacing = 0.719F;

        for (Direction direction : Direction.values()) {
            BlockPos2 vec = direction.getNormal();
            float dot = cross.dot(new Vector3f(vec.getX(), vec.getY(), vec.getZ()));
            if (dot >= 0.0F && dot > faceFacing) {
                faceFacing = dot;
                best = direction;
            }
        }

        // When no direction passes the threshold, the result falls back to UP.
        if (best == null) { return Direction.UP; }
        return best;
    }

    /**
     * Recompute each vertex's UV from its position on the face.
     */
    public void bakeFaceVertices(int[] d, Direction facing, RotatedValues uv, CacheEntry icon) {
        for (int vertex = 0; vertex < 4; vertex++) {
            clampVertexUv(vertex, d, facing, uv, icon);
        }
    }

    private void clampFaceUvs(int[] d, Direction facing) {
        // d is overwritten inside the loop while later iterations still need the original
        // positions and UVs, so they are read from this copy.
        int[] copy = new int[d.length];
        System.arraycopy(d, 0, copy, 0, d.length);
        // Find the bound box

        float[] bounds = new float[Direction.values().length];
        // The ±999 starting bounds assume every coordinate lies strictly between -999 and 999.
        bounds[BoundsIndex.MIN_X] = 999f;
        bounds[BoundsIndex.MIN_Y] = 999f;
        bounds[BoundsIndex.MIN_Z] = 999f;
        bounds[BoundsIndex.MAX_X] = -999f;
        bounds[BoundsIndex.MAX_Y] = -999f;
        bounds[BoundsIndex.MAX_Z] = -999f;

        for (int i = 0; i < 4; i++) {
            int index = i * 7;
            float x = Float.intBitsToFloat(copy[index]);
            float y = Float.intBitsToFloat(copy[index + 1]);
            float z = Float.intBitsToFloat(copy[index + 2]);

            // Adjust bounds:
            if (x < bounds[BoundsIndex.MIN_X]) {
                bounds[BoundsIndex.MIN_X] = x;
            }

            if (y < bounds[BoundsIndex.MIN_Y]) {
                bounds[BoundsIndex.MIN_Y] = y;
            }

            if (z < bounds[BoundsIndex.MIN_Z]) {
                bounds[BoundsIndex.MIN_Z] = z;
            }

            if (x > bounds[BoundsIndex.MAX_X]) {
                bounds[BoundsIndex.MAX_X] = x;
            }

            if (y > bounds[BoundsIndex.MAX_Y]) {
                bounds[BoundsIndex.MAX_Y] = y;
            }

            if (z > bounds[BoundsIndex.MAX_Z]) {
                bounds[BoundsIndex.MAX_Z] = z;
            }
        }

        // This is the same per-face corner table bakeVertex uses, so snapped corners keep the same
        // order.
        FaceCornerTable correspondence = FaceCornerTable.of(facing);

        for (int i = 0; i < 4; i++) {
            // 7 ints per vertex
            int index = i * 7;
            IndexRange2 crr = correspondence.get(i);
            float usedX = bounds[crr.firstValue];
            float usedY = bounds[crr.secondValue];
            float usedZ = bounds[crr.thirdValue];

            // Write the snapped position

            d[index] = Float.floatToRawIntBits(usedX);
            d[index + 1] = Float.floatToRawIntBits(usedY);
            d[index + 2] = Float.floatToRawIntBits(usedZ);

            // Find the original vertex at this position

            for (int j = 0; j < 4; j++) {
                int jIndex = j * 7;
                float compX = Float.intBitsToFloat(copy[jIndex]);
                float compY = Float.intBitsToFloat(copy[jIndex + 1]);
                float compZ = Float.intBitsToFloat(copy[jIndex + 2]);

                // If this points to the same position, then copy its UV

                if (MathUtil.nearlyEqual(usedX, compX) && MathUtil.nearlyEqual(usedY, compY)
                        && MathUtil.nearlyEqual(usedZ, compZ)) {
                    // If no original vertex sits at the snapped position, the UV in d is left as
                    // it was. If several match, the last one wins.
                    d[index + 4] = copy[jIndex + 4];
                    d[index + 4 + 1] = copy[jIndex + 4 + 1];
                }
            }
        }
    }

    private void clampVertexUv(int vertex, int[] d, Direction perpendicularSide, RotatedValues uv, CacheEntry icon) {
        int vertexIndex = vertex * 7;

        float x = Float.intBitsToFloat(d[vertexIndex]);
        float y = Float.intBitsToFloat(d[vertexIndex + 1]);
        float z = Float.intBitsToFloat(d[vertexIndex + 2]);

        // Coordinates outside [-0.1, 1.1) are wrapped into [0, 1). For example, 1.25 becomes 0.25
        // and -0.5 becomes 0.5, while 1.05 stays as it is.
        if (x < -0.1f || x >= 1.1f) {
            x -= MathUtil.floor(x);
        }

        if (y < -0.1f || y >= 1.1f) {
            y -= MathUtil.floor(y);
        }

        if (z < -0.1f || z >= 1.1f) {
            z -= MathUtil.floor(z);
        }

        float u = 0;
        float v = 0;

        // u and v are in 0..16 texel units before mapU and mapV. Directions without a case leave
        // both at 0.
        switch (perpendicularSide) {
            case DOWN:
                u = x * 16;
                v = (1 - z) * 16;
                break;

            case UP:
                u = x * 16;
                v = z * 16;
                break;

            case NORTH:
                u = (1 - x) * 16;
                v = (1 - y) * 16;
                break;

            case SOUTH:
                u = x * 16;
                v = (1 - y) * 16;
                break;

            case NORTH_EAST:
                u = z * 16;
                v = (1 - y) * 16;
                break;

            case SOUTH_EAST:
                u = (1 - z) * 16;
                v = (1 - y) * 16;
                break;

            default:
                break;
        }

        // The position is read from this vertex's own slot, but the UV goes to the slot
        // uv.getIndex gives for it.
        int finalIndex = uv.getIndex(vertex) * 7;
        d[finalIndex + 4] = Float.floatToRawIntBits(icon.mapU(u));
        d[finalIndex + 4 + 1] = Float.floatToRawIntBits(icon.mapV(v));
    }
}
