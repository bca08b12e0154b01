package unnamed;

class ShortValueTask extends BaseIterator implements ShortProvider {
   private final TaskSettings settings;
   final SettingsSource source;

   public ShortValueTask(SettingsSource settingsSource, TaskSettings taskSettings) {
      super(taskSettings);
      this.source = settingsSource;
      this.settings = taskSettings;
   }

   @Override
   public short getValue() {
      this.checkModification();
      // The base iterator keeps index; values must have more than index entries, or this read
      // throws.
      return this.settings.values[this.index];
   }
}
