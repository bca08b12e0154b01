/*
 * Callback that receives a particle emitter and a speed to update with.
 */
package unnamed;

public interface Updatable {

	void update(ParticleEmitter wrapper, float speed);

}
