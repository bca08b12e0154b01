/*
 * Draws, for a PathGenerator tile entity, a vertical column of translucent textured boxes. Each
 * entry of getPaths becomes one segment as tall as that entry's length and tinted by its first
 * three values. Each segment goes out in two quad batches: first a small square that turns with
 * world time around the block centre, then a fixed square 0.6 wide drawn under a different blend
 * setting. emitParticle is the entry point and passes the tile entity to renderRing. Nothing is
 * drawn when the generator's intensity is zero or below.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class SpinningRingRenderer extends AbstractParticleEmitter {

    private static final ResourceKey texture = new ResourceKey(StringDecoder.decode("NzkxYzU2YzQzZDI5MDU4YzFlMWU2OTgyOGQ3ZjE1NzExZDhiOTEzSOSC"));
    private static final String classId = "CL_00000962";

    public void renderRing(final PathGenerator generator, final double x, final double y, final double z, final float partialTicks, final int ticks) {
        final float strength = generator.getIntensity();
        RenderState.alphaFunc(516, 0.1F);
        if (strength > 0.0F) {
            final IdRegistry registry = IdRegistry.getInstance();
            final VertexBufferWriter buffer = registry.getBuffer();
            final List paths = generator.getPaths();
            // Running bottom height of the current segment, so each segment spans prevOffset to
            // offset; lengths 2 and 3 give spans 0 to 2 and 2 to 5.
            int prevOffset = 0;
            for (int index = 0; index < paths.size(); ++index) {
                final VersionedFloats floats = (VersionedFloats) paths.get(index);
                final int offset = prevOffset + floats.getLength();

                // Texture and render state are set again for every segment because the end of the
                // previous iteration changes blend and texture state.
                registerEntry(this.texture);

                GL11.glTexParameterf(3553, 10242, 10497.0F);
                GL11.glTexParameterf(3553, 10243, 10497.0F);

                RenderState.bindTexture();
                RenderState.disableFog();
                RenderState.enableCull();
                RenderState.setBlend(true);
                RenderState.blendFuncSeparate(770, 1, 1, 0);

                // Adding partialTicks to the world time keeps the motion smooth between ticks.
                final float phase = generator.getWorld().getTime() + partialTicks;
                // For phase 10 this is -2 - floor(-1) = -1, so the texture's vertical offset moves
                // as time passes.
                final float yOffset = -phase * 0.2F - MathUtil.floor(-phase * 0.1F);

                // The square turns by -0.0375 radians per unit of phase.
                final double angle = (phase * 0.025D * -1.5D);

                buffer.startQuads();

                // Corners sit 0.2 from the block centre (0.5, 0.5) at angle plus 3π/4, π/4, 5π/4
                // and 7π/4, so they form a square of side about 0.28 that turns with angle.
                final double radius = 0.2D;

                // Precompute vertex coordinates
                final double a1x = 0.5D + Math.cos(angle + 2.356194490192345D) * radius;
                final double a1z = 0.5D + Math.sin(angle + 2.356194490192345D) * radius;
                final double a2x = 0.5D + Math.cos(angle + 0.7853981633974483D) * radius;
                final double a2z = 0.5D + Math.sin(angle + 0.7853981633974483D) * radius;
                final double a3x = 0.5D + Math.cos(angle + 3.9269908169872414D) * radius;
                final double a3z = 0.5D + Math.sin(angle + 3.9269908169872414D) * radius;
                final double a4x = 0.5D + Math.cos(angle + 5.497787143782138D) * radius;
                final double a4z = 0.5D + Math.sin(angle + 5.497787143782138D) * radius;

                final double uMin = 0.0D;
                final double uMax = 1.0D;
                final double vTop = -1.0F + yOffset;
                // The factor 0.5 / radius is 2.5, so length 2 at strength 1 gives vTop + 5 and the
                // texture repeats along the height.
                final double vBottom = floats.getLength() * strength * (0.5D / radius) + vTop;

                // values() must hold at least three entries; alpha is fixed at 0.125.
                buffer.setColor(floats.values()[0], floats.values()[1], floats.values()[2], 0.125F);

                // Each group of four vertices is one side face between adjacent corners, running
                // from offset down to prevOffset: a1 to a2, a4 to a3, a2 to a4, then a3 to a1.
                buffer.addVertex(x + a1x, y + offset, z + a1z, uMax, vBottom);
                buffer.addVertex(x + a1x, y + prevOffset, z + a1z, uMax, vTop);
                buffer.addVertex(x + a2x, y + prevOffset, z + a2z, uMin, vTop);
                buffer.addVertex(x + a2x, y + offset, z + a2z, uMin, vBottom);
                buffer.addVertex(x + a4x, y + offset, z + a4z, uMax, vBottom);
                buffer.addVertex(x + a4x, y + prevOffset, z + a4z, uMax, vTop);
                buffer.addVertex(x + a3x, y + prevOffset, z + a3z, uMin, vTop);
                buffer.addVertex(x + a3x, y + offset, z + a3z, uMin, vBottom);
                buffer.addVertex(x + a2x, y + offset, z + a2z, uMax, vBottom);
                buffer.addVertex(x + a2x, y + prevOffset, z + a2z, uMax, vTop);
                buffer.addVertex(x + a4x, y + prevOffset, z + a4z, uMin, vTop);
                buffer.addVertex(x + a4x, y + offset, z + a4z, uMin, vBottom);
                buffer.addVertex(x + a3x, y + offset, z + a3z, uMax, vBottom);
                buffer.addVertex(x + a3x, y + prevOffset, z + a3z, uMax, vTop);
                buffer.addVertex(x + a1x, y + prevOffset, z + a1z, uMin, vTop);
                buffer.addVertex(x + a1x, y + offset, z + a1z, uMin, vBottom);

                // Ending the batch here flushes the turning square before the blend function
                // changes, so the two batches are drawn with different state.
                registry.endBatch();
                RenderState.resetPixelState();
                RenderState.blendFuncSeparate(770, 771, 1, 0);
                RenderState.setBlend(false);
                buffer.startQuads();

                buffer.setColor(floats.values()[0], floats.values()[1], floats.values()[2], 0.125F);

                final double uMin2 = 0.2D;
                final double vMin2 = 0.2D;
                final double uMax2 = 0.8D;
                final double vMax2 = 0.2D;
                final double uStep = 0.2D;
                final double uEnd = 0.8D;
                final double uEnd2 = 0.8D;
                final double vEnd2 = 0.8D;
                final double uFloor = 0.0D;
                final double uCeil = 1.0D;
                final double vFloor = -1.0F + yOffset;
                // Without the 2.5 factor, the texture repeats 2.5 times less often along this
                // square's height than along the turning one.
                final double vCeil = floats.getLength() * strength + vFloor;

                // The fixed square's corners are (0.2, 0.2), (0.8, 0.2), (0.8, 0.8) and (0.2,
                // 0.8), and the four groups of vertices form its four side faces.
                buffer.addVertex(x + uMin2, y + offset, z + vMin2, uCeil, vCeil);
                buffer.addVertex(x + uMin2, y + prevOffset, z + vMin2, uCeil, vFloor);
                buffer.addVertex(x + uMax2, y + prevOffset, z + vMax2, uFloor, vFloor);
                buffer.addVertex(x + uMax2, y + offset, z + vMax2, uFloor, vCeil);
                buffer.addVertex(x + uEnd2, y + offset, z + vEnd2, uCeil, vCeil);
                buffer.addVertex(x + uEnd2, y + prevOffset, z + vEnd2, uCeil, vFloor);
                buffer.addVertex(x + uStep, y + prevOffset, z + uEnd, uFloor, vFloor);
                buffer.addVertex(x + uStep, y + offset, z + uEnd, uFloor, vCeil);
                buffer.addVertex(x + uMax2, y + offset, z + vMax2, uCeil, vCeil);
                buffer.addVertex(x + uMax2, y + prevOffset, z + vMax2, uCeil, vFloor);
                buffer.addVertex(x + uEnd2, y + prevOffset, z + vEnd2, uFloor, vFloor);
                buffer.addVertex(x + uEnd2, y + offset, z + vEnd2, uFloor, vCeil);
                buffer.addVertex(x + uStep, y + offset, z + uEnd, uCeil, vCeil);
                buffer.addVertex(x + uStep, y + prevOffset, z + uEnd, uCeil, vFloor);
                buffer.addVertex(x + uMin2, y + prevOffset, z + vMin2, uFloor, vFloor);
                buffer.addVertex(x + uMin2, y + offset, z + vMin2, uFloor, vCeil);

                registry.endBatch();
                RenderState.disableBlend();
                RenderState.resetTexture();
                RenderState.setBlend(true);

                // The next segment starts where this one ends.
                prevOffset = offset;
            }
        }
    }

    @Override
    public void emitParticle(final TileEntity tileEntity, final double x, final double y, final double z, final float partialTicks, final int ticks) {
        // The cast throws ClassCastException for any tile entity that is not a PathGenerator.
        this.renderRing((PathGenerator) tileEntity, x, y, z, partialTicks, ticks);
    }
}
