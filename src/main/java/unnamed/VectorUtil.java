/*
 * Forwards every call to the object returned by the shared IdRegistry's getVector(), adding no
 * logic of its own, while size reports the registry's size. The registry field is static and
 * getVector() is called again on each method call, so all callers act on whatever that call
 * returns.
 */
package unnamed;

public class VectorUtil
{

	/**
	 * Public and non-final, so reassigning it redirects later calls from every instance.
	 */
	public static IdRegistry pool = IdRegistry.getInstance();
	public static final VectorUtil INSTANCE = new VectorUtil();

	private static final String classId = "CL_00001855";

	public int size()
	{
		return pool.size();
	}

	public void addPoint(double x, double y, double z)
	{
		pool.getVector().moveVec(x, y, z);
	}

	public void addPoint3(float x, float y, float z, float f)
	{
		pool.getVector().addRect(x, y, z, f);
	}

	public void addCell(int in, int x, int y)
	{
		pool.getVector().addCell(in, x, y);
	}

	public void selectCell(int pc)
	{
		// Reaches the vector's scaleBy, not a selectCell method; the argument passes unchanged.
		pool.getVector().scaleBy(pc);
	}

	public void scaleVec(float cx, float cy, float cz)
	{
		pool.getVector().scaleVec(cx, cy, cz);
	}

	public void clearOffset()
	{
		pool.getVector().clearOffset();
	}

	public void translateBy(int id)
	{
		pool.getVector().translateBy(id);
	}

	public void moveVec(float hp, float hp2, float hp3)
	{
		// Delegates to translateVec; the vector's moveVec is reached only through the
		// three-argument addPoint.
		pool.getVector().translateVec(hp, hp2, hp3);
	}

	public VectorEntry createEntry(float x, float y, float z)
	{
		return pool.getVector().createEntry(x, y, z);
	}

	public void addEntry(VectorEntry entry)
	{
		pool.getVector().addEntry(entry);
	}

	public void scaleBy(int id)
	{
		// Reaches applyId, not the vector's scaleBy.
		pool.getVector().applyId(id);
	}

	public void reset()
	{
		pool.getVector().reset();
	}

	public void addRect(double x, double y, double z, double w, double h)
	{
		pool.getVector().addRect(x, y, z, w, h);
	}

	public void addCell(int in, int x)
	{
		// This two-argument overload reaches the vector's scaleBy, unlike the other addCell
		// overloads.
		pool.getVector().scaleBy(in, x);
	}

	public void offsetVec(double x, double y, double z)
	{
		pool.getVector().offsetVec(x, y, z);
	}

	public void addRect(int x, int y, int z, int f)
	{
		// Integer arguments go to the vector's four-argument scaleVec, while addPoint3's floats go
		// to addRect.
		pool.getVector().scaleVec(x, y, z, f);
	}

	public void addPoint(double x, double y)
	{
		pool.getVector().addPoint(x, y);
	}

	public void addCell(byte i, byte b, byte x)
	{

		pool.getVector().addCell(i, b, x);
	}

}
