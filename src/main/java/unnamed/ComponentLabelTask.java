/*
 * Builds a text label from a stored index and a tracker, returned through call() so it can run as
 * a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class ComponentLabelTask implements Callable
{
	private static final String CLASS_ID = "CL_00001432";

	final int index;
	final EntityTracker2 tracker;

	ComponentLabelTask(final EntityTracker2 tracker, final int index)
	{
		this.tracker = tracker;
		this.index = index;
	}

	public String describe()
	{
		String s = StringDecoder.decode("YTUwMzNhYjljZGM5MjdiZjY1OTkzMjI5NmY5ZTI1NDgyYmQ0SOSC") + index
				+ StringDecoder.decode("ZTdkNGQ0OGEyNmRmMmI4NjE0ZGFlYWI3NmIwOTFhYjFiM2JkMTgwMTc1YTE0SOSC");

		// Only Integer.MAX_VALUE gets extra decoded text on both sides; any other index, including
		// negatives, keeps the plain label.
		if (index == Integer.MAX_VALUE)
		{
			s = StringDecoder.decode("MGQxNDEwYTk2OGVlNjI5ZDgzNDJhMmQyOGQ5Yjc5OTk4SOSC") + s
					+ StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC");
		}

		return s;
	}

	@Override
	public Object call()
	{
		// The Object returned is always the String from describe().
		return this.describe();
	}
}
