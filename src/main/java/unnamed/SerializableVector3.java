/*
 * A concrete, serializable three-float tuple; each constructor hands its input straight to
 * Tuple3f, filling x, y and z from floats, an array or another tuple.
 */
package unnamed;

import java.io.Serializable;

import javax.vecmath.Tuple3d;
import javax.vecmath.Tuple3f;

public class SerializableVector3 extends Tuple3f implements Serializable {

    static final long serialVersionUID = -3517736544731446513L;

    public SerializableVector3(float par1, float par2, float par3)
    {
        super(par1, par2, par3);
    }

    public SerializableVector3(float[] par1ArrayOfFloat)
    {
        super(par1ArrayOfFloat);
    }

    public SerializableVector3(SerializableVector3 Vector)
    {

        super(Vector);
    }

    public SerializableVector3(Tuple3f Vector)
    {
        super(Vector);
    }

    public SerializableVector3(Tuple3d par1Matrix3f)
    {
        // Tuple3d components are doubles, narrowed here to float, so any extra precision is
        // dropped.
        super(par1Matrix3f);
    }

    public SerializableVector3()
    {
        super();
    }
}
