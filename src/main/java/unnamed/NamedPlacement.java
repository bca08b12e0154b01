package unnamed;

public class NamedPlacement extends AbstractAnimatedWidget
{
  public final ItemSelector owner;
  public final String label;

  private static final String CLASS_ID = "CL_00001657";

	public NamedPlacement(ItemSelector owner, String label, float width, float height)
	{
		// The owner must be non-null, since its root is read first.
		super(owner.getRoot());
		this.setSize(width, height);

		this.owner = owner;
		this.label = label;
	}

	@Override
	protected void onEnter()
	{}

	@Override
	protected void readData(NbtCompound tag)
	{}

	@Override
	protected void writeData(NbtCompound tag)
	{}

	@Override
	public boolean isInteractive()
	{
		return true;
	}

	@Override
	public boolean accepts(StyleModifier modifier, float amount)
	{
		return this.canAccept(modifier) ? false : this.owner.select(this, modifier, amount);
	}

	@Override
	public boolean owns(AbstractAnimatedWidget widget)
	{
		// Both this placement and its owning selector count as owned.
		return (this == widget) || (this.owner == widget);
	}
}
