/*
 * Applies an idle pose and draws a box and a flare for this frame inside one profiler span.
 * Visible limits choose a cached store from points around the limits' base, and non-empty limits
 * gate the two draws.
 */
package unnamed;

public class BoundsLayout {

    public void triangulateCell(float partialTicks) {
        Profiler.begin();

        if (baseTexture.limits.isVisible()) {

            KeyedStore corner = baseTexture.cache.fetch(new Vec3(baseTexture.limits));
            AnimationStyle ctx = baseTexture.limits;
            // Sample the eight corners around the offset point; the last opaque one wins.
            for (int i = 0; i < 8; i++) {

				// Bits 0, 1 and 2 of i pick the x, y and z side. For example, i=5 gives x and z at
				// +0.4·halfWidth and y at −0.05.
				double worldX = ctx.baseX + ((i >> 0) % 2 - 0.5F) * ctx.halfWidth * 0.8F;
				double worldY = ctx.baseY + ((i >> 1) % 2 - 0.5F) * 0.1F;
				double worldZ = ctx.baseZ + ((i >> 2) % 2 - 0.5F) * ctx.halfWidth * 0.8F;
				Vec3 corner2 = new Vec3(worldX, worldY + ctx.getOffsetY(), worldZ);

				KeyedStore sample = baseTexture.cache.fetch(corner2);

				if (sample.lookup().isOpaque()) {
					corner = sample;
				}
			}

			// If no corner is opaque, corner is still the store fetched at the limits themselves.
			if (corner.lookup().indexOf() != -1) {
				applyIdlePose(partialTicks,
						baseTexture.getCenter().getWidth().getDepth(corner));
			}
		}

		if (!baseTexture.limits.isEmpty()) {
			if (baseTexture.limits.isInside(Bounds.baseLimit)) {
				renderBox(partialTicks);
			}

			// This check is independent of the box check above, so both draws can run in the same
			// call.
			if (baseTexture.limits.isActive()) {
				renderFlare(partialTicks);
			}
		}

		Profiler.end();
    }

}
