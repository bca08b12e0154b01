/*
 * Starts the JavaFX toolkit by creating a JFXPanel, then counts down the latch so that a thread
 * waiting on it continues once startup is done.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import javafx.embed.swing.JFXPanel;

class ToolkitInitTask implements Runnable {
   final CountDownLatch latch;
   final MusicManager musicManager;

   ToolkitInitTask(MusicManager manager, CountDownLatch countdownlatch) {
      this.musicManager = manager;
      this.latch = countdownlatch;
   }

   @Override
   public void run() {
      // creating a JFXPanel starts the JavaFX toolkit
      new JFXPanel();
      this.latch.countDown();
   }
}
