package unnamed;

import java.util.concurrent.Callable;

/**
 * A Callable whose call returns the string form of the widget's passenger.
 */
class SourceStringCallable implements Callable {
  private static final String registryName = "CL_00002259";
  final AbstractAnimatedWidget widget;

  SourceStringCallable(AbstractAnimatedWidget w) {
    widget = w;
  }

  public String describeSource () {
    // Throws NullPointerException if passenger is null.
    return widget.passenger.toString();
  }

  @Override 
  public Object call () {
    return describeSource();
  }
}
