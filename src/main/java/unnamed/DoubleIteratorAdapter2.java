/*
 * Presents the values of a DoubleSource2 as a read-only MinMaxSource by passing reads and refresh
 * through to one iterator over those values, while setValue and remove always throw
 * UnsupportedOperationException.
 */
package unnamed;

class DoubleIteratorAdapter2 implements MinMaxSource
{
final DoubleSource2 source;
MinMaxSource iterator;
// ============================================================================
DoubleIteratorAdapter2 (final DoubleSource2 c)
{
source = c;
// The iterator is taken once, when the adapter is built, and no method here replaces it, so every
// forwarded call works on the same iterator state.
iterator = source.values.iterator ();
}
// ============================================================================
@Override
public Object getSource ()
{
return iterator.getSource ();
}
// ============================================================================
@Override
public double getMin ()
{
return iterator.getMin ();
}
// ============================================================================
@Override
public void refresh ()
{
iterator.refresh ();
}
// ============================================================================
@Override
public boolean hasNext ()
{
return iterator.hasNext ();
}
// ============================================================================
@Override
public double setValue (final double value)
{
throw new UnsupportedOperationException ();
}
// ============================================================================
@Override
public void remove ()
{
throw new UnsupportedOperationException ();
}
}
