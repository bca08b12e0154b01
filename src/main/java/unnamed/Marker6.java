/*
 * Holds a named marker's Vec32 vector, int index and description; only name and vector can change
 * after construction. Several getters expose the same field under another name, so position,
 * colour and server always match vector, index and description.
 */
package unnamed;

public class Marker6 {
    private String name;
    private Vec32 vector;
    private int index;

    private String description;

    public Marker6(String name, Vec32 vector, int index, String description) {
        this.name = name;
        this.vector = vector;
        this.index = index;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public Vec32 getVector() {
        return vector;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVector(Vec32 vector) {
        this.vector = vector;
    }

    /**
     * Swaps in a new Vec32, so references obtained earlier from getVector still point at the old
     * object.
     */
    public void createVector3(double x, double y, double z) {
        this.vector = new Vec32(x, y, z);
    }

    public int getIndex() {
        return index;
    }

    /** The waypoint's place, its colour (the index) and its server address (the description), as the radar reads them. */
    public Vec32 getPosition() {
        return vector;
    }

    public int getColor() {
        return index;
    }

    public String getServer() {
        return description;
    }

    public String getDescription() {
        return description;
    }
}
