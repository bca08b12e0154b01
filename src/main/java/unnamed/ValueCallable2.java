/*
 * Wraps an item so that call returns describe's text, the string form of the item's getValue
 * result, and also keeps an overlay renderer reference.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueCallable2 implements Callable {

	private static final String classId = "CL_00001007";
	
	final ItemStack badgeItem;
	final OverlayRenderer prevPointer;


	ValueCallable2( OverlayRenderer prevPointer, ItemStack badgeItem ) {
		
		this.prevPointer = prevPointer;
		this.badgeItem = badgeItem;
	}
	
	
	/**
	 * 
	 * @return not null
	 */
	public String describe() {
		
		return String.valueOf( this.badgeItem.getValue() );
	}
	
	
	@Override
	public Object call() {

		return describe();
	}

}
