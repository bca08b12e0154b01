/*
 * Callbacks that clear or build an NbtCompound from a widget, plus descriptions.
 */
package unnamed;

public interface EventListener {

   void clearSelection(AbstractHighlightWidget c);

   NbtCompound createResult(AbstractHighlightWidget c);

   String[] descriptions();
}
