package unnamed;

class VolumeSource extends BaseIterator implements FloatProvider
{
	private final FloatStore sourceConfig;
	final SourceOwner outer;
	
	public VolumeSource(SourceOwner outer, FloatStore sourceConfig)
	{
		super(sourceConfig);
		this.outer = outer;
		this.sourceConfig = sourceConfig;
	}
	
	@Override
	public float getFloatValue()
	{
		// Checks the current position before index reads the shared values array.
		ensureValid();
		return sourceConfig.values[index];
	}
}
