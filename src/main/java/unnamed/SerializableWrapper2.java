/*
 * Wraps a ByteSet as a Serializable ByteSequence whose equality and hash come from the inherited
 * wrapped field.
 */
package unnamed;

import java.io.Serializable;

/**
 * Just a basic Wrapper.
 */
public class SerializableWrapper2 extends ByteSequence implements ByteSet, Serializable
{

    private static final long serialVersionUID = -9215047833775013803L;

    public SerializableWrapper2(ByteSet toWrap)
    {
        super(toWrap);
    }

    @Override
    public boolean equals(Object o)
    {
        // The same reference returns true without asking wrapped.
        return o == this || this.wrapped.equals(o);
    }

    @Override
    public int hashCode()
    {
        return this.wrapped.hashCode();
    }
}
