/*
 * Tests a keyed store against per-key predicates tied to one box's grouped elements. Conditions
 * are registered through addCondition, which accepts only keys from that group and returns the
 * same instance for chaining. matches then needs the store's block to equal the group's box and
 * every registered predicate to accept the store's value for its key.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class PropertyPredicate implements Predicate {
   private final GroupedElements groups;
   private final Map conditions;
   private static final String ID = "CL_00002019";

   private PropertyPredicate(GroupedElements groups) {
      this.conditions = Maps.newHashMap();
      this.groups = groups;
   }

   public static PropertyPredicate of(Box box) {
      return new PropertyPredicate(box.getGroups());
   }

   public boolean matches(KeyedStore store) {
      // Null stores, or stores of another block, never match. Otherwise every
      // condition must pass, so an empty condition map matches.
      if(store != null && store.getBlock().equals(this.groups.getBox())) {
         Iterator iterator = conditions.entrySet().iterator();
         Map.Entry entry;
         Comparable value;
         // Runs until a predicate rejects its value, which returns false, or the entries run out,
         // which returns true, so the first failure ends the check.
         do {
            if(!iterator.hasNext()) {
               return true;
            }
            entry = (Map.Entry)iterator.next();
            value = store.get((KeyedSource)entry.getKey());
         } while(((Predicate)entry.getValue()).apply(value));
         return false;
      } else {
         return false;
      }
   }

   public PropertyPredicate addCondition(KeyedSource key, Predicate predicate) {
      // A key outside the group's keys throws, and adding a key again replaces its earlier
      // predicate.
      if(!groups.getKeys().contains(key)) {
         throw new IllegalArgumentException(groups + StringDecoder.decode("MTNhMTgwZTQ2ODhhODcyOGRhNDI1NTYzNjA1YzFhZmNiZjk0YmE4ZGQwZTg3SOSC") + key);
      } else {
         conditions.put(key, predicate);
         return this;
      }
   }

   @Override
   public boolean apply(Object o) {
      // A null argument passes the cast and gives false, and any other non-KeyedStore type throws
      // ClassCastException.
      return this.matches((KeyedStore)o);
   }
}
