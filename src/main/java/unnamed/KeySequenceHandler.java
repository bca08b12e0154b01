/*
 * Handles ToggleState events that are cast to Sprite. While the sprite is active, keyHeld is set
 * and registry reports 1000 has elapsed, it sends one chat message and sets sequenceStarted. After
 * that, each nonzero keyboard event key is stored in heldKeyCode.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeySequenceHandler extends ConfigurableEntity {
    /**
     * These static flags are shared by every instance, so one handler's sequence state is seen by
     * all.
     */
    public static int pressCount = 0;
    public static boolean pendingReset = false;
    public static boolean keyHeld;
    public static boolean sequenceStarted = false;

    private static final String MULTI_MODE = "MULTI";
    private static final String SINGLE_MODE = "SINGLE";

    public int heldKeyCode;
    public int sequenceCounter;
    Timer2 registry = new Timer2();

    public KeySequenceHandler(WeightedOption option) {
        super(option);
    }

    @Override
    public void process() {
        pendingReset = false;
    }

    @Override
    @Tagged(Sprite.class)
    public void accept(ToggleState c) {
        // A ToggleState that is not a Sprite throws ClassCastException here.
        Sprite sprite = (Sprite) c;
        if (sprite.isActive()) {
            if (keyHeld && registry.hasElapsed(1000.0F) && !sequenceStarted) {
                ChatUtil.sendMessage(StringDecoder.decode("ZTYwMzU4ZjAyYjZkYjQ1NzkxNGViMDc5ZjU3ZTY2MzdmM2IyZTkzSOSC"));
                // Nothing shown clears this flag, so the message is sent at most once.
                sequenceStarted = true;
            } else if (!keyHeld && !sequenceStarted) {
            }
            // Keyboard.getEventKey returns 0 for no key, so skipping 0 keeps the last real key
            // code.
            if (sequenceStarted && Keyboard.getEventKey() != 0) {
                heldKeyCode = Keyboard.getEventKey();
            }
        }
        if (sprite.isInactive() && !keyHeld) {
        }
    }
}
