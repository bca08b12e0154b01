package unnamed;

public class FastAccessHelper {

    private static ClassResolver boxResolver =
            new ClassResolver(Box.class);

    private static ReflectiveMethodFinder boxFinder =
            new ReflectiveMethodFinder(boxResolver, StringDecoder.decode("NGFhMDMyNWMwODQxNGM2NzAxYzlkNzQxY2ZiNjFlNzg2SOSC"));

    private static boolean fastPathEnabled = true;

    /**
     * Sets the index on the box directly. Once direct access fails with an
     * IllegalAccessError, the direct path is disabled and the call goes
     * through the reflective fallback instead.
     */
    public static void applyIndex(Box box, int index) {
        if (fastPathEnabled) {
            try {
                box.setIndex(index);
                return;
            } catch (IllegalAccessError e) {
                // The flag is never set back to true, so after the first IllegalAccessError every
                // later call skips the direct setter and goes straight to reflection.
                fastPathEnabled = false;
                // The flag is already cleared before this check, so later calls still bypass the
                // direct path even when this one rethrows.
                if (!boxFinder.findMethod()) {
                    throw e;
                }
            }
        }
        // The index is boxed because the reflective call takes it as an Object argument.
        ReflectionFallback.invoke(box, boxFinder, Integer.valueOf(index));
    }

    /**
     * Offsets the position one step toward the given direction (left unchanged
     * for any other direction) and refreshes the screen if the check passes.
     */
    public static void moveToward(Vec3 pos, Direction dir) {
        Vec3 target = pos;
        if      (dir == Direction.NEG_Y) target = pos.offset( 0, -1,  0);
        else if (dir == Direction.POS_Z) target = pos.offset( 0,  0,  1);
        else if (dir == Direction.NEG_X) target = pos.offset(-1,  0,  0);
        else if (dir == Direction.NEG_Z) target = pos.offset( 0,  0, -1);
        else if (dir == Direction.POS_X) target = pos.offset( 1,  0,  0);

        AppBootstrap app = AppBootstrap.current();
        if (app.renderer.checkBounds(
                app.screen,
                app.window,
                app.screen.layout.resolve(36 + app.screen.margin.offset).computeSize(),
                target,
                dir,
                new Vec3d(0.5, 0.5, 0.5))) {
            app.screen.refresh();
        }
    }
}
