/*
 * Flag-based type that never uses the alternate form: useAlternate always returns false.
 */
package unnamed;

public class Placeable extends FlagBasedType
{
  private static final String SERIAL_ID = "CL_00002108";

  @Override
  public boolean useAlternate()
  {
    return false;
  }
}
