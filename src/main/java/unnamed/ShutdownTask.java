/*
 * Runnable that sets the animator's offset to -200, pauses 100 ms, then clears its running flag.
 */
package unnamed;

class ShutdownTask implements Runnable {
   final ColorRingAnimator server;

   ShutdownTask(ColorRingAnimator animator) {
      this.server = animator;
   }

   public void run() {
      try {
         this.server.offset = -200;
         Thread.sleep(100L);
      } catch (InterruptedException e) {
         // An interrupt only ends the pause early; running is still cleared below.
         ;
      }

      this.server.running = false;
   }
}
