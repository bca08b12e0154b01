/*
 * Keeps a position and the time of its last update. Each dragBy call measures the milliseconds
 * since the previous call and resets the clock. It then replaces each coordinate with what
 * AnimationUtil.animate returns for the new value, the old value, that elapsed time and an amount
 * scaled from the distance.
 */
package unnamed;

/** Holds an x/y pair that is updated from new coordinates and the time since the last update.
 */
@SuppressWarnings("javadoc")
public class MotionTracker {

	private float startX;
	private float startY;
	private long startTime;

	public MotionTracker(float x, float y) {
		this.startX = x;
		this.startY = y;
		this.startTime = System.currentTimeMillis();
	}

	public void dragBy(float x, float y, int xLimit, int yLimit) {
		long now = System.currentTimeMillis();
		long elapsed = now - this.startTime;
		// The clock resets before the coordinates change, so the next call measures only the time
		// since this one.
		this.startTime = now;
		// The step is a fraction of the distance, truncated to int: x 100 with startX 0 gives
		// (int)(100 * 0.51f) = 51.
		final int dx = (int) (Math.abs(x - startX) * 0.51f);
		final int dy = (int) (Math.abs(y - startY) * 0.51f);
		this.startX = AnimationUtil.animate(x, this.startX, elapsed,
				dx);
		this.startY = AnimationUtil.animate(y, this.startY, elapsed,
				dy);
	}

	public void dragBy(float x, float y, int limit) {
		long now = System.currentTimeMillis();
		long elapsed = now - this.startTime;
		this.startTime = now;
		// This uses a smaller factor than the four-argument form: a distance of 100 gives
		// (int)(100 * 0.35f) = 35.
		final int dx = (int) (Math.abs(x - startX) * 0.35f);
		final int dy = (int) (Math.abs(y - startY) * 0.35f);
		this.startX = AnimationUtil.animate(x, this.startX, elapsed,
				dx);
		this.startY = AnimationUtil.animate(y, this.startY, elapsed,
				dy);
	}

	public float getStartX() {
		return this.startX;
	}

	public void setStartX(float x) {
		this.startX = x;
	}

	public float getStartY() {
		return this.startY;
	}

	public void setStartY(float y) {
		this.startY = y;
	}

}
