/*
 * Records a labelled timing entry with its creation time, a base instant, a unit and a time unit,
 * and builds layout values from the current level's scaled image. Elapsed time is measured from
 * the base, not from creation. The constructor sets margin, scale, opacity and the motion tracker
 * once, and later setters overwrite them.
 */
package unnamed;

public class ElapsedTimer2 implements TimelineEntry
{
	private String label;
	private String unit;
	private long created;
	private long base;
	private TimeUnit2 timeUnit;
	
	private long stamp;

	protected ElapsedTimer2(String label, String unit, long base, TimeUnit2 timeUnit)
	{
		this.label = label;
		this.unit = unit;
		
		created = System.currentTimeMillis();
		this.base = base;
		this.timeUnit = timeUnit;
		
	    stamp = System.currentTimeMillis();
		
		
		ScaledImage image = new ScaledImage(Levels.current(), Levels.current().width, Levels.current().height);
		
		
		// The margin is the image height plus 20.
		margin = image.getHeight() + 20 * 1;
		scale =  image.getScaledWidth();

		float firstOffset = UnitConverter.converter.convert(StringDecoder.decode("NDBkNTdkNmJkNzI3MDk3NjQ2MzBmZTM4ZDE0ZjRjNTBlMTFmMjE5NjJmNjUzSOSC")).convert(unit);
		float secondOffset = UnitConverter.converter.convert(StringDecoder.decode("YzJmNzRjZGY5NDU4OGE1ZWFkNzE4NTI5M2Y0MzJkZmZjMWM5MzcxYjYwSOSC")).convert(label);
		
		// Example: with scaled width 300 and offsets 40 and 55, the larger offset wins, giving 300
		// - 20 - 55 = 225.
		opacity = image.getScaledWidth() - 20 * 1 - (secondOffset > firstOffset ? secondOffset  : firstOffset);
		
		tracker = new MotionTracker(image.getScaledWidth(), margin);
	}
	
	@Override
	public long getElapsed()
	{
		// This is negative when the base lies in the future.
		return System.currentTimeMillis() - getBase();
	}

	@Override
	public String getLabel()
	{
		return label;
	}

	@Override
	public String getUnit()
	{
		return unit;
	}

	@Override
	public long getCreated()
	{
		return created;
	}

	@Override
	public long getBase()
	{
		return base;
	}
	
	@Override
	public TimeUnit2 getTimeUnit()
	{
		return timeUnit;
	}

	private float scale;

	private float margin;

	
	
	
	
	
	@Override
	public float getScale()
	{
		return scale;
	}
	
	@Override
	public float getRatio()
	{
		// The ratio is always zero.
		return 0.0F;
	}

	@Override
	public void setLayer(int layer)
	{
		// The layer replaces the scale that getScale returns.
		this.scale = layer;
	}

	@Override
	public float getOpacity()
	{
		return opacity;
	}
	
	private float opacity;

	@Override
	public void setIndex(int index)
	{
		// The index replaces the opacity.
		this.opacity = index;
	}

	@Override
	public void setCount(int count)
	{
		// The count replaces the margin, which getWeight returns.
		this.margin = count;
	}
	
	@Override
	public float getWeight()
	{
		return margin;
	}
	
	public MotionTracker tracker;

	@Override
	public long getStamp() {
		return stamp;
	}
	@Override
	public void setStamp(long stamp) {
		this.stamp = stamp;
	}
	
	
}
