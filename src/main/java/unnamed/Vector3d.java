/*
 * Immutable three-component point whose coordinates are fixed by the constructor and read back
 * through the Vector3Provider getters.
 */
package unnamed;

public class Vector3d implements Vector3Provider
{
    /**
     * Protected and final, so subclasses can read the coordinates but nothing can reassign them.
     */
    protected final double xCoord;
    protected final double yCoord;
    protected final double zCoord;

    private static final String classId = "CL_00001208";
    public Vector3d(double x, double y, double z)
    {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    @Override
    public double getX()
    {
        return xCoord;
    }

    @Override
    public double getY()
    {
        return yCoord;
    }

    @Override
    public double getZ()
    {
        return zCoord;
    }
}
