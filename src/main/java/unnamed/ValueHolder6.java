/*
 * Stores two volatile references: copy returns whatever setParent last stored, and getParent
 * returns whatever addChild last stored.
 */
package unnamed;

public abstract class ValueHolder6<T extends TreeNode> implements TreeNode<T>
{
	private volatile T ResourceLocation3;
	private volatile T logger;

	@Override
	public T copy()
	{
		return this.logger;
	}

	@Override
	public void setParent(T value)
	{
		this.logger = value;
	}

	@Override
	public T getParent()
	{
		return this.ResourceLocation3;
	}

	@Override
	public void addChild(T value)
	{
		this.ResourceLocation3 = value;
	}
}
