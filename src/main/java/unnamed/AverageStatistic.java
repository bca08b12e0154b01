/*
 * Averages width plus height over a list of widgets, rounded through MathUtil, and always reports
 * valid with the empty category.
 */
package unnamed;

import java.util.List;

public class AverageStatistic extends NamedType
{
	private static final String CLASS_ID = "CL_00000623";

	public AverageStatistic(String name)
	{
		super(name);
	}

	@Override
	public int count(List c)
	{
		float f = 0.0F;
		
		for (AbstractHighlightWidget entity : (List<AbstractHighlightWidget>)c)
		{
			f += entity.getWidth() + entity.getHeight();
		}
		
		// Skipping division on an empty list keeps f at zero.
		if (c.size() > 0)
		{
			f /= c.size();
		}
		
		return MathUtil.round(f);
	}

	@Override
	public boolean isValid()
	{
		return true;
	}

	@Override
	public Category getCategory()
	{
		return Category.EMPTY;
	}
}
