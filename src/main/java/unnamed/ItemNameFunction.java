/*
 * Adapts KeyedSource objects to a Guava Function that yields their label.
 */
package unnamed;

import com.google.common.base.Function;

final class ItemNameFunction implements Function
{
    private static final String classId = "CL_00002029";

    public String nameOf(KeyedSource source)
    {
        // A null source yields a fixed decoded fallback string instead of throwing.
        return source == null ? StringDecoder.decode("ZGI5MGMzNTQ2N2JlY2NhM2NjMTc3NDBmMWIwZGIxMjAyNDc0NjRkZjAzSOSC"): source.getLabel();
    }

    public Object apply(Object input)
    {
        // A non-KeyedSource input fails here with ClassCastException.
        return this.nameOf((KeyedSource)input);
    }
}
