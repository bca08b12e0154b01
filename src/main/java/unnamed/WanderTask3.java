package unnamed;

import java.util.Random;

public class WanderTask3 implements Refreshable {
	private final Random random = new Random();
	private final AppBootstrap bootstrap;
	
	private ShapeProperties shape;
	
	/**
	 * ticks to wait before {@link SpawnEffect#createDefault} makes the next shape
	 */
	private int cooldown = 100;
	
	private static final String CLASS_MARKER = "CL_00001138";
	
	public WanderTask3(final AppBootstrap bootstrap) {
		this.bootstrap = bootstrap;
	}
	
	@Override
	public void refresh() {
		
		final Path2 path = bootstrap.getPath();
		
		// only when a shape exists
		if(shape != null) {
			// route no longer matches the one the shape was made for
			if(!path.getRoute().equals(shape.getSettings())) {
				bootstrap.soundHandler.release(shape);
				
				// reroll the wait
				cooldown = MathUtil.randomInRange(random, 0, path.getLength() / 2);
			}
			
			// check if existence expired
			if(!bootstrap.soundHandler.canPlay(shape)) {
				// Any route-change reroll from this same refresh takes effect only if it is
				// smaller.
				shape = null;
				
				// set the refresh
				cooldown =
					Math.min(MathUtil.randomInRange(random, path.getLength(), path.getHeight()), cooldown);
			}
		}
		
		// manage shapes
		if(shape == null && cooldown-- <= 0) {
			shape = SpawnEffect.createDefault(path.getRoute());
			bootstrap.soundHandler.apply(shape);
			// While a shape exists the countdown never runs, so this only holds a placeholder; on
			// expiry Math.min swaps in the fresh pick unless a route change already set a smaller
			// one.
			cooldown = Integer.MAX_VALUE;
		}
	}
}
