/*
 * Checks a widget against a map of name-to-count bounds, using the name index of the first world
 * in CommandRegistry2. A player is looked up by its name, and any other widget by its id as text.
 * The check fails on the first entry whose node or widget entry is missing, or whose count falls
 * outside its bound. It passes when every entry is within bounds, and so also passes for an empty
 * map.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.Map;

final class SuffixCountPredicate implements Predicate {

   private static final String classId = "CL_00002354";
   final Map map;


   SuffixCountPredicate(Map map) {
      this.map = map;
   }

   public boolean matches(AbstractAnimatedWidget widget) {
      NameIndex index = CommandRegistry2.getInstance().worlds[0].getNameIndex();
      Iterator iterator = this.map.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         // keys with the suffix require at least the given count, the others at most
         boolean atLeast = false;
         if(key.endsWith(StringDecoder.decode("ZTQ5MmJjNDU3ZjcwMGUwY2EzNzM1ODgyMmViZDAwNDM5MGMwNDBkMTk1Mjg0SOSC")) && key.length() > 4) {
            atLeast = true;
            // Drops the last four characters before the node lookup; the length check above keeps
            // the shortened key non-empty.
            key = key.substring(0, key.length() - 4);
         }

         LabelledOptions node = index.findNode(key);
         if(node == null) {
            return false;
         }

         String name = widget instanceof ClientPlayer?widget.getName():String.valueOf(widget.getId());
         if(!index.hasEntry(name, node)) {
            return false;
         }

         // For example, with a bound of 3, a suffixed key fails at count 2, a plain key fails at
         // count 5, and count 3 passes for both.
         int count = index.getOrCreateEntry(name, node).getCount();
         if(count < ((Integer)entry.getValue()).intValue() && atLeast) {
            return false;
         }

         if(count > ((Integer)entry.getValue()).intValue() && !atLeast) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean apply(Object object) {
      return this.matches((AbstractAnimatedWidget)object);
   }

}
