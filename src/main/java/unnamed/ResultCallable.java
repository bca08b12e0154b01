/*
 * Supplies, when called, the profiler's current section name while it is recording, and otherwise
 * a fixed decoded text.
 */
package unnamed;

import java.util.concurrent.Callable;

class ResultCallable
  implements Callable
{

  ResultCallable(AppBootstrap appbootstrap)
  {
    bootstrap = appbootstrap;
  }

  public String describe()
  {
    return bootstrap.profiler.recording ? bootstrap.profiler.getCurrentSection() : StringDecoder.decode("MjNmZWEwODYwNTU1M2Q5NDM0Nzg4ODhlODRkM2YyYzIxSOSC");
  }

  @Override
  public Object call()
  {
    return describe();
  }

  final AppBootstrap bootstrap;
  private static final String REGISTRY_ID = "CL_00000637";
}
