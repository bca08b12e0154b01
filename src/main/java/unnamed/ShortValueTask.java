/*
 * Supplies short values from a BackingList9, reading its values array at the index held by the
 * base iterator.
 */
package unnamed;

class ShortValueTask extends BaseIterator implements ShortProvider {
   private final BackingList9 settings;
   final SettingsSource source;

   public ShortValueTask(SettingsSource settingsSource, BackingList9 taskSettings) {
      super(taskSettings);
      this.source = settingsSource;
      this.settings = taskSettings;
   }

   @Override
   public short getValue() {
      // Advance runs before the read, so the index used is whatever advance leaves behind.
      this.advance();
      return this.settings.values[this.index];
   }
}
