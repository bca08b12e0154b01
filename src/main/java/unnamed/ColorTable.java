/*
 * Maps a pair of coordinates to a colour looked up in a shared, replaceable 65536-entry palette.
 */
package unnamed;

public class ColorTable
{
	private static int[] palette = new int[0x10000];
	private static final String CLASS_ID = "CL_00000138";
	
	public static void setPalette(int[] pixels)
	{
		ColorTable.palette = pixels;
	}
	
	public static int colorAt(double u, double v)
	{
		// The high byte comes from (1 - v*u) and the low byte from (1 - u), each scaled to 0..255;
		// for example, u=1 and v=0.5 give 127<<8 | 0 = 32512.
		int index = (int)((1.0D - v * u) * 255D) << 8 | (int)((1.0D - u) * 255D);

		return index > ColorTable.palette.length ? 0xFFFF00FF : ColorTable.palette[index];
	}
}
