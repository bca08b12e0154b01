/*
 * Computes smooth per-vertex shade and packed tint values for one face of a block cell by sampling
 * the cells around that face. renderSmoothFace reads four side neighbours, up to four diagonal
 * cells and a center cell through BlockAccessor and Box, and averages them into four vertex
 * values. For partial faces it then mixes those values with weights built from boundsFactors.
 * Results are stored in cornerWeights and cornerIndices in slots chosen by VertexOrder, so an
 * instance holds only the last face computed and callers must read both arrays before the next
 * call.
 */
package unnamed;

import java.util.BitSet;

public class SmoothLightingRenderer {
    /**
     * Per-vertex shade results of the last renderSmoothFace call, in slots chosen by VertexOrder
     * for the face direction; every call overwrites all four entries.
     */
    final float[] cornerWeights = new float[4];
    /**
     * Per-vertex packed tint results of the last call, using the same slots as cornerWeights; each
     * value holds two 8-bit fields at bits 16-23 and 0-7.
     */
    final int[] cornerIndices = new int[4];

    private static final String tag = "CL_00002515";

    public SmoothLightingRenderer(BlockSmoothRenderer renderer) {}

    public SmoothLightingRenderer() {}

    /**
     * Bit 0 of boundsFlags moves all sampling to the cell in front of pos; bit 1, together with
     * FaceCorners.useWeights, selects the weighted path. In that path boundsFactors must have an
     * entry for every index the FaceCorners tables name.
     */
    public void renderSmoothFace(BlockAccessor blockAccess, Box box, Vec3 pos, Direction direction, float[] boundsFactors, BitSet boundsFlags) {
        Vec3 samplePos = boundsFlags.get(0) ? pos.offset(direction) : pos;
        FaceCorners enumneighborinfo = FaceCorners.forDirection(direction);
        // Later code pairs sides 1 and 2 with sides 3 and 4, so each of the four combinations
        // forms one corner of the face.
        Vec3 blockpos1 = samplePos.offset(enumneighborinfo.offsets[0]);
        Vec3 blockpos2 = samplePos.offset(enumneighborinfo.offsets[1]);
        Vec3 blockpos3 = samplePos.offset(enumneighborinfo.offsets[2]);
        Vec3 blockpos4 = samplePos.offset(enumneighborinfo.offsets[3]);
        int tint_index_1 = box.getDefaultColorIndex(blockAccess, blockpos1);
        int tint_index_2 = box.getDefaultColorIndex(blockAccess, blockpos2);
        int tint_index_3 = box.getDefaultColorIndex(blockAccess, blockpos3);
        int tint_index_4 = box.getDefaultColorIndex(blockAccess, blockpos4);
        float shade1 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos1).getBlock().getLight());
        float shade2 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos2).getBlock().getLight());
        float shade3 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos3).getBlock().getLight());
        float shade4 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos4).getBlock().getLight());
        // Solidity is tested on the cell one step further along the face direction from each side
        // neighbour, not on the neighbour itself.
        boolean solid1 = blockAccess.getTile(blockpos1.offset(direction)).getBlock().isSolid();
        boolean solid2 = blockAccess.getTile(blockpos2.offset(direction)).getBlock().isSolid();
        boolean solid3 = blockAccess.getTile(blockpos3.offset(direction)).getBlock().isSolid();
        boolean solid4 = blockAccess.getTile(blockpos4.offset(direction)).getBlock().isSolid();
        float cornerShade1;
        int cornerTint1;
        // If neither forward cell of sides 1 and 3 is solid, the corner reuses side 1's shade and
        // tint instead of reading the diagonal cell. Otherwise it reads the cell at side 1 plus
        // offset 2.
        if (!solid3 && !solid1) {
            cornerShade1 = shade1;
            cornerTint1 = tint_index_1;
        } else {
            Vec3 blockpos5 = blockpos1.offset(enumneighborinfo.offsets[2]);
            cornerShade1 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos5).getBlock().getLight());
            cornerTint1 = box.getDefaultColorIndex(blockAccess, blockpos5);
        }

        float cornerShade2;
        int cornerTint2;
        // Same rule for sides 1 and 4, reading the diagonal at side 1 plus offset 3.
        if (!solid4 && !solid1) {
            cornerShade2 = shade1;
            cornerTint2 = tint_index_1;
        } else {
            Vec3 blockpos7 = blockpos1.offset(enumneighborinfo.offsets[3]);
            cornerShade2 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos7).getBlock().getLight());
            cornerTint2 = box.getDefaultColorIndex(blockAccess, blockpos7);
        }

        float cornerShade3;
        int cornerTint3;
        // Same rule for sides 2 and 3, falling back to side 2's values.
        if (!solid3 && !solid2) {
            cornerShade3 = shade2;
            cornerTint3 = tint_index_2;
        } else {
            Vec3 blockpos9 = blockpos2.offset(enumneighborinfo.offsets[2]);
            cornerShade3 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos9).getBlock().getLight());
            cornerTint3 = box.getDefaultColorIndex(blockAccess, blockpos9);
        }

        float cornerShade4;
        int cornerTint4;
        // Same rule for sides 2 and 4, reading the diagonal at side 2 plus offset 3.
        if (!solid4 && !solid2) {
            cornerShade4 = shade2;
            cornerTint4 = tint_index_2;
        } else {
            Vec3 blockpos6 = blockpos2.offset(enumneighborinfo.offsets[3]);
            cornerShade4 = BlockSmoothRenderer.resolveShadeFallback(blockAccess.getTile(blockpos6).getBlock().getLight());
            cornerTint4 = box.getDefaultColorIndex(blockAccess, blockpos6);
        }

        int centerTint = box.getDefaultColorIndex(blockAccess, pos);
        // The center tint comes from the cell in front of pos when sampling is shifted or when
        // that front cell is not opaque; otherwise it comes from pos itself.
        if (boundsFlags.get(0) || !blockAccess.getTile(pos.offset(direction)).getBlock().isOpaque()) {
            centerTint = box.getDefaultColorIndex(blockAccess, pos.offset(direction));
        }

        // samplePos equals pos when bit 0 is clear, so both branches read the light of samplePos.
        float centerShade = BlockSmoothRenderer.resolveShadeFallback(boundsFlags.get(0)
                ? blockAccess.getTile(samplePos).getBlock().getLight()
                : blockAccess.getTile(pos).getBlock().getLight());
        // VertexOrder maps the four computed vertices to output slots for this direction, so each
        // result lands on the vertex that slot stands for.
        VertexOrder vertexOrder = VertexOrder.forDirection(direction);
        // Faces that are not full cubes interpolate the corner values by their bounds
        if (boundsFlags.get(1) && enumneighborinfo.useWeights) {
            // Each vertex shade is the mean of two adjacent side shades, the corner between them
            // and the center; for example 1.0, 1.0, 0.6 and 0.2 give 2.8 * 0.25 = 0.7.
            float vertexShade1 = (shade4 + shade1 + cornerShade2 + centerShade) * 0.25F;
            float vertexShade2 = (shade3 + shade1 + cornerShade1 + centerShade) * 0.25F;
            float vertexShade3 = (shade3 + shade2 + cornerShade3 + centerShade) * 0.25F;
            float vertexShade4 = (shade4 + shade2 + cornerShade4 + centerShade) * 0.25F;
            // Each weight is the product of two boundsFactors entries chosen by a FaceCorners
            // table. The A, diagonals, B and C tables supply the four weights for the first,
            // second, third and fourth output slot in turn.
            float weightA1 = boundsFactors[enumneighborinfo.cornerNeighborsA[0].index] * boundsFactors[enumneighborinfo.cornerNeighborsA[1].index];
            float weightA2 = boundsFactors[enumneighborinfo.cornerNeighborsA[2].index] * boundsFactors[enumneighborinfo.cornerNeighborsA[3].index];
            float weightA3 = boundsFactors[enumneighborinfo.cornerNeighborsA[4].index] * boundsFactors[enumneighborinfo.cornerNeighborsA[5].index];
            float weightA4 = boundsFactors[enumneighborinfo.cornerNeighborsA[6].index] * boundsFactors[enumneighborinfo.cornerNeighborsA[7].index];
            float weightB1 = boundsFactors[enumneighborinfo.diagonals[0].index] * boundsFactors[enumneighborinfo.diagonals[1].index];
            float weightB2 = boundsFactors[enumneighborinfo.diagonals[2].index] * boundsFactors[enumneighborinfo.diagonals[3].index];
            float weightB3 = boundsFactors[enumneighborinfo.diagonals[4].index] * boundsFactors[enumneighborinfo.diagonals[5].index];
            float weightB4 = boundsFactors[enumneighborinfo.diagonals[6].index] * boundsFactors[enumneighborinfo.diagonals[7].index];
            float weightC1 = boundsFactors[enumneighborinfo.cornerNeighborsB[0].index] * boundsFactors[enumneighborinfo.cornerNeighborsB[1].index];
            float weightC2 = boundsFactors[enumneighborinfo.cornerNeighborsB[2].index] * boundsFactors[enumneighborinfo.cornerNeighborsB[3].index];
            float weightC3 = boundsFactors[enumneighborinfo.cornerNeighborsB[4].index] * boundsFactors[enumneighborinfo.cornerNeighborsB[5].index];
            float weightC4 = boundsFactors[enumneighborinfo.cornerNeighborsB[6].index] * boundsFactors[enumneighborinfo.cornerNeighborsB[7].index];
            float weightD1 = boundsFactors[enumneighborinfo.cornerNeighborsC[0].index] * boundsFactors[enumneighborinfo.cornerNeighborsC[1].index];
            float weightD2 = boundsFactors[enumneighborinfo.cornerNeighborsC[2].index] * boundsFactors[enumneighborinfo.cornerNeighborsC[3].index];
            float weightD3 = boundsFactors[enumneighborinfo.cornerNeighborsC[4].index] * boundsFactors[enumneighborinfo.cornerNeighborsC[5].index];
            float weightD4 = boundsFactors[enumneighborinfo.cornerNeighborsC[6].index] * boundsFactors[enumneighborinfo.cornerNeighborsC[7].index];
            // Each output shade is a weighted sum of the four vertex shades. It stays within their
            // range only when its four weights are non-negative and add up to one.
            this.cornerWeights[vertexOrder.first] = vertexShade1 * weightA1 + vertexShade2 * weightA2 + vertexShade3 * weightA3 + vertexShade4 * weightA4;
            this.cornerWeights[vertexOrder.second] = vertexShade1 * weightB1 + vertexShade2 * weightB2 + vertexShade3 * weightB3 + vertexShade4 * weightB4;
            this.cornerWeights[vertexOrder.third] = vertexShade1 * weightC1 + vertexShade2 * weightC2 + vertexShade3 * weightC3 + vertexShade4 * weightC4;
            this.cornerWeights[vertexOrder.fourth] = vertexShade1 * weightD1 + vertexShade2 * weightD2 + vertexShade3 * weightD3 + vertexShade4 * weightD4;
            // Vertex tints use the same grouping of sides, corner and center as the vertex shades,
            // averaged field by field.
            int vertexTint1 = this.averageColor(tint_index_4, tint_index_1, cornerTint2, centerTint);
            int vertexTint2 = this.averageColor(tint_index_3, tint_index_1, cornerTint1, centerTint);
            int vertexTint3 = this.averageColor(tint_index_3, tint_index_2, cornerTint3, centerTint);
            int vertexTint4 = this.averageColor(tint_index_4, tint_index_2, cornerTint4, centerTint);
            // Tints are blended with the same weight sets as the shades, so shade and tint
            // interpolate alike at each slot.
            this.cornerIndices[vertexOrder.first] = this.blendWeightedColor(vertexTint1, vertexTint2, vertexTint3, vertexTint4, weightA1, weightA2, weightA3, weightA4);
            this.cornerIndices[vertexOrder.second] = this.blendWeightedColor(vertexTint1, vertexTint2, vertexTint3, vertexTint4, weightB1, weightB2, weightB3, weightB4);
            this.cornerIndices[vertexOrder.third] = this.blendWeightedColor(vertexTint1, vertexTint2, vertexTint3, vertexTint4, weightC1, weightC2, weightC3, weightC4);
            this.cornerIndices[vertexOrder.fourth] = this.blendWeightedColor(vertexTint1, vertexTint2, vertexTint3, vertexTint4, weightD1, weightD2, weightD3, weightD4);
        } else {
            // Full faces, or faces whose FaceCorners disables weights, store the four vertex
            // averages directly.
            float vertexShade1 = (shade4 + shade1 + cornerShade2 + centerShade) * 0.25F;
            float vertexShade2 = (shade3 + shade1 + cornerShade1 + centerShade) * 0.25F;
            float vertexShade3 = (shade3 + shade2 + cornerShade3 + centerShade) * 0.25F;
            float vertexShade4 = (shade4 + shade2 + cornerShade4 + centerShade) * 0.25F;
            this.cornerIndices[vertexOrder.first] = this.averageColor(tint_index_4, tint_index_1, cornerTint2, centerTint);
            this.cornerIndices[vertexOrder.second] = this.averageColor(tint_index_3, tint_index_1, cornerTint1, centerTint);
            this.cornerIndices[vertexOrder.third] = this.averageColor(tint_index_3, tint_index_2, cornerTint3, centerTint);
            this.cornerIndices[vertexOrder.fourth] = this.averageColor(tint_index_4, tint_index_2, cornerTint4, centerTint);
            this.cornerWeights[vertexOrder.first] = vertexShade1;
            this.cornerWeights[vertexOrder.second] = vertexShade2;
            this.cornerWeights[vertexOrder.third] = vertexShade3;
            this.cornerWeights[vertexOrder.fourth] = vertexShade4;
        }

    }

    // Averages four packed values; zero entries fall back to the center value
    private int averageColor(int corner1, int corner2, int corner3, int center) {
        // A zero entry counts as missing and is replaced by center. A zero center is kept as is
        // and lowers the average.
        if (corner1 == 0) {
            corner1 = center;
        }

        if (corner2 == 0) {
            corner2 = center;
        }

        if (corner3 == 0) {
            corner3 = center;
        }

        // By precedence the four values are summed, then shifted right by two, then masked to bits
        // 0-7 and 16-23. Each field sums to at most 1020, which fits in ten bits, so after the
        // shift each field holds its floored average. The mask drops the bits that shift down out
        // of the high field. For example, low fields 10, 20, 30 and 40 sum to 100, and 100 >> 2 =
        // 25.
        return corner1 + corner2 + corner3 + center >> 2 & 16711935;
    }

    /**
     * Mixes each 8-bit field separately. The float sum is truncated toward zero and only its low 8
     * bits are kept; for example, fields 100, 100, 200 and 200 with weights of 0.25 each give 150.
     */
    private int blendWeightedColor(int color1, int color2, int color3, int color4, float weight1, float weight2, float weight3, float weight4) {
        int i = (int)((float)(color1 >> 16 & 255) * weight1 + (float)(color2 >> 16 & 255) * weight2 + (float)(color3 >> 16 & 255) * weight3 + (float)(color4 >> 16 & 255) * weight4) & 255;
        int j = (int)((float)(color1 & 255) * weight1 + (float)(color2 & 255) * weight2 + (float)(color3 & 255) * weight3 + (float)(color4 & 255) * weight4) & 255;
        // Puts the high field back at bits 16-23 and the low field at bits 0-7, matching the
        // layout averageColor produces.
        return i << 16 | j;
    }
}
