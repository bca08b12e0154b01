/*
 * Runnable that sets the owner's moduleSlide to -170, sleeps 150 ms, then clears categoryOpen,
 * even if interrupted.
 */
package unnamed;

class DelayedReset implements Runnable {
    final ColorRingAnimator owner;

    DelayedReset(ColorRingAnimator c) {
        owner = c;
    }

    @Override
    public void run() {
        try {
            owner.moduleSlide = -170;
            Thread.sleep(150L);
        } catch (InterruptedException e) {
        }
        owner.categoryOpen = false;
    }
}
