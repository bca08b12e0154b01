/*
 * Holds one sound entry as plain mutable fields with getters and setters and no checks. A new
 * entry is a file at pitch, volume and weight 1, not streamed, until its setters change it.
 */
package unnamed;

/**
 * One entry of a sound definition: a sound file (MEDIA) or another sound event (GROUP), with its
 * pitch (scaleY), volume (scaleX), weight and streaming flag.
 */
public class Widget2
{
    public enum Kind
    {
        MEDIA("file"),
        GROUP("event");

        private final String name;

        private Kind(String name)
        {
            this.name = name;
        }

        /**
         * Compares name case-sensitively with each kind's own name, so "FILE" or an unknown name
         * gives null, as does a null name; the caller must handle null, since nothing falls back
         * to MEDIA.
         */
        public static Kind byName(String name)
        {
            for (Kind kind : values())
            {
                if (kind.name.equals(name))
                {
                    return kind;
                }
            }

            return null;
        }
    }

    private String label;
    private float scaleY = 1.0F;
    private float scaleX = 1.0F;
    private int weight = 1;
    private Kind kind = Kind.MEDIA;
    /**
     * The streaming flag, false unless setVisible sets it.
     */
    private boolean visible;

    public String getLabel() { return this.label; }
    public void setLabel(String label) { this.label = label; }
    public float getScaleY() { return this.scaleY; }
    public void setScaleY(float pitch) { this.scaleY = pitch; }
    public float getScaleX() { return this.scaleX; }
    public void setScaleX(float volume) { this.scaleX = volume; }
    public int getWeight() { return this.weight; }
    public void setWeight(int weight) { this.weight = weight; }
    public Kind getKind() { return this.kind; }
    public void setKind(Kind kind) { this.kind = kind; }
    public boolean isVisible() { return this.visible; }
    public void setVisible(boolean streaming) { this.visible = streaming; }
}
