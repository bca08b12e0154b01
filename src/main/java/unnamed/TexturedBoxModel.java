/*
 * Draws an entity as a grid of textured boxes, one per 16x16-pixel tile of its variant size.
 * render sets up a translated, rotated and scaled matrix, and then buildBox walks the tiles. For
 * each tile, renderLayer samples world light where that tile sits and sets the lightmap, and then
 * the tile's six faces are written to the registry buffer and drawn. getKey and renderEntity cast
 * the generic widget to RandomVariantEntity and delegate here.
 */
package unnamed;

public class TexturedBoxModel extends AbstractNavigation {
    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NTU3MWY4NTM4OTYxZmNjYWYwYTM0ZTM4NDk5ZjlmOWUwZGNjMWJmYWE2SOSC"));
    private static final String LEGACY_ID = "CL_00001018";

    public TexturedBoxModel(BoxOutlineRenderer render) {
        super(render);
    }

    public void render(final RandomVariantEntity entity, final double x, final double y, final double z, final float yaw, final float partialTicks) {
        GlState.pushMatrix();
        GlState.translate((float) x, (float) y, (float) z);
        // Turning by 180 minus yaw about Y aligns the model with the entity's heading; popMatrix
        // below undoes this before the superclass render runs.
        GlState.rotate(180.0f - yaw, 0.0f, 1.0f, 0.0f);

        this.tryNavigate(entity);

        Variant variant = entity.variant;
        // At 1/16 scale, one box unit is one pixel, so a 16-unit tile spans one world block.
        float scale = 1.0f / 16.0f;

        GlState.scale(scale, scale, scale);
        // The variant's id is passed as the pixel width and its index as the pixel height.
        this.buildBox(entity, variant.id, variant.index, variant.texX, variant.texY);

        GlState.enableBlend();
        GlState.disableBlend();
        GlState.popMatrix();

        super.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Every entity gets the same texture, whatever its variant.
     */
    protected ResourceKey getTextureForEntity(final RandomVariantEntity entity) {
        return TEXTURE;
    }

    /**
     * Tile counts come from integer division, so a remainder under 16 pixels is dropped: width 40
     * gives 2 columns. minU and minV centre the grid on the origin.
     */
    private void buildBox(RandomVariantEntity entity, int width, int height, int texX, int texY) {
        float minU = (float) (-width) / 2.0f;
        float minV = (float) (-height) / 2.0f;
        float minW = 0.5f;
        float maxU = 0.75f;
        float maxV = 0.7519531f;
        float minX = 0.8125f;
        float minY = 0.0f;
        float maxZ = 0.7519531f;
        float maxW = 0.75f;
        float maxX = 0.8125f;
        float minZ = 0.001953125f;
        float maxY = 0.0625f;
        float edgeMaxV = 0.001953125f;
        float sideMinV = 0.0f;
        float sideMaxV = 0.0625f;

        // one 16x16 tile per iteration
        for (int cx = 0; cx < width / 16; cx++) {
            for (int cy = 0; cy < height / 16; cy++) {
                // x0 is the tile's larger edge: with width 32 and cx 0, x0 = -16 + 16 = 0 and x1 =
                // -16.
                float x0 = minU + (float) ((cx + 1) * 16);
                float x1 = minU + (float) (cx * 16);
                float y0 = minV + (float) ((cy + 1) * 16);
                float y1 = minV + (float) (cy * 16);

                // The tile centre, here (-8, ...), picks which world block lights this tile.
                renderLayer(entity, (x0 + x1) / 2.0f, (y0 + y1) / 2.0f);

                // U runs from the right edge leftward over a 256-pixel sheet: texX 0, width 32, cx
                // 0 gives u0 = 32/256 = 0.125 and u1 = 16/256 = 0.0625.
                float u0 = (float) (texX + width - cx * 16) / 256.0f;
                float u1 = (float) (texX + width - (cx + 1) * 16) / 256.0f;
                float v0 = (float) (texY + height - cy * 16) / 256.0f;
                float v1 = (float) (texY + height - (cy + 1) * 16) / 256.0f;

                IdRegistry registry = IdRegistry.getInstance();
                VertexBufferWriter builder = registry.getBuffer();
                builder.initDefaults();
                // Only this front face at z = -0.5 uses the tile's own texture region; the other
                // five faces reuse the fixed coordinates declared above.
                builder.setNormal(0.0f, 0.0f, -1.0f);
                builder.addVertexWithUV(x0, y1, -minW, u1, v0);
                builder.addVertexWithUV(x1, y1, -minW, u0, v0);
                builder.addVertexWithUV(x1, y0, -minW, u0, v1);
                builder.addVertexWithUV(x0, y0, -minW, u1, v1);
                builder.setNormal(0.0f, 0.0f, 1.0f);
                builder.addVertexWithUV(x0, y0, minW, maxU, minY);
                builder.addVertexWithUV(x1, y0, minW, minX, minY);
                builder.addVertexWithUV(x1, y1, minW, minX, maxY);
                builder.addVertexWithUV(x0, y1, minW, maxU, maxY);
                builder.setNormal(0.0f, 1.0f, 0.0f);
                builder.addVertexWithUV(x0, y0, -minW, maxW, minZ);
                builder.addVertexWithUV(x1, y0, -minW, maxX, minZ);
                builder.addVertexWithUV(x1, y0, minW, maxX, edgeMaxV);
                builder.addVertexWithUV(x0, y0, minW, maxW, edgeMaxV);
                builder.setNormal(0.0f, -1.0f, 0.0f);
                builder.addVertexWithUV(x0, y1, minW, maxW, minZ);
                builder.addVertexWithUV(x1, y1, minW, maxX, minZ);
                builder.addVertexWithUV(x1, y1, -minW, maxX, edgeMaxV);
                builder.addVertexWithUV(x0, y1, -minW, maxW, edgeMaxV);
                builder.setNormal(-1.0f, 0.0f, 0.0f);
                builder.addVertexWithUV(x0, y0, minW, maxV, sideMinV);
                builder.addVertexWithUV(x0, y1, minW, maxV, sideMaxV);
                builder.addVertexWithUV(x0, y1, -minW, maxZ, sideMaxV);
                builder.addVertexWithUV(x0, y0, -minW, maxZ, sideMinV);
                builder.setNormal(1.0f, 0.0f, 0.0f);
                builder.addVertexWithUV(x1, y0, -minW, maxV, sideMinV);
                builder.addVertexWithUV(x1, y1, -minW, maxV, sideMaxV);
                builder.addVertexWithUV(x1, y1, minW, maxZ, sideMaxV);
                builder.addVertexWithUV(x1, y0, minW, maxZ, sideMinV);

                // Drawing per tile is needed because each tile sets its own lightmap coordinates
                // before its vertices are written.
                registry.draw();
            }
        }
    }

    private void renderLayer(final RandomVariantEntity entity, final float x, final float y) {
        // The tile offset in pixels is divided by 16 to get blocks and applied along the wall for
        // WEST, EAST, NORTH or SOUTH; any other facing samples the entity's own block column.
        int i = MathUtil.floor(entity.posX);
        int j = MathUtil.floor(entity.posY + y / 16.0f);
        int k = MathUtil.floor(entity.posZ);
        Direction enumfacing = entity.direction;

        if (enumfacing == Direction.WEST) {
            i = MathUtil.floor(entity.posX + x / 16.0f);
        }

        if (enumfacing == Direction.EAST) {
            i = MathUtil.floor(entity.posX - x / 16.0f);
        }

        if (enumfacing == Direction.NORTH) {
            k = MathUtil.floor(entity.posZ - x / 16.0f);
        }

        if (enumfacing == Direction.SOUTH) {
            k = MathUtil.floor(entity.posZ + x / 16.0f);
        }

        int l = renderContext.world.getSkyLight(new Vec3(i, j, k)) << 20 | renderContext.world.getBlockLight(new Vec3(i, j, k)) << 4;
        // split the packed light value into its two lightmap coordinates
        int i2 = l % 65536;
        // With sky 15 and block 7, l = 15728640 | 112 = 15728752, so i2 = 112 and j2 = 240.
        int j2 = l / 65536;

        LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, i2, j2);
        // The colour is reset to white so the lighting alone shades the tile.
        RenderState.setColor(1.0f, 1.0f, 1.0f);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity) {
        // Any widget that is not a RandomVariantEntity makes this cast throw ClassCastException.
        return this.getTextureForEntity((RandomVariantEntity) entity);
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast here has the same requirement as the one in getKey.
        this.render((RandomVariantEntity) entity, x, y, z, yaw, partialTicks);
    }
}
