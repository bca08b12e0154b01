package unnamed;

/** Closes the ring menu's value ring after a short slide, as DelayedReset closes the module ring. */
class DelayedBack implements Runnable {
    final ColorRingAnimator owner;

    DelayedBack(ColorRingAnimator c) {
        owner = c;
    }

    @Override
    public void run() {
        try {
            owner.valueSlide = -170;
            Thread.sleep(150L);
        } catch (InterruptedException e) {
        }
        owner.settingsOpen = false;
    }
}
