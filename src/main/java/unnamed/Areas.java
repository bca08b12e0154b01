package unnamed;

/**
 * The two screen areas the area command (EntryLoader) stores and sets: x, y, width and height in
 * GUI units. Start values chosen for this build.
 */
public final class Areas {
    public static final Area primary = new Area(0, 0, 100, 100);
    public static final Area secondary = new Area(0, 100, 100, 100);

    private Areas() {
    }

    public static final class Area {
        private int x;
        private int y;
        private int width;
        private int height;

        Area(int x, int y, int width, int height) {
            setBounds(x, y, width, height);
        }

        public void setBounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
