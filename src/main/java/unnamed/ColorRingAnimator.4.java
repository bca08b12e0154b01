package unnamed;
import java.util.ArrayList;
import java.util.List;

public class ColorRingAnimator extends ConfigurableEntity {

    private boolean isSpecialCode(int code) {
        switch (code) {
            case 28:
            case 208:
            case 200:
            case 205:
                return true;
            case 203:
                // only counts while the left code is not blocked
                return !leftBlocked;
        }
        return false;
    }

    private List<ExposedValue> collectValues(ConfigurableEntity c) {
        List<ExposedValue> arr = new ArrayList<>();
        for (ExposedValue cv : c.popValueContainer().values()) arr.add(cv);
        // Returns null instead of an empty list, so callers must check for null.
        if (arr.isEmpty()) return null;
        return arr;
    }

    private int computeAlpha(int index, float ab) {

        float alph = MathUtil.clm((float) -180, index);

        // The first term is multiplied by zero, so ra is |(1 - alph*ab/250) * 255|; alph 90 with
        // ab 1 gives 163.
        int ra =  (int) Math.abs((alph * ab / 2.5 * 0.009999999776482582f) * 0 + (1 - (alph * ab / 2.5 * 0.009999999776482582f)) * 255) ;

        // Above 90, the computed value is replaced by a fixed 20.
        if (alph > 90) {

            ra = 20;

        }
        return ra;
    }

    private List<ConfigurableEntity> collectEntities(Container c) {
        List<ConfigurableEntity> ents = new ArrayList<>();
        for (ConfigurableEntity con : EntityHost.getEc().getEntities()) {
            if (con.getParent() == c) {
                ents.add(con);
                if (Registry.shared.count(con.getKey()) > 0) {
                    Registry.shared.count(con.getKey());
                }
            }
        }
        // Null when no entity has c as parent, as in collectValues.
        if (ents.isEmpty()) return null;
        ents.sort(new KeyComparator(this));
        return ents;
    }
}
