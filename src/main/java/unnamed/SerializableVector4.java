package unnamed;

import java.io.Serializable;

import javax.vecmath.Tuple4d;
import javax.vecmath.Tuple4f;

public class SerializableVector4 extends Tuple4f implements Serializable
{
	static final long serialVersionUID = -3517736544731446513L;

	/**
	 * @param x X component.
	 * @param y Y component.
	 * @param z Z component.
	 * @param w W component.
	 */
	public SerializableVector4(float x, float y, float z, float w)
	{
		super(x, y, z, w);
	}

	/**
	 * Creates a vector from the given array of components.
	 *
	 * @param e The array of components.
	 */
	public SerializableVector4(float[] e)
	{
		super(e);
	}

	/**
	 * Creates a copy of the given vector.
	 *
	 * @param v The vector to be copied.
	 */
	public SerializableVector4(SerializableVector4 v)
	{
		super(v);
	}

	/**
	 * Creates a copy of the given vector.
	 *
	 * @param v The vector to be copied.
	 */
	public SerializableVector4(Tuple4f v)
	{
		super(v);
	}

	/**
	 * Creates a vector from the given matrix.
	 *
	 * @param m A matrix.
	 */
	public SerializableVector4(Tuple4d m)
	{
		super(m);
	}

	public SerializableVector4()
	{
		super();
	}
}
