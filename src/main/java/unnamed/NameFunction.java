/*
 * Guava function that maps a resource pack to its name; apply casts its input to ResourcePack, so
 * any other input type throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

class NameFunction implements Function
{
  private static final String SERIAL_ID = "CL_00001092";
  final ResourceIndex2 resourceIndex;

  NameFunction(final ResourceIndex2 indexIn)
  {
    resourceIndex = indexIn;
  }

  public String nameOf(final ResourcePack source)
  {
    return source.getName();
  }

  @Override
  public Object apply(final Object input)
  {
   return nameOf((ResourcePack) input);
  }
}
