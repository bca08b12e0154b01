/*
 * Declares callbacks for drawing output: begin/end and enterEntity/exitEntity hooks, box fills,
 * plain and widget-attached text, shapes, and point, item and arrow markers placed at Vec3
 * positions.
 */
package unnamed;

public interface RenderSink
{
	void begin(Vec3 pos);

	void end(Vec3 pos);

	void fillBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ);

	void drawText(String text, double x, double y, double z, float scale, float alpha);

	void drawLabel(AbstractHighlightWidget widget, String text, double x, double y, double z, float scale, float alpha);

	/**
	 * extra is varargs, so a caller may pass no trailing ints.
	 */
	void drawShape(int type, boolean force, double x, double y, double z, double dx, double dy, double dz, int... extra);

	void enterEntity(AbstractAnimatedWidget entity);

	void exitEntity(AbstractAnimatedWidget entity);

	void drawStringAt(String text, Vec3 pos);

	void drawPoint(int id, Vec3 pos, int data);

	void drawItem(AbstractHighlightWidget widget, int id, Vec3 pos, int data);

	void drawArrow(int id, Vec3 pos, int data);
}
