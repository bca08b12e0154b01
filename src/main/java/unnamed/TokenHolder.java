package unnamed;

/** An entry with a title and a description, and the hooks its kinds override. */
public abstract class TokenHolder {
    private String title;
    private String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The title and description must both be set. */
    public void validate() {
        if (this.title == null || this.description == null) {
            throw new IllegalStateException("title and description must be set");
        }
    }

    public void reset() {
    }

    public void close() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
