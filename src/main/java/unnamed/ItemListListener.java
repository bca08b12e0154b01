/*
 * Callback that receives a whole list of timeline entries in one call.
 */
package unnamed;

import java.util.List;

public interface ItemListListener {
   void handleItems(List<TimelineEntry> items);
}
