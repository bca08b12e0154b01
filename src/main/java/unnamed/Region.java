/*
 * Wraps one Button, built with the client's font renderer, and forwards each call to it unchanged,
 * so every piece of state lives in that button and a Region adds no behaviour of its own.
 */
package unnamed;

public class Region {
    private static final String CLASS_ID = "CL_00001858";
    private final Button grid;


    public Region(int id, int x, int y, int width, int height) {
        // The font renderer is read from Client.getInstance() once, when the Region is
        // constructed.
        grid = new Button(id, Client.getInstance().fontRenderer, x, y, width, height);
    }

    public String getLabel() {
        return grid.getLabel();
    }

    public void update() {
        grid.update();
    }

    public void setFlag(boolean flag) {
        grid.setFlag(flag);
    }

    public void setLabel(String label) {
        // The text goes to the button's truncate method rather than a setter, so getLabel returns
        // whatever truncate stores.
        grid.truncate(label);
    }

    public void setChar(char c, int index) {
        grid.setChar(c, index);
    }

    public boolean isSelected() {
        return grid.isSelected();
    }

    public void setColor(int red, int green, int blue) {
        grid.setColor(red, green, blue);
    }

    public void draw() {
        grid.draw();
    }

    public void setDepth(int depth) {
        grid.setDepth(depth);
    }

    public void setEnabled(boolean enabled) {
        grid.setEnabled(enabled);
    }
}
