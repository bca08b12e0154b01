/*
 * Wraps a biome so a Callable can produce its text on demand; String.valueOf gives "null" for a
 * null biome.
 */
package unnamed;

import java.util.concurrent.Callable;

final class StringSupplier implements Callable {
  private static final String ID = "CL_00000560";
  final Biome biome;
  StringSupplier(Biome c){
    biome = c;
  }

  public String asString(){
    return String.valueOf(biome);
  }

  @Override
  public Object call(){
    return asString();
  }
}
