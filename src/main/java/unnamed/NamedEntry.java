package unnamed;

/**
 * A token holder that includes a title and description.
 */
public class NamedEntry extends TokenHolder {

   public NamedEntry(String title, String description) {
      // The title is set before the description, both through inherited setters.
      this.setTitle(title);
      this.setDescription(description);
   }
}
