/*
 * Single-method contract turning a type, world position, velocity and params into a
 * JitteredBoxModel.
 */
package unnamed;

public interface Emitter {
   JitteredBoxModel emit(int type, World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int... params);
}
