/*
 * Keeps a list of named values and a current selection in static fields, so all instances share
 * them.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder {
    public static NamedValue current;

    public ArrayList<NamedValue> getItems() {
        return items;
    }

    public void setCurrent(NamedValue current) {
        this.current = current;
    }

    public static ArrayList<NamedValue> items = new ArrayList<>();
}
