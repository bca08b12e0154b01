/*
 * Reports the runtime class name of the texture given at construction; call() simply delegates to
 * className().
 */
package unnamed;

import java.util.concurrent.Callable;

class ClassNameCallable implements Callable
{
  private static final String SERIAL_ID = "CL_00001065";
  final Texture texture;
  final TextureManager textureManager;

  ClassNameCallable(final TextureManager textureManagerIn, final Texture textureIn)
  {
    textureManager = textureManagerIn;
    texture = textureIn;
  }

  public String className()
  {
    // Gives the concrete subclass name, not the declared Texture type.
    return texture.getClass().getName();
  }

  @Override
  public Object call()
  {
    return className();
  }
}
