/*
 * Runnable that refreshes the MusicManager it was built with each time it runs.
 */
package unnamed;

class RefreshTask implements Runnable {
   final MusicManager owner;
   RefreshTask(MusicManager owner) {this.owner = owner;}
   
   @Override
   public void run() {
      owner.refresh();
   }
}
