/*
 * Remembers whether the owning genome can see each widget. On the first check of a widget,
 * owner.canSee runs inside a profiler section, and the answer goes into one of two lists. Later
 * checks of that widget return the stored answer without calling canSee.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TypeFilter {
    AbstractGenome owner;
    
    /**
     * Widgets already judged visible; a widget lands in at most one of the two lists.
     */
    List included = Lists.newArrayList();
    List excluded = Lists.newArrayList();
    private static final String CLASS_MARKER = "CL_00001628";
    
    public TypeFilter(AbstractGenome c) {
        owner = c;
    }
    
    public void reset() {
        included.clear();
        excluded.clear();
    }
    
    
    /** Whether the owner sees c (include), under the name the creeper's swell goal uses. */
    public boolean contains(AbstractAnimatedWidget c) {
        return this.include(c);
    }

    // Results are cached until reset() is called.
    public boolean include(AbstractAnimatedWidget c) {
        // Both lookups scan a list, so cost grows with the number of widgets checked since the
        // last reset.
        if (included.contains(c))
            return true;
            
        if (excluded.contains(c))
            return false;
        
        owner.world.profiler.startSection(StringDecoder.decode("YjhkOWEwMTI5ZGIzMDdjMzQ2YzJkMDQyZGFlZDI3YmY2MTAxSOSC"));
        // Only this call sits inside the profiler section, so the section times visibility checks
        // alone.
        boolean blueFactor = owner.canSee(c);
        owner.world.profiler.endSection();
        
        // A false answer is stored too, so an unseen widget is not checked again before reset.
        if (blueFactor)
            included.add(c);
        else
            excluded.add(c);
        
        return blueFactor;
    }
}
