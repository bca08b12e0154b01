/*
 * Keeps two preset colour quads and one static list that all instances share and that the
 * constructor fills.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ColorPalette
{
	
	public static List<IntQuad> getColors() {
		return colors;
	}
	
	private static List<IntQuad> colors = new CopyOnWriteArrayList<>();

	public IntQuad getCyan()
	{
		return CYAN;
	}
	public static IntQuad CYAN = new IntQuad(0, 192, 255, 255);

	public IntQuad getRed()
	{
		return RED;
	}
	public static IntQuad RED = new IntQuad(255, 0, 0, 255);

	/**
	 * Each construction appends both presets again, so creating two palettes leaves four entries
	 * in the shared list.
	 */
	public ColorPalette()
	{
		this.colors.add(CYAN);
		this.colors.add(RED);
	}
}
