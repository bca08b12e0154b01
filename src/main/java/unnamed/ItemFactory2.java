/*
 * Creates one-item stacks of ITEM whose metadata comes from getMeta; the overriding overload casts
 * to Alpha, so other widget types throw ClassCastException.
 */
package unnamed;

public class ItemFactory2 extends ModelPartRenderer
{
	
	private static final String NAME = "CL_00002430";
	
	public ItemFactory2( BoxOutlineRenderer r , OverlayRenderer overlay )
	{
		super( r , Keys.NAME , overlay );
	}
	
	public ItemStack createStack( Alpha c )
	{
		return new ItemStack( ITEM , 1 , c.getMeta() );
	}

	@Override
    public ItemStack createStack( AbstractAnimatedWidget c )
    {
        return createStack((Alpha) c);
    }
}
