package unnamed;

public class ConfidenceCheck extends BoatEntity {
	protected boolean sample(double targetX, double targetY, double targetZ) {
		// The previous position is kept so a failed sample can be restored through record, and so
		// the trail starts there.
		double oldLimit = limit;
		double oldOriginY = originY;
		double oldWidth = width;
		limit = targetX;
		originY = targetY;
		width = targetZ;
		boolean valid = false;
		Vec3 cursor = new Vec3(limit, originY, width);
		if (world.isInside(cursor)) {
			boolean solid = false;
			// Step downwards until the position below is collidable
			while (!solid && cursor.remaining() > 0) {
				Vec3 next = cursor.step();
				if (world.getBlockState(next).getBlock().getMaterial().isCollidable()) {
					solid = true;
				} else {
					originY -= 1.0;
					cursor = next;
				}
			}
			if (solid) {
				super.onSample(limit, originY, width);
				if (world.findSolid(this, points()).isEmpty() && !world.isSafe(points())) {
					valid = true;
				}
			}
		}
		if (!valid) {
			record(oldLimit, oldOriginY, oldWidth);
			return false;
		}
		int passes = 128;
		// Spread effects along the line from the old position to the new one
		for (int i = 0; i < passes; i++) {
			// Dividing by 127 makes progress run from 0 at i=0 to exactly 1 at i=127, so both
			// endpoints get particles.
			double progress = i / (passes - 1.0);
			float vx = (random.nextFloat() - 0.5f) * 0.2f;
			float vy = (random.nextFloat() - 0.5f) * 0.2f;
			float vz = (random.nextFloat() - 0.5f) * 0.2f;
			double sx = oldLimit + (limit - oldLimit) * progress + (random.nextDouble() - 0.5) * angle * 2.0;
			double sy = oldOriginY + (originY - oldOriginY) * progress + random.nextDouble() * lastAngle;
			double sz = oldWidth + (width - oldWidth) * progress + (random.nextDouble() - 0.5) * angle * 2.0;
			world.addSample(ParticleType.TRAIL, sx, sy, sz, vx, vy, vz, new int[0]);
		}
		world.playSoundAt(oldLimit, oldOriginY, oldWidth, StringDecoder.decode("NzU0ODA3Njg0NmQxYTY0YmFmZjM5Y2YxZGY2ZjRhMDlmMzA0ZGZlSOSC"), 1.0F, 1.0F);
		playSound(StringDecoder.decode("NzU0ODA3Njg0NmQxYTY0YmFmZjM5Y2YxZGY2ZjRhMDlmMzA0ZGZlSOSC"), 1.0F, 1.0F);
		return true;
	}
}
