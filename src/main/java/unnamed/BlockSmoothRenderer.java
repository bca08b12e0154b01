/*
 * Renders block models into a vertex buffer, either with per-corner smooth lighting or with one
 * flat brightness per face. renderBlockSmooth picks the path and turns any throwable into a crash
 * report. Each path walks the model's per-direction quad lists and then its general list, sharing
 * one lazily created ThreadBoundCache whose scratch float array and bit set carry quad bounds and
 * flags from computeFaceBounds into the lighting step. A Pipeline query can then add a second
 * model at the same position. Separate methods draw quads immediately with fixed colours, and a
 * static shade fallback is shared by all instances.
 */
package unnamed;

import java.util.BitSet;
import java.util.List;

public class BlockSmoothRenderer {
    private static final String classTag = "CL_00002518";
    /**
     * Static, so every renderer shares it; it starts at 0.2f, so resolveShadeFallback returns its
     * input unchanged until updateShadeFallback has run.
     */
    private static float shadeFallback = 0.2f;

    /**
     * Must be called again after the brightness changes. Example: brightness 0.5 gives 1.0 - 0.5 *
     * 0.8 = 0.6.
     */
    public static void updateShadeFallback() {
        shadeFallback = 1.0f - Flags.getBrightness() * 0.8f;
    }

    /**
     * Calls prepareFor on the state's shape before any face is drawn, then always checks
     * neighbouring sides.
     */
    public boolean renderBlock(BlockAccessor world, BlockModel model, KeyedStore state, Vec3 pos, VertexBufferWriter buffer) {
        state.getShape().prepareFor(world, pos);
        return this.renderBlockSmooth(world, model, state, pos, buffer, true);
    }

    public boolean renderBlockSmooth(BlockAccessor world, BlockModel model, KeyedStore state, Vec3 pos, VertexBufferWriter buffer, boolean checkSides) {
        // Computed before the try so the crash report can still record it if rendering throws.
        boolean smooth = Options.isEnabled() && state.getShape().getFaceCount() == 0 && model.isValid();
        try {
            Box block = state.getShape();
            // When the registry supports BlockEntityType, the smooth path is used whatever smooth
            // says; the flat path is reached only otherwise.
            if (Registries.getRegistry().supports(BlockEntityType.class)) {
                return this.renderModelBlockSmooth(world, model, block, state, pos, buffer, checkSides);
            }
            return smooth ? this.renderModelBlockSmooth(world, model, block, state, pos, buffer, checkSides) : this.renderBlockWithModelSmooth(world, model, block, state, pos, buffer, checkSides);
        }
        catch (Throwable throwable) {
            // Any throwable, including errors, is wrapped into a report that records the position,
            // the state and the smooth flag, then rethrown as ProtocolException.
            ErrorInfo report = ErrorInfo.create(throwable, StringDecoder.decode("YTk4ZmY3YWNlNTZhZWZiZWE5MDE4OGJkMWI3OWNkMjExZTM1OTM4MWUyNGIzSOSC"));
            CrashSection section = report.addCategory(StringDecoder.decode("MDMxM2Q0YTZiNjFkODBjOTBkNjEwY2I3N2ZmYjkwYzFkYTAwMDZkMDE3SOSC"));
            Reporter.addEntityInfo(section, pos, state);
            section.addSection(StringDecoder.decode("ZGI1OGY1YzlhMDJlZGM5ZjZhMTBiZmQ1ZjViYjQzMWNhZDdiZWRiSOSC"), smooth);
            throw new ProtocolException(report);
        }
    }

    /**
     * Looks the state up from the world at pos instead of taking it from the caller.
     */
    public boolean renderModelBlock(BlockAccessor world, BlockModel model, Box block, Vec3 pos, VertexBufferWriter buffer, boolean checkSides) {
        return this.renderModelBlockSmooth(world, model, block, world.getState(pos), pos, buffer, checkSides);
    }

    /**
     * Returns true only if this model drew at least one list; the result of the extra Pipeline
     * pass is not added to it.
     */
    public boolean renderModelBlockSmooth(BlockAccessor world, BlockModel model, Box block, KeyedStore state, Vec3 pos, VertexBufferWriter buffer, boolean checkSides) {
        boolean rendered = false;
        buffer.applyState(983055);
        ThreadBoundCache cache = null;
        for (Direction face : Direction.VALUES) {
            List quads = model.getFaces(face);
            if (quads.isEmpty()) continue;
            Vec3 neighbor = pos.getNeighbor(face);
            // With checkSides, a face is skipped when the shape reports it out of bounds against
            // the neighbour on that side; the general list below is never filtered this way.
            if (checkSides && !block.isInBounds(world, neighbor, face)) continue;
            // The cache is created only once some list is actually drawn, so a block that draws
            // nothing never gets an extra Pipeline pass.
            if (cache == null) {
                cache = ThreadBoundCache.create(world, state, pos);
            }
            // FaceCollector may replace this face's list with another one, but only when the cache
            // does not report the list as dirty and fancy graphics are on.
            if (!cache.isDirty(quads) && Flags.isFancyGraphics()) {
                quads = FaceCollector.collect(world, block, pos, face, quads);
            }
            this.renderSmoothFace(world, block, pos, buffer, quads, cache);
            rendered = true;
        }
        List quads = model.getAll();
        if (quads.size() > 0) {
            if (cache == null) {
                cache = ThreadBoundCache.create(world, state, pos);
            }
            this.renderSmoothFace(world, block, pos, buffer, quads, cache);
            rendered = true;
        }
        if (cache != null && Flags.isSmoothLighting() && !cache.isSuppressed() && Pipeline.canRender(world, block, state, pos)) {
            BlockModel extraModel = Pipeline.getQuery();
            KeyedStore extraState = Pipeline.getState();
            // Draws the queried model at the same position with its own shape and state, always
            // checking sides, through this same method.
            this.renderModelBlockSmooth(world, extraModel, extraState.getShape(), extraState, pos, buffer, true);
        }
        return rendered;
    }

    /**
     * Looks the state up from the world at pos instead of taking it from the caller.
     */
    public boolean renderBlockWithModel(BlockAccessor world, BlockModel model, Box block, Vec3 pos, VertexBufferWriter buffer, boolean checkSides) {
        return this.renderBlockWithModelSmooth(world, model, block, world.getState(pos), pos, buffer, checkSides);
    }

    /**
     * Flat-lit counterpart of renderModelBlockSmooth: the same face walk, lazy cache and extra
     * Pipeline pass, but each face gets one brightness instead of per-corner values.
     */
    public boolean renderBlockWithModelSmooth(BlockAccessor world, BlockModel model, Box block, KeyedStore state, Vec3 pos, VertexBufferWriter buffer, boolean checkSides) {
        boolean rendered = false;
        ThreadBoundCache cache = null;
        for (Direction face : Direction.VALUES) {
            List quads = model.getFaces(face);
            if (quads.isEmpty()) continue;
            Vec3 neighbor = pos.getNeighbor(face);
            if (checkSides && !block.isInBounds(world, neighbor, face)) continue;
            if (cache == null) {
                cache = ThreadBoundCache.create(world, state, pos);
            }
            if (!cache.isDirty(quads) && Flags.isFancyGraphics()) {
                quads = FaceCollector.collect(world, block, pos, face, quads);
            }
            // The face's single brightness is read from the shape at the neighbouring position,
            // and lookup is turned off because it is already known.
            this.renderSmoothFaceAt(world, block, pos, face, block.getIndexOf(world, neighbor), false, buffer, quads, cache);
            rendered = true;
        }
        List quads = model.getAll();
        if (quads.size() > 0) {
            if (cache == null) {
                cache = ThreadBoundCache.create(world, state, pos);
            }
            // General quads have no face, so -1 is only a placeholder; lookup is on, and each quad
            // picks its own brightness.
            this.renderSmoothFaceAt(world, block, pos, null, -1, true, buffer, quads, cache);
            rendered = true;
        }
        if (cache != null && Flags.isSmoothLighting() && !cache.isSuppressed() && Pipeline.canRender(world, block, state, pos) && Pipeline.canRender(world, block, state, pos)) {
            BlockModel extraModel = Pipeline.getQuery();
            KeyedStore extraState = Pipeline.getState();
            this.renderBlockWithModelSmooth(world, extraModel, extraState.getShape(), extraState, pos, buffer, true);
        }
        return rendered;
    }

    /**
     * Per quad, the order matters: computeFaceBounds fills the cache's scratch bounds and flags,
     * updateCorners reads them to set cornerLights and cornerWeights, and only then are vertex
     * data, brightness, colours and position written.
     */
    private void renderSmoothFace(BlockAccessor world, Box block, Vec3 pos, VertexBufferWriter buffer, List quads, ThreadBoundCache cache) {
        float[] bounds = cache.getScratchFloats();
        BitSet faceFlags = cache.getScratchBits();
        SmoothLightingRenderer lighting = cache.getSmoothRenderer();
        KeyedStore state = cache.getState();
        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();
        BlockRotation rotation = block.getRotation();
        // Shifts the position by the per-position random offset
        if (rotation != BlockRotation.NONE) {
            long seed = Seeds.seedFor(pos);
            // Each offset takes one 4-bit nibble of the seed, n from 0 to 15, and maps it to (n /
            // 15 - 0.5) * 0.5, from -0.25 to 0.25; n = 15 gives 0.25 and n = 0 gives -0.25.
            x += ((seed >> 16 & 0xFL) / 15.0f - 0.5) * 0.5;
            z += ((seed >> 24 & 0xFL) / 15.0f - 0.5) * 0.5;
            if (rotation == BlockRotation.ROTATED) {
                // The vertical offset only lowers: (n / 15 - 1) * 0.2 runs from -0.2 at n = 0 up
                // to 0 at n = 15.
                y += ((seed >> 20 & 0xFL) / 15.0f - 1.0) * 0.2;
            }
        }
        for (IndexedValue listed : (List<IndexedValue>) quads) {
            IndexedValue quad = listed;
            if (quad.getOwner() != null && Flags.isTextureVariation()) {
                // The resolved quad replaces the listed one for everything below, including its
                // vertex data and face.
                quad = Lookup.resolve(world, state, pos, quad, cache);
            }
            this.computeFaceBounds(block, quad.getVertexData(), quad.getOwner2(), bounds, faceFlags);
            lighting.updateCorners(world, block, pos, quad.getOwner2(), bounds, faceFlags);
            buffer.addVertexData(quad.getVertexData());
            buffer.putBrightness4(lighting.cornerLights[0], lighting.cornerLights[1], lighting.cornerLights[2], lighting.cornerLights[3]);
            int customColor = LightCalculator.computeLight(quad, block, world, pos, cache);
            // A negative customColor means no custom colour, so a quad that is not solid gets grey
            // multipliers from the corner weights alone.
            if (!quad.isSolidFace() && customColor < 0) {
                // Corner weights 0 to 3 are paired with the indices 4 down to 1 passed to
                // putColorMultiplier.
                buffer.putColorMultiplier(lighting.cornerWeights[0], lighting.cornerWeights[0], lighting.cornerWeights[0], 4);
                buffer.putColorMultiplier(lighting.cornerWeights[1], lighting.cornerWeights[1], lighting.cornerWeights[1], 3);
                buffer.putColorMultiplier(lighting.cornerWeights[2], lighting.cornerWeights[2], lighting.cornerWeights[2], 2);
                buffer.putColorMultiplier(lighting.cornerWeights[3], lighting.cornerWeights[3], lighting.cornerWeights[3], 1);
            } else {
                int color = customColor >= 0 ? customColor : block.getColorIndex(world, pos, quad.getTintIndex());
                if (Settings.applyTint) {
                    color = ColorUtil.brighten(color);
                }
                // Splits a packed 0xRRGGBB colour into channels from 0 to 1; 0xFF8000 gives red
                // 1.0, green 128 / 255 ≈ 0.502 and blue 0.
                float red = (float)(color >> 16 & 0xFF) / 255.0f;
                float green = (float)(color >> 8 & 0xFF) / 255.0f;
                float blue = (float)(color & 0xFF) / 255.0f;
                buffer.putColorMultiplier(lighting.cornerWeights[0] * red, lighting.cornerWeights[0] * green, lighting.cornerWeights[0] * blue, 4);
                buffer.putColorMultiplier(lighting.cornerWeights[1] * red, lighting.cornerWeights[1] * green, lighting.cornerWeights[1] * blue, 3);
                buffer.putColorMultiplier(lighting.cornerWeights[2] * red, lighting.cornerWeights[2] * green, lighting.cornerWeights[2] * blue, 2);
                buffer.putColorMultiplier(lighting.cornerWeights[3] * red, lighting.cornerWeights[3] * green, lighting.cornerWeights[3] * blue, 1);
            }
            buffer.putPosition(x, y, z);
        }
    }

    // Collects the quad's bounds; bit 1 marks a quad inset from the block edges, bit 0 one lying on its face plane
    private void computeFaceBounds(Box block, int[] vertexData, Direction face, float[] bounds, BitSet faceFlags) {
        // The ±32 start values are only sentinels; all four vertices are read, so every min and
        // max ends up as a real vertex coordinate.
        float minX = 32.0f;
        float minY = 32.0f;
        float minZ = 32.0f;
        float maxX = -32.0f;
        float maxY = -32.0f;
        float maxZ = -32.0f;
        for (int i = 0; i < 4; ++i) {
            // Each vertex takes 7 ints, with x, y and z stored as float bits at offsets 0, 1 and
            // 2.
            float vertexX = Float.intBitsToFloat(vertexData[i * 7]);
            float vertexY = Float.intBitsToFloat(vertexData[i * 7 + 1]);
            float vertexZ = Float.intBitsToFloat(vertexData[i * 7 + 2]);
            minX = Math.min(minX, vertexX);
            minY = Math.min(minY, vertexY);
            minZ = Math.min(minZ, vertexZ);
            maxX = Math.max(maxX, vertexX);
            maxY = Math.max(maxY, vertexY);
            maxZ = Math.max(maxZ, vertexZ);
        }
        // The first VALUES.length slots hold the min or max coordinate for each direction index,
        // and the next VALUES.length slots hold 1 minus that value; the array must be at least
        // twice that long.
        if (bounds != null) {
            bounds[Direction.WEST.getIndex()] = minX;
            bounds[Direction.EAST.getIndex()] = maxX;
            bounds[Direction.DOWN.getIndex()] = minY;
            bounds[Direction.UP.getIndex()] = maxY;
            bounds[Direction.NORTH.getIndex()] = minZ;
            bounds[Direction.SOUTH.getIndex()] = maxZ;
            bounds[Direction.WEST.getIndex() + Direction.VALUES.length] = 1.0f - minX;
            bounds[Direction.EAST.getIndex() + Direction.VALUES.length] = 1.0f - maxX;
            bounds[Direction.DOWN.getIndex() + Direction.VALUES.length] = 1.0f - minY;
            bounds[Direction.UP.getIndex() + Direction.VALUES.length] = 1.0f - maxY;
            bounds[Direction.NORTH.getIndex() + Direction.VALUES.length] = 1.0f - minZ;
            bounds[Direction.SOUTH.getIndex() + Direction.VALUES.length] = 1.0f - maxZ;
        }
        float lowEdge = 1.0E-4f;
        float highEdge = 0.9999f;
        switch (face) {
            case DOWN: {
                // Example: a full-size bottom quad at y = 0 spans x and z from 0 to 1, so bit 1 is
                // false and bit 0 is true; the same quad at y = 0.5 sets bit 0 only if the block
                // is solid there.
                faceFlags.set(1, minX >= 1.0E-4f || minZ >= 1.0E-4f || maxX <= 0.9999f || maxZ <= 0.9999f);
                faceFlags.set(0, (minY < 1.0E-4f || block.isSolidOn()) && minY == maxY);
                break;
            }
            case UP: {
                faceFlags.set(1, minX >= 1.0E-4f || minZ >= 1.0E-4f || maxX <= 0.9999f || maxZ <= 0.9999f);
                faceFlags.set(0, (maxY > 0.9999f || block.isSolidOn()) && minY == maxY);
                break;
            }
            case NORTH: {
                faceFlags.set(1, minX >= 1.0E-4f || minY >= 1.0E-4f || maxX <= 0.9999f || maxY <= 0.9999f);
                faceFlags.set(0, (minZ < 1.0E-4f || block.isSolidOn()) && minZ == maxZ);
                break;
            }
            case SOUTH: {
                faceFlags.set(1, minX >= 1.0E-4f || minY >= 1.0E-4f || maxX <= 0.9999f || maxY <= 0.9999f);
                faceFlags.set(0, (maxZ > 0.9999f || block.isSolidOn()) && minZ == maxZ);
                break;
            }
            case WEST: {
                faceFlags.set(1, minY >= 1.0E-4f || minZ >= 1.0E-4f || maxY <= 0.9999f || maxZ <= 0.9999f);
                faceFlags.set(0, (minX < 1.0E-4f || block.isSolidOn()) && minX == maxX);
                break;
            }
            case EAST: {
                faceFlags.set(1, minY >= 1.0E-4f || minZ >= 1.0E-4f || maxY <= 0.9999f || maxZ <= 0.9999f);
                faceFlags.set(0, (maxX > 0.9999f || block.isSolidOn()) && minX == maxX);
                break;
            }
            default:
                break;
        }
    }

    /**
     * brightness is a parameter used as a working variable: with lookupBrightness it is recomputed
     * for every quad, and otherwise the caller's value is used for all four corners.
     */
    private void renderSmoothFaceAt(BlockAccessor world, Box block, Vec3 pos, Direction face, int brightness, boolean lookupBrightness, VertexBufferWriter buffer, List quads, ThreadBoundCache cache) {
        BitSet faceFlags = cache.getScratchBits();
        KeyedStore state = cache.getState();
        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();
        BlockRotation rotation = block.getRotation();
        // Shifts the position by an offset hashed from the block coordinates
        if (rotation != BlockRotation.NONE) {
            // Hashes the block x and z coordinates directly instead of calling Seeds.seedFor; the
            // nibbles are mapped to offsets exactly as in renderSmoothFace.
            long seed = pos.getX() * 3129871 ^ pos.getZ() * 116129781L;
            long mixed = seed * seed * 42317861L + seed * 11L;
            x += ((mixed >> 16 & 0xFL) / 15.0f - 0.5) * 0.5;
            z += ((mixed >> 24 & 0xFL) / 15.0f - 0.5) * 0.5;
            if (rotation == BlockRotation.ROTATED) {
                y += ((mixed >> 20 & 0xFL) / 15.0f - 1.0) * 0.2;
            }
        }
        for (IndexedValue listed : (List<IndexedValue>) quads) {
            IndexedValue quad = listed;
            if (quad.getOwner() != null && Flags.isTextureVariation()) {
                quad = Lookup.resolve(world, state, pos, quad, cache);
            }
            if (lookupBrightness) {
                this.computeFaceBounds(block, quad.getVertexData(), quad.getOwner2(), null, faceFlags);
                // A quad lying on its face plane takes brightness from the neighbour in its facing
                // direction; any other quad takes it from the block's own position.
                brightness = faceFlags.get(0) ? block.getIndexOf(world, pos.getNeighbor(quad.getOwner2())) : block.getIndexOf(world, pos);
            }
            buffer.addVertexData(quad.getVertexData());
            buffer.putBrightness4(brightness, brightness, brightness, brightness);
            int customColor = LightCalculator.computeLight(quad, block, world, pos, cache);
            // Unlike the smooth path, no colour multiplier is written when the quad is not solid
            // and has no custom colour.
            if (quad.isSolidFace() || customColor >= 0) {
                int color = customColor >= 0 ? customColor : block.getColorIndex(world, pos, quad.getTintIndex());
                if (Settings.applyTint) {
                    color = ColorUtil.brighten(color);
                }
                float red = (float)(color >> 16 & 0xFF) / 255.0f;
                float green = (float)(color >> 8 & 0xFF) / 255.0f;
                float blue = (float)(color & 0xFF) / 255.0f;
                buffer.putColorMultiplier(red, green, blue, 4);
                buffer.putColorMultiplier(red, green, blue, 3);
                buffer.putColorMultiplier(red, green, blue, 2);
                buffer.putColorMultiplier(red, green, blue, 1);
            }
            buffer.putPosition(x, y, z);
        }
    }

    /**
     * Draws each per-direction list and then the general list; each quad is drawn immediately
     * rather than collected into a world buffer.
     */
    public void renderBoxFaces(BlockModel model, float brightness, float red, float green, float blue) {
        Direction[] faces = Direction.VALUES;
        for (Direction face : faces) {
            this.renderColorQuads(brightness, red, green, blue, model.getFaces(face));
        }
        this.renderColorQuads(brightness, red, green, blue, model.getAll());
    }

    public void renderTintedFaces(BlockModel model, KeyedStore state, float brightness, boolean keepColor) {
        Box block = state.getShape();
        // The shape is prepared and the view turned 90 degrees about the Y axis before the colour
        // is worked out and the faces drawn.
        block.prepare();
        Gl.rotate(90.0f, 0.0f, 1.0f, 0.0f);
        int color = block.getDefaultColorFor(block.encodeColor(state));
        if (Settings.applyTint) {
            color = ColorUtil.brighten(color);
        }
        float red = (float)(color >> 16 & 0xFF) / 255.0f;
        float green = (float)(color >> 8 & 0xFF) / 255.0f;
        float blue = (float)(color & 0xFF) / 255.0f;
        // With keepColor false, the GL colour is set to grey at the given brightness before
        // drawing.
        if (!keepColor) {
            Gl.setColor(brightness, brightness, brightness, 1.0f);
        }
        this.renderBoxFaces(model, brightness, red, green, blue);
    }

    private void renderColorQuads(float brightness, float red, float green, float blue, List quads) {
        IdRegistry tessellator = IdRegistry.getInstance();
        VertexBufferWriter buffer = tessellator.getBuffer();
        // Every quad resets the buffer, writes its own vertex data, colour and normal, then is
        // drawn by its own draw call.
        for (IndexedValue quad : (List<IndexedValue>) quads) {
            buffer.initDefaults();
            buffer.setBlend(Blend.DEFAULT);
            buffer.addVertexData(quad.getVertexData());
            // Solid quads get the tint scaled by brightness; all other quads get plain grey at
            // that brightness.
            if (quad.isSolidFace()) {
                buffer.setColor(red * brightness, green * brightness, blue * brightness);
            } else {
                buffer.setColor(brightness, brightness, brightness);
            }
            // The normal comes from the origin vector of the quad's own face direction.
            BlockPos2 normal = quad.getOwner2().getOrigin();
            buffer.putNormal(normal.getX(), normal.getY(), normal.getZ());
            tessellator.draw();
        }
    }

    /**
     * Only an exact 0.2f is replaced with the shared shade fallback; any other value is returned
     * unchanged.
     */
    public static float resolveShadeFallback(float f) {
        return f == 0.2f ? shadeFallback : f;
    }
}
