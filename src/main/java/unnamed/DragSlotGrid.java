/*
 * A scrolling grid whose row count, slot checks, drawing and layout all come from the
 * BlockPlacement owner given at construction, with the inherited AbstractContainer code driving
 * it. drawSlots walks every row, places it from the row height and content offset, and hands the
 * drawing to the owner. After the base mouse handling, a button press while dragAmount is positive
 * passes the current bounds and scroll values to the owner.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public class DragSlotGrid extends AbstractContainer
{
	private final BlockPlacement owner;
	private static final String CLASS_ID = "CL_00001939";

	public DragSlotGrid(BlockPlacement owner, int startX, int startY, int endX, int endY, int spacing)
	{
		super(GameClient.getInstance(),
				startX, startY, endX, endY, spacing);

		this.owner = owner;
	}

	@Override
	protected int getRowCount()
	{
		return owner.getFlags();
	}

	@Override
	protected void drawSlot(int i, boolean b, int j, int k)
	{
		owner.setPowered(i, b, j, k);
	}

	@Override
	protected boolean isSlotActive(int slot)
	{
		return owner.isActive(slot);
	}

	@Override
	protected void updateSlots()
	{
		owner.update();
	}

	@Override
	protected void fillRange(int i, int alignment, int y, int h, int verticalAlignment, int horizontalAlignment)
	{
		owner.place(i, alignment, y, h, verticalAlignment, horizontalAlignment);
	}

	public int getScrollOffset()
	{
		return scrollOffset;
	}

	public int getPadding()
	{
		return padding;
	}

	public int getSpacing()
	{
		return spacing;
	}

	@Override
	protected int clampToBounds()
	{
		return owner.getLevel();
	}

	@Override
	protected int getTopOffset()
	{
		return owner.getOffset();
	}

	@Override
	public void handleMouseInput()
	{
		super.handleMouseInput();

		// Mouse.getEventButtonState is true only for a press event, so a release during a drag
		// sends nothing.
		if(dragAmount > 0.0F && Mouse.getEventButtonState())
		{
			owner.notifyNeighbors(top, bottom, contentOffset, scrollPosition, rowHeight);
		}
	}

	public void drawItem(int flags, int y, int h, VectorUtil itemToRender)
	{
		owner.notifyBlock(flags, y, h, itemToRender);
	}

	@Override
	protected void drawSlots(int i, int j, int k, int l)
	{
		int rows = getRowCount();

		for(int slot = 0; slot < rows; ++slot)
		{
			// For row 2 with rowHeight 20 and contentOffset -10, slotY is j + 40 - 10, that is j +
			// 30.
			int slotY = j + slot * rowHeight + contentOffset;
			// The drawn cell is four pixels shorter than the row pitch.
			int cellHeight = rowHeight - 4;

			// rows lying outside the visible area
			if(slotY > bottom || slotY + cellHeight < top)
			{
				// Rows flagged here still reach the selection and fill calls below.
				handleOffscreenRow(slot, i, slotY);
			}

			if(showSelection && isSlotActive(slot))
			{
				drawItem(scrollOffset, slotY, cellHeight, VectorUtil.instance);
			}

			fillRange(slot, i, slotY, cellHeight, k, l);
		}
	}
}
