/*
 * Formats a position fixed at construction together with the mouse position read at the moment of
 * the call.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.input.Mouse;

class MousePositionTask implements Callable
{
	final AppBootstrap type; // XXX Unused
	final int originX, originY;
	private static final String logger = "CL_00000950";

	MousePositionTask(AppBootstrap type, int x, int y)
	{
		this.type = type;
		this.originX = x;
		this.originY = y;
	}

	public String describeMouse()
	{
		// Arguments fill the decoded format in order: stored x, stored y, then live mouse x and y.
		return String.format(StringDecoder
				.decode("NWJhODkwOWM3OGI0MjljN2RmOGI3ZTM0MTZhYzE3YmYwMzc2SOSC"),
				originX, originY, Mouse.getX(), Mouse.getY());
	}

	@Override
	public Object call()
	{
		return describeMouse();
	}
}
