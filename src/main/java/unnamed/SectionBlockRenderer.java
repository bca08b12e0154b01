package unnamed;

/**
 * Draws a block of a render section as the faces of its bounds, each in the block's map colour
 * shaded by the side it faces and by the light (sky or block, the brighter) in front of it. A face
 * whose neighbour hides it (a full opaque cube) is skipped.
 */
public class SectionBlockRenderer {
    /** Brightness of the faces down, up, north, south, west, east: chosen for this build. */
    private static final float[] SHADE = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};
    /** Brightness of a face in the dark (light 0); light 15 gives full brightness: chosen for this build. */
    private static final float DARK = 0.2F;

    /**
     * Adds the block's visible faces at pos to writer as quads; true when any face was added.
     * Blocks drawn with their block entity (mode 2) or not at all (-1) add nothing.
     */
    public boolean renderBlock(KeyedStore state, Vec3 pos, BlockAccessor world, VertexBufferWriter writer) {
        Box block = state.getBlock();
        int mode = block.getLayer();
        if (mode != 1 && mode != 3) {
            return false;
        }
        int rgb = block.encodeColor(state).rgb;
        // times the block's own tint there (a stem's age colour; white, no change, for most blocks)
        int tint = block.colorOrDefault(world, pos, 0);
        float red = (rgb >> 16 & 255) / 255.0F * (tint >> 16 & 255) / 255.0F;
        float green = (rgb >> 8 & 255) / 255.0F * (tint >> 8 & 255) / 255.0F;
        float blue = (rgb & 255) / 255.0F * (tint & 255) / 255.0F;
        float alpha = block.getRenderType() == EnumBlockRenderType.SORTED ? 0.6F : 1.0F;
        double x0 = pos.getX() + block.minX, y0 = pos.getY() + block.minY, z0 = pos.getZ() + block.minZ;
        double x1 = pos.getX() + block.maxX, y1 = pos.getY() + block.maxY, z1 = pos.getZ() + block.maxZ;
        boolean drawn = false;
        // a liquid's top stands at its level, each corner as high as the liquid around it
        float[] corners = null;
        if (block instanceof DoorPathfinder) {
            DoorPathfinder liquid = (DoorPathfinder) block;
            corners = new float[] {liquid.getCornerHeight(world, pos), liquid.getCornerHeight(world, pos.offset(0, 0, 1)),
                    liquid.getCornerHeight(world, pos.offset(1, 0, 1)), liquid.getCornerHeight(world, pos.offset(1, 0, 0))};
        }
        for (Direction side : Direction.VALUES) {
            if (!block.shouldSideBeRendered(world, pos.offset(side), side)) {
                continue;
            }
            // sky light from bit 20, block light from bit 4
            int packed = world.getLightLevel(pos.offset(side), 0);
            int light = Math.max(packed >> 20 & 15, packed >> 4 & 15);
            float shade = SHADE[side.ordinal()] * (DARK + (1.0F - DARK) * light / 15.0F);
            writer.setColor(red * shade, green * shade, blue * shade, alpha);
            if (corners != null) {
                addLiquidFace(writer, side, pos.getX(), pos.getY(), pos.getZ(), corners);
            } else {
                addFace(writer, side, x0, y0, z0, x1, y1, z1);
            }
            drawn = true;
        }
        return drawn;
    }

    /**
     * Draws the block alone with its bounds from the origin, all six faces, at once (not into a
     * section): shaded, each face in the block's map colour shaded by its side and scaled by
     * brightness (0-1); else with no colour of its own, so the GL colour set before applies (a
     * flash drawn over the block). Drawn without texture, as the sections are.
     */
    /** Draws one block at the origin, shaded by the brightness (the mooshroom's mushrooms). */
    public void attach(KeyedStore state, float brightness) {
        this.renderAlone(state, brightness, true);
    }

    public void renderAlone(KeyedStore state, float brightness, boolean shaded) {
        Box block = state.getBlock();
        int rgb = block.encodeColor(state).rgb;
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter writer = registry.getBuffer();
        writer.resetState();
        for (Direction side : Direction.VALUES) {
            if (shaded) {
                float shade = SHADE[side.ordinal()] * brightness;
                writer.setColor((rgb >> 16 & 255) / 255.0F * shade, (rgb >> 8 & 255) / 255.0F * shade, (rgb & 255) / 255.0F * shade, 1.0F);
            }
            addFace(writer, side, block.minX, block.minY, block.minZ, block.maxX, block.maxY, block.maxZ);
        }
        GlState.disableTexture2D();
        registry.draw();
        GlState.enableTexture2D();
    }

    /**
     * Adds the quad of the liquid block at x, y, z facing side, its top corners at the heights h
     * (at least x and z, then z + 1, x + 1 and z + 1, x + 1), wound as addFace winds them.
     */
    private static void addLiquidFace(VertexBufferWriter writer, Direction side, double x, double y, double z, float[] h) {
        double x1 = x + 1.0D, z1 = z + 1.0D;
        switch (side) {
            case DOWN:
                addFace(writer, side, x, y, z, x1, y + 1.0D, z1);
                break;
            case UP:
                writer.addVertexWithUV(x1, y + h[2], z1, 1.0D, 1.0D);
                writer.addVertexWithUV(x1, y + h[3], z, 1.0D, 0.0D);
                writer.addVertexWithUV(x, y + h[0], z, 0.0D, 0.0D);
                writer.addVertexWithUV(x, y + h[1], z1, 0.0D, 1.0D);
                break;
            case NORTH:
                writer.addVertexWithUV(x, y + h[0], z, 1.0D, 0.0D);
                writer.addVertexWithUV(x1, y + h[3], z, 0.0D, 0.0D);
                writer.addVertexWithUV(x1, y, z, 0.0D, 1.0D);
                writer.addVertexWithUV(x, y, z, 1.0D, 1.0D);
                break;
            case SOUTH:
                writer.addVertexWithUV(x, y + h[1], z1, 0.0D, 0.0D);
                writer.addVertexWithUV(x, y, z1, 0.0D, 1.0D);
                writer.addVertexWithUV(x1, y, z1, 1.0D, 1.0D);
                writer.addVertexWithUV(x1, y + h[2], z1, 1.0D, 0.0D);
                break;
            case WEST:
                writer.addVertexWithUV(x, y + h[1], z1, 1.0D, 0.0D);
                writer.addVertexWithUV(x, y + h[0], z, 0.0D, 0.0D);
                writer.addVertexWithUV(x, y, z, 0.0D, 1.0D);
                writer.addVertexWithUV(x, y, z1, 1.0D, 1.0D);
                break;
            default:
                writer.addVertexWithUV(x1, y, z1, 0.0D, 1.0D);
                writer.addVertexWithUV(x1, y, z, 1.0D, 1.0D);
                writer.addVertexWithUV(x1, y + h[3], z, 1.0D, 0.0D);
                writer.addVertexWithUV(x1, y + h[2], z1, 0.0D, 0.0D);
                break;
        }
    }

    /** Adds the quad of the box x0..x1, y0..y1, z0..z1 facing side. */
    private static void addFace(VertexBufferWriter writer, Direction side, double x0, double y0, double z0, double x1, double y1, double z1) {
        switch (side) {
            case DOWN:
                writer.addVertexWithUV(x0, y0, z1, 0.0D, 1.0D);
                writer.addVertexWithUV(x0, y0, z0, 0.0D, 0.0D);
                writer.addVertexWithUV(x1, y0, z0, 1.0D, 0.0D);
                writer.addVertexWithUV(x1, y0, z1, 1.0D, 1.0D);
                break;
            case UP:
                writer.addVertexWithUV(x1, y1, z1, 1.0D, 1.0D);
                writer.addVertexWithUV(x1, y1, z0, 1.0D, 0.0D);
                writer.addVertexWithUV(x0, y1, z0, 0.0D, 0.0D);
                writer.addVertexWithUV(x0, y1, z1, 0.0D, 1.0D);
                break;
            case NORTH:
                writer.addVertexWithUV(x0, y1, z0, 1.0D, 0.0D);
                writer.addVertexWithUV(x1, y1, z0, 0.0D, 0.0D);
                writer.addVertexWithUV(x1, y0, z0, 0.0D, 1.0D);
                writer.addVertexWithUV(x0, y0, z0, 1.0D, 1.0D);
                break;
            case SOUTH:
                writer.addVertexWithUV(x0, y1, z1, 0.0D, 0.0D);
                writer.addVertexWithUV(x0, y0, z1, 0.0D, 1.0D);
                writer.addVertexWithUV(x1, y0, z1, 1.0D, 1.0D);
                writer.addVertexWithUV(x1, y1, z1, 1.0D, 0.0D);
                break;
            case WEST:
                writer.addVertexWithUV(x0, y1, z1, 1.0D, 0.0D);
                writer.addVertexWithUV(x0, y1, z0, 0.0D, 0.0D);
                writer.addVertexWithUV(x0, y0, z0, 0.0D, 1.0D);
                writer.addVertexWithUV(x0, y0, z1, 1.0D, 1.0D);
                break;
            default:
                writer.addVertexWithUV(x1, y0, z1, 0.0D, 1.0D);
                writer.addVertexWithUV(x1, y0, z0, 1.0D, 1.0D);
                writer.addVertexWithUV(x1, y1, z0, 1.0D, 0.0D);
                writer.addVertexWithUV(x1, y1, z1, 0.0D, 0.0D);
                break;
        }
    }

    /** The names the piston moving-block renderer BeamRenderer draws a block by: the renderer itself, the block's model (its state: blocks are drawn from their states here), and emit = renderBlock. */
    public SectionBlockRenderer getRenderer() {
        return this;
    }

    public KeyedStore getModel(KeyedStore state, World2 world, Vec3 pos) {
        return state;
    }

    public boolean emit(World2 world, KeyedStore model, KeyedStore state, Vec3 pos, VertexBufferWriter writer, boolean checkSides) {
        return this.renderBlock(model, pos, world, writer);
    }
}
