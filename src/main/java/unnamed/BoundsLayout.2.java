/*
 * Applies x- and y-axis rotations from given or interpolated angles, and stores a packed layout
 * measurement as two registry values.
 */
package unnamed;

public class BoundsLayout {

    private void emitAxisFrame(float f,
            float f1) {
        // The rotations stay inside the push/pop pair, so only the lighting call's effects outlast
        // this method.
        GlMatrix.pushMatrix();
        GlMatrix.rotate(f,
                1.0F, 0.0F, 0.0F);
        GlMatrix.rotate(f1,
                0.0F, 1.0F, 0.0F);
        Lighting.enable();
        GlMatrix.popMatrix();
    }

    private void emitPartQuad(PlayerWithSkin c) {
        int i = host.layoutEngine.measure(new LayoutRequest(c.source,
                c.start
                + c.startPadding(),
                c.length,
                0));
        // the measured result packs two 16-bit values
        BoundsRegistry.put(BoundsRegistry.CURRENT,
                i & 0xffff, i >> 16);
    }

    private void emitOrientedPart(AnimationStyle c,
            float f) {
        // Blends previous and current angles by fraction f; for example, prev 10, current 20 and f
        // 0.5 give 15.
        float f1 = c.prevPitch
                + (c.pitch
                - c.prevPitch)
                * f;
        float f2 = c.prevYaw
                + (c.yaw
                - c.prevYaw)
                * f;
        // Rotates by a tenth of the gap between the target angle and the blended angle.
        GlMatrix.rotate((c.targetPitch
                - f1) * 0.1F, 1.0F, 0.0F, 0.0F);
        GlMatrix.rotate((c.targetYaw
                - f2) * 0.1F, 0.0F, 1.0F, 0.0F);
    }

    private float oscillate(float f) {
        // Any f of 0 or less clamps the inner term to 1.
        return -Angles.sin(Angles.clamp(1.0F
                - f / 45.0F + 0.1F, 0.0F, 1.0F) * 3.1415927F) * 0.5F + 0.5F;
    }
}
