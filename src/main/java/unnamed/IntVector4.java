/*
 * Holds four int components by forwarding every constructor to javax.vecmath Tuple4i, adding only
 * Serializable with a fixed serialVersionUID.
 */
package unnamed;

import java.io.Serializable;

import javax.vecmath.Tuple4i;

public class IntVector4 extends Tuple4i implements Serializable
{

    final static long serialVersionUID = 620124780244617983L;

    public IntVector4(int x, int y, int z, int w)
    {
        super(x, y, z, w);
    }

    public IntVector4(int[] vector)
    {
        super(vector);
    }

    public IntVector4(Tuple4i vec4)
    {
        super(vec4);
    }

    public IntVector4()
    {
        super();
    }
}
