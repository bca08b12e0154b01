package unnamed;

public class VersionedFloats {
    private final float[] values;
    private int version;
    private static final String CLASS_ID = "CL_00002042";


    public VersionedFloats(float array[])
    {
        // Keeps the caller's array uncopied; edits made through it never bump the version.
        values = array;
        version = 1;
    }


    protected void advance()
    {
        version++;
    }

    public float[] getValues()
    {
        return values;
    }

    public int getVersion()
    {
        return version;
    }

    /** The same as getValues (a beacon beam segment's colour, PathGenerator). */
    public float[] getColors()
    {
        return values;
    }

    /** One block more of the same beam segment (PathGenerator): the version counts its height. */
    public void setStack()
    {
        advance();
    }

    /** The height of the beam segment in blocks (SpinningRingRenderer): the version. */
    public int getLength()
    {
        return version;
    }

    /** The same as getValues (SpinningRingRenderer). */
    public float[] values()
    {
        return values;
    }
}
