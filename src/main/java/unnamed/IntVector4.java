package unnamed;

import java.io.Serializable;

public class IntVector4 extends IntVec4 implements Serializable
{

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    final static long serialVersionUID = 620124780244617983L;

    public IntVector4(int x, int y, int z, int w)
    {
        super(x, y, z, w);
    }

    public IntVector4(int[] vector)
    {
        super(vector);
    }

    public IntVector4(IntVec4 vec4)
    {
        super(vec4);
    }

    public IntVector4()
    {
        super();
    }
}
