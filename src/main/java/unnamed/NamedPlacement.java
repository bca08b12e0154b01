/*
 * A pickable, labeled widget that passes damage to its owning selector: reduceDamage gives false
 * when immune to the modifier, otherwise the owner's select result, and owns matches itself or its
 * owner.
 */
package unnamed;

public class NamedPlacement extends AbstractAnimatedWidget
{
  public final ItemSelector owner;
  public final String label;

  private static final String CLASS_ID = "CL_00001657";

	public NamedPlacement(ItemSelector owner, String label, float width, float height)
	{
		// The world is read from owner before any field is set, so a null owner throws here.
		super(owner.getWorld());
		this.setSize(width, height);

		this.owner = owner;
		this.label = label;
	}

	@Override
	protected void entityInit()
	{}

	@Override
	protected void readAdditional(NbtCompound tag)
	{}

	@Override
	protected void writeAdditional(NbtCompound tag)
	{}

	@Override
	public boolean isPickable()
	{
		return true;
	}

	@Override
	public boolean reduceDamage(StyleModifier modifier, float amount)
	{
		return this.isImmune(modifier) ? false : this.owner.select(this, modifier, amount);
	}

	@Override
	public boolean owns(AbstractAnimatedWidget widget)
	{
		return (this == widget) || (this.owner == widget);
	}
}
