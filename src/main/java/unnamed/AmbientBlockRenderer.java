/*
 * Renders one block of a GrowingPlantBlock as a sloped top surface, a bottom quad and up to four
 * side walls into a VertexBufferWriter. The four sprites are fetched once from the block atlas and
 * sorted into two pairs, and the block's material picks which pair a render call uses. renderBlock
 * first works out which faces are visible and returns false if none are. Otherwise it takes the
 * four corner heights from getCorner, which samples neighbouring tiles, and those heights shape
 * both the top quad and the tops of the side walls.
 */
package unnamed;

public class AmbientBlockRenderer {

    /**
     * Index 0 is used for the top when it has no flow angle and for the bottom quad, and index 1
     * for the rotated top and the side walls; baseSprites has the same layout.
     */
    private CacheEntry[] overlaySprites = new CacheEntry[2];
    private CacheEntry[] baseSprites = new CacheEntry[2];
    private static final String CLASS_ID = "CL_00002519";

    public AmbientBlockRenderer() {
        // initSprites is protected and runs from this constructor, so an override runs before any
        // subclass fields are initialised.
        this.initSprites();
    }

    protected void initSprites() {
        TextureAtlas atlas = Client.getManager().getBlockAtlas();
        this.overlaySprites[0] = atlas.getOrLoadSprite(StringDecoder.decode("ZWM4ODJiOGE5NjkxNmEzMTE3NDFjOTE4MzNkMTcwZjQzY2FjSOSC"));
        this.overlaySprites[1] = atlas.getOrLoadSprite(StringDecoder.decode("ZTc1M2JjNzViOTlmZDE0MmI1YTM5MzQ4MDM0MGRjMTcySOSC"));
        this.baseSprites[0] = atlas.getOrLoadSprite(StringDecoder.decode("MTdkMzYxYWI0NzRjMjFhMzNhNmQ5ZGQ0MjJlYThjNzlmNDcyZDgyYzM0SOSC"));
        this.baseSprites[1] = atlas.getOrLoadSprite(StringDecoder.decode("OWY5NDVlMWNhZWI2Y2ZmOGI3NmIwMGViMjBjMTkyZDUzNWE2MzYxYTk4SOSC"));
    }

    public boolean renderBlock(BlockAccessor level, KeyedStore state, Vec3 pos, VertexBufferWriter buffer) {
        // The cast fails with ClassCastException if the state holds any other block type.
        GrowingPlantBlock block = (GrowingPlantBlock) state.getBlock();
        block.updateAt(level, pos);
        CacheEntry[] sprites = (block.getMaterial() == FlagSet2.EMPTY) ? this.overlaySprites : this.baseSprites;
        int color = Lighting.getColor(block, level, pos);
        // Each channel is taken from the packed RGB value, e.g. 0xFF8040 gives r = 1.0, g =
        // 128/255 ≈ 0.502 and b = 64/255 ≈ 0.251.
        float r = (float)(color >> 16 & 0xFF) / 255.0F;
        float g = (float)(color >> 8 & 0xFF) / 255.0F;
        float b = (float)(color & 0xFF) / 255.0F;
        boolean drawTop = block.shouldRenderFace(level, pos.getOpacity(), Direction.UP);
        boolean drawSide = block.shouldRenderFace(level, pos.getLight(), Direction.DOWN);
        // Entries 0 to 3 of the returned array are overwritten below, so only its length and any
        // later entries come from Connections.
        boolean[] drawFaces = Connections.getFaces(level, state, pos).getVisibleFaces();
        drawFaces[0] = block.shouldRenderFace(level, pos.getFaceX(), Direction.WEST);
        drawFaces[1] = block.shouldRenderFace(level, pos.getFaceY(), Direction.EAST);
        drawFaces[2] = block.shouldRenderFace(level, pos.getFaceZ(), Direction.NORTH);
        drawFaces[3] = block.shouldRenderFace(level, pos.getFaceW(), Direction.SOUTH);
        // With no visible face, no vertex is written and the caller is told nothing was drawn.
        if (!drawTop && !drawSide && !drawFaces[0] && !drawFaces[1] && !drawFaces[2] && !drawFaces[3]) {
            return false;
        } else {
            boolean rendered = false;
            float half = 0.5F;
            float full = 1.0F;
            float shadeNS = 0.8F;
            float shadeEW = 0.6F;
            FlagSet2 material = block.getMaterial();
            // getCorner averages the tile and its -x and -z neighbours, so calling it at pos gives
            // the corner at (bx, bz); the vertices below put v01 at z+1, v10 at x+1 and v11 at
            // both.
            float v00 = getCorner(level, pos, material);
            float v01 = getCorner(level, pos.getFaceY(), material);
            float v11 = getCorner(level, pos.getFaceW().getFaceY(), material);
            float v10 = getCorner(level, pos.getFaceW(), material);
            double bx = pos.getX();
            double by = pos.getY();
            double bz = pos.getZ();
            float epsilon = 0.001F;
            if (drawTop) {
                rendered = true;
                CacheEntry sprite = sprites[0];
                float height = (float) GrowingPlantBlock.getOffset(level, pos, material);
                if (height > -999.0F) {
                    sprite = sprites[1];
                }

                // Lowering the corners slightly keeps the top just under the block's upper edge.
                // This happens only when the top is drawn, but the side walls below also read
                // these variables, so their top edges are lowered too.
                v00 -= epsilon;
                v01 -= epsilon;
                v10 -= epsilon;
                v11 -= epsilon;
                float u0;
                float v0;
                float u1;
                float v1;
                float u2;
                float v2;
                float u3;
                float v3;
                // values below -999 mean there is no flow direction
                if (height < -999.0F) {
                    u0 = sprite.getU(0.0);
                    v0 = sprite.getV(0.0);
                    u1 = u0;
                    v1 = sprite.getV(16.0);
                    u2 = sprite.getU(16.0);
                    v2 = v1;
                    u3 = u2;
                    v3 = v0;
                } else {
                    // The texture window is an 8-unit square centred on (8, 8) and rotated by the
                    // angle. For height 0, swing is 0 and wave is 0.25, so u0 and v0 = 4, v1 = 12,
                    // u2 and v2 = 12, and v3 = 4.
                    float swing = Mth.sin(height) * 0.25F;
                    float wave = Mth.cos(height) * 0.25F;
                    float edge = 8.0F;
                    u0 = sprite.getU(8.0F + (-wave - swing) * 16.0F);
                    v0 = sprite.getV(8.0F + (-wave + swing) * 16.0F);
                    u1 = sprite.getU(8.0F + (-wave + swing) * 16.0F);
                    v1 = sprite.getV(8.0F + (wave + swing) * 16.0F);
                    u2 = sprite.getU(8.0F + (wave + swing) * 16.0F);
                    v2 = sprite.getV(8.0F + (wave - swing) * 16.0F);
                    u3 = sprite.getU(8.0F + (wave - swing) * 16.0F);
                    v3 = sprite.getV(8.0F + (-wave - swing) * 16.0F);
                }

                buffer.applyState(block.getTint(level, pos));
                buffer.setColor(full * r, full * g, full * b);
                buffer.addVertex(bx + 0.0, by + v00, bz + 0.0, u0, v0);
                buffer.addVertex(bx + 0.0, by + v01, bz + 1.0, u1, v1);
                buffer.addVertex(bx + 1.0, by + v11, bz + 1.0, u2, v2);
                buffer.addVertex(bx + 1.0, by + v10, bz + 0.0, u3, v3);
                // The same four vertices are sent again in reverse winding, so the top can also be
                // seen from underneath.
                if (block.isSolid(level, pos.getOpacity())) {
                    buffer.addVertex(bx + 0.0, by + v00, bz + 0.0, u0, v0);
                    buffer.addVertex(bx + 1.0, by + v10, bz + 0.0, u3, v3);
                    buffer.addVertex(bx + 1.0, by + v11, bz + 1.0, u2, v2);
                    buffer.addVertex(bx + 0.0, by + v01, bz + 1.0, u1, v1);
                }
            }

            if (drawSide) {
                buffer.applyState(block.getTint(level, pos.getLight()));
                // The bottom quad uses a fixed 0.5 grey and ignores the r, g, b tint from
                // Lighting.
                buffer.setColor(half, half, half);
                float sideA = sprites[0].getU();
                float sideB = sprites[0].getV();
                float sideC = sprites[0].getMaxU();
                float sideD = sprites[0].getMaxV();
                buffer.addVertex(bx, by, bz + 1.0, sideA, sideD);
                buffer.addVertex(bx, by, bz, sideA, sideC);
                buffer.addVertex(bx + 1.0, by, bz, sideB, sideC);
                buffer.addVertex(bx + 1.0, by, bz + 1.0, sideB, sideD);
                rendered = true;
            }

            // faces 0 and 1 step along z, faces 2 and 3 along x
            for (int face = 0; face < 4; face++) {
                int dx = 0;
                int dz = 0;
                if (face == 0) {
                    dz--;
                }
                if (face == 1) {
                    dz++;
                }
                if (face == 2) {
                    dx--;
                }
                if (face == 3) {
                    dx++;
                }
                // neighbour is used only to pick the lighting state for this wall, not for its
                // visibility, which comes from drawFaces.
                Vec3 neighbour = pos.offset(dx, 0, dz);
                CacheEntry sideSprite = sprites[1];
                if (drawFaces[face]) {
                    float startHeight;
                    float endHeight;
                    double startX;
                    double endX;
                    double startZ;
                    double endZ;
                    if (face == 0) {
                        startHeight = v00;
                        endHeight = v10;
                        startX = bx;
                        endX = bx + 1.0;
                        // Each wall sits epsilon inside the block edge, and start and end run
                        // along that edge in opposite directions for opposite faces.
                        startZ = bz + epsilon;
                        endZ = bz + epsilon;
                    } else if (face == 1) {
                        startHeight = v11;
                        endHeight = v01;
                        startX = bx + 1.0;
                        endX = bx;
                        startZ = bz + 1.0 - epsilon;
                        endZ = bz + 1.0 - epsilon;
                    } else if (face == 2) {
                        startHeight = v01;
                        endHeight = v00;
                        startX = bx + epsilon;
                        endX = bx + epsilon;
                        startZ = bz + 1.0;
                        endZ = bz;
                    } else {
                        startHeight = v10;
                        endHeight = v11;
                        startX = bx + 1.0 - epsilon;
                        endX = bx + 1.0 - epsilon;
                        startZ = bz;
                        endZ = bz + 1.0;
                    }

                    rendered = true;
                    float minU = sideSprite.getU(0.0);
                    float midU = sideSprite.getU(8.0);
                    // The wall texture uses the upper half of the sprite, u 0 to 8. A corner
                    // height of 0.5 gives v = (1 - 0.5) * 16 * 0.5 = 4, a full height gives 0, and
                    // the wall's bottom edge is at v = 8.
                    float startV = sideSprite.getV((1.0F - startHeight) * 16.0F * 0.5F);
                    float endV = sideSprite.getV((1.0F - endHeight) * 16.0F * 0.5F);
                    float bottomV = sideSprite.getV(8.0);
                    buffer.applyState(block.getTint(level, neighbour));
                    // Faces 0 and 1 are darkened to 0.8 and faces 2 and 3 to 0.6 of the block
                    // colour.
                    float shade = 1.0F * (face < 2 ? shadeNS : shadeEW);
                    buffer.setColor(full * shade * r, full * shade * g, full * shade * b);
                    buffer.addVertex(startX, by + startHeight, startZ, minU, startV);
                    buffer.addVertex(endX, by + endHeight, endZ, midU, endV);
                    buffer.addVertex(endX, by + 0.0, endZ, midU, bottomV);
                    buffer.addVertex(startX, by + 0.0, startZ, minU, bottomV);
                    // The second four vertices repeat the wall in reverse order so it is visible
                    // from both sides.
                    buffer.addVertex(startX, by + 0.0, startZ, minU, bottomV);
                    buffer.addVertex(endX, by + 0.0, endZ, midU, bottomV);
                    buffer.addVertex(endX, by + endHeight, endZ, midU, endV);
                    buffer.addVertex(startX, by + startHeight, startZ, minU, startV);
                }
            }

            return rendered;
        }
    }

    // Height at a corner, averaged over the four blocks that share it.
    private float getCorner(BlockAccessor level, Vec3 pos, FlagSet2 material) {
        int count = 0;
        float total = 0.0F;

        for (int i = 0; i < 4; i++) {
            // i runs through 0 to 3, giving offsets (0,0), (-1,0), (0,-1) and (-1,-1) in x and z.
            Vec3 offset = pos.offset(-(i & 1), 0, -(i >> 1 & 1));
            if (level.getTile(offset.getOpacity()).getBlock().getMaterial() == material) {
                // If the tile at offset.getOpacity() has the same material, the corner is forced
                // to full height 1.0 at once and the other tiles are not sampled.
                return 1.0F;
            }

            KeyedStore tile = level.getTile(offset);
            FlagSet2 tileMaterial = tile.getBlock().getMaterial();
            if (tileMaterial == material) {
                int power = (Integer) tile.getValue(GrowingPlantBlock.AGE);
                // Tiles with AGE 0 or at least 8 add their growth eleven times in total (ten here
                // plus once below), so they outweigh the other samples.
                if (power >= 8 || power == 0) {
                    total += GrowingPlantBlock.getGrowth(power) * 10.0F;
                    count += 10;
                }

                total += GrowingPlantBlock.getGrowth(power);
                count++;
            } else if (!tileMaterial.isSolid()) {
                // A neighbour of another material that is not solid counts as empty, adding 1 to
                // total. A solid one adds nothing to either sum.
                total++;
                count++;
            }
        }

        // For example, two non-solid neighbours and two solid ones give total = 2 and count = 2,
        // so the height is 1 - 2/2 = 0.
        return 1.0F - total / count;
    }
}
