/*
 * Turns key bindings from the config loader into movement input, writing the strafe, forward, jump
 * and sneak fields inherited from RenderOptions. reset takes one of two paths. When the
 * CameraKeyHandler module is active and no CommandSuggestionScreen is open, movement and jump are
 * polled from the keyboard by key code. Otherwise every input comes from the bindings' isPressed.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeyboardInputHandler extends RenderOptions
{
    /**
     * Holds the key bindings; it is set once in the constructor.
     */
    private final ConfigFileLoader configLoader;
    private static final String CLASS_ID = "CL_00000937";

    public KeyboardInputHandler(final ConfigFileLoader loader)
    {
        configLoader = loader;
    }

    @Override
    public void reset()
    {
        // The cast assumes findByClass returns a CameraKeyHandler for that class.
        final boolean isWaterMode = ((CameraKeyHandler) AppBootstrap.getInstance().modules
            .findByClass(CameraKeyHandler.class)).isActive() && !((AppBootstrap.getInstance().currentScreen instanceof CommandSuggestionScreen));

        if (isWaterMode)
        {
            // Both axes are zeroed before keys are added, so opposite keys cancel: up and down
            // together leave forward at 0.
            this.moveStrafe = 0.0F;
            this.moveForward = 0.0F;

            // Movement keys are polled directly from the keyboard here; sneak still uses the binding state
            if (Keyboard.isKeyDown(configLoader.keyUp.getKeyCode())) ++this.moveForward;
            if (Keyboard.isKeyDown(configLoader.keyDown.getKeyCode())) --this.moveForward;
            if (Keyboard.isKeyDown(configLoader.keyLeft.getKeyCode())) ++this.moveStrafe;
            if (Keyboard.isKeyDown(configLoader.keyRight.getKeyCode())) --this.moveStrafe;

            this.jumping = Keyboard.isKeyDown(configLoader.keyJump.getKeyCode());
            this.sneaking = configLoader.keySneak.isPressed();

            if (this.sneaking)
            {
                // Sneaking scales each axis to 30%, so forward 1.0 becomes 0.3 and -1.0 becomes
                // -0.3.
                this.moveStrafe = (float) ((double) this.moveStrafe * 0.3D);
                this.moveForward = (float) ((double) this.moveForward * 0.3D);
            }
        } else
        {
            // Same accumulation as above, but driven only by binding state.
            this.moveStrafe = 0.0F;
            this.moveForward = 0.0F;

            if (configLoader.keyUp.isPressed())
            {
                ++this.moveForward;
            }

            if (configLoader.keyDown.isPressed())
            {
                --this.moveForward;
            }

            if (configLoader.keyLeft.isPressed())
            {
                ++this.moveStrafe;
            }

            if (configLoader.keyRight.isPressed())
            {
                --this.moveStrafe;
            }

            this.jumping = configLoader.keyJump.isPressed();
            this.sneaking = configLoader.keySneak.isPressed();

            if (this.sneaking)
            {
                this.moveStrafe = (float) ((double) this.moveStrafe * 0.3D);
                this.moveForward = (float) ((double) this.moveForward * 0.3D);
            }
        }
    }
}
