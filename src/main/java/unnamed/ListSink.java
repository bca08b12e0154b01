/*
 * Extends ResourceIndex3 with taking a whole List or a single Renderable2.
 */
package unnamed;

import java.util.List;

public interface ListSink extends ResourceIndex3
{

	public void addAll(final List line);

	public void offer(final Renderable2 point);

}
