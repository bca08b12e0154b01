package unnamed;

import com.google.common.base.Predicate;

public class CharValidator extends GuiDrawUtils {

    // Stores the text if the filter accepts it, cut to at most defaultSize characters.
    public void setText(String text) {

        // A rejected text leaves the stored text unchanged; the filter must be set before this
        // runs.
        if (filter.apply(text)) {
            if (text.length() > defaultSize)
                this.text = text.substring(0, defaultSize);
            else
                this.text = text;
            truncate();
        }
    }

    public String getText() {
        return text;
    }

    // Text between the two bounds, whichever of them is smaller.
    public String visibleText() {
        int h = 0, l = 0;
        h = height < limit ? height : limit;
        l = height < limit ? limit : height;
        // Both bounds must lie within the text length, or substring throws.
        return text.substring(h, l);
    }

    public void setFilter(Predicate filter) {
        this.filter = filter;
    }
}
