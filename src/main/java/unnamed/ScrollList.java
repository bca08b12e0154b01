package unnamed;

public abstract class ScrollList
{

	public void setScrollButtonIds(int upId, int downId)
	{
		upButtonId = upId;
		downButtonId = downId;
	}

	protected void clampToBounds()
	{
		int limit = getMaxScroll();
		if (limit < 0)
		{
			limit /= 2;
		}
		if (!allowNegativeScroll && limit < 0)
		{
			limit = 0;
		}
		scrollAmount = MathUtil.clamp(scrollAmount, 0.0F, limit);
	}

	public int getMaxScroll()
	{
		// Content beyond the view less a 4-pixel margin, never below 0; content 300, top 20,
		// bottom 220 gives 104.
		return Math.max(0, getContentHeight() - (bottom - top - 4));
	}

	public int getPosition()
	{
		return (int) scrollAmount;
	}

	public boolean isInRange(int value)
	{
		return value >= top && value <= bottom && getPosition() >= left && getPosition() <= right;
	}

	public void moveBy(int amount)
	{
		scrollAmount += amount;
		clampToBounds();
		initialClickY = -2.0F;
	}

	public void onScrollEvent(Button button)
	{
		if (button.enabled)
		{
			if (button.id == upButtonId)
			{
				// Jumps two thirds of the maximum, rounded down: 104 moves 69.
				scrollAmount -= getMaxScroll() * 2 / 3;
				initialClickY = -2.0F;
				clampToBounds();
			}
			else if (button.id == downButtonId)
			{
				scrollAmount += getMaxScroll() * 2 / 3;
				initialClickY = -2.0F;
				clampToBounds();
			}
		}
	}
}
