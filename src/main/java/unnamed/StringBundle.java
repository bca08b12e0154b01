/*
 * Mutable holder for a title and two string arrays, with a getter and a setter for each field.
 */
package unnamed;

public class StringBundle {
    public String title;
    public String[] names;
    public String[] aliases;

    public StringBundle(String title, String[] names, String[] aliases) {
        this.title = title;
        // The arrays are kept by reference, not copied, so later changes by the caller show
        // through the getters.
        this.names = names;
        this.aliases = aliases;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String[] getNames() {
        return this.names;
    }

    public void setNames(String[] names){
        this.names = names;
    }

    public String[] getAliases(){
        return this.aliases;
    }

    public void setAliases(String[] aliases){
        this.aliases = aliases;
    }
}
