/*
 * Pairs a fixed key, name and description with a weight and category that can change after
 * construction. Only weight and category carry @Expose, so a Gson instance set to exclude
 * unannotated fields reads and writes just those two.
 */
package unnamed;

import com.google.gson.annotations.Expose;

public class WeightedOption {
    public final Category key;
    public final String name;
    public final String description;

    @Expose
    public int weight;

    @Expose
    public KeyCategory category;

    public WeightedOption(Category key, String name,
        String description, int weight, KeyCategory category) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.weight = weight;
        this.category = category;
    }

    /**
     * Defaults to weight 0 and category NONE.
     */
    public WeightedOption(Category key, String name,
        String description) {
        this(key, name, description, 0, KeyCategory.NONE);
    }

    public Category getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public KeyCategory getCategory() {
        return category;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setCategory(KeyCategory category) {
        this.category = category;
    }

    /**
     * Copies only weight and category, so key, name and description keep this instance's values; a
     * null option throws NullPointerException.
     */
    public void copyFrom(WeightedOption option){
        this.weight = option.weight;
        this.category = option.category;
    }
}
