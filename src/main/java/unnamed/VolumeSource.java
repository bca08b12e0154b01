/*
 * Yields one float per call from the config's values array.
 */
package unnamed;

class VolumeSource extends BaseIterator implements FloatProvider
{
	private final Collection3 sourceConfig;
	final SourceOwner outer;
	
	public VolumeSource(SourceOwner outer, Collection3 sourceConfig)
	{
		super(sourceConfig);
		this.outer = outer;
		this.sourceConfig = sourceConfig;
	}
	
	@Override
	public float getFloatValue()
	{
		// Moves the inherited index before reading.
		advance();
		return sourceConfig.values[index];
	}
}
