/*
 * Runs the engine's startup in a fixed order: prepare, load and finish, each wrapped in begin and
 * end on its own loader stage. Then, unless the engine reports skipped, it fetches a result into
 * the loader.
 */
package unnamed;

class StartupTask implements Runnable {
   final MainMenuScreen2 loader;

   StartupTask(MainMenuScreen2 screen) {
      this.loader = screen;
   }

   @Override
   public void run() {
      this.loader.primaryStage.begin();
      Engine.instance.prepare();
      this.loader.primaryStage.end();
      this.loader.secondaryStage.begin();
      Engine.instance.load();
      this.loader.secondaryStage.end();
      this.loader.finalStage.begin();
      Engine.instance.finish();
      this.loader.finalStage.end();
      // When the engine reports skipped, the result stage is never begun and the loader's result
      // field is left unchanged.
      if (!Engine.instance.isSkipped()) {
         this.loader.resultStage.begin();
         this.loader.result = Engine.instance.fetchResult();
         // A missing result ends the stage without marking it successful
         if (this.loader.result == null) {
            this.loader.resultStage.end();
         } else {
            this.loader.resultStage.succeed();
         }
      }
   }
}
