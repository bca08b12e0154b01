/*
 * Holds a ParticleEmitter with an active flag; bind sets both together and then calls the parent's
 * disable.
 */
package unnamed;

public class OptionHolder extends ToggleState {

	private ParticleEmitter target;
	private boolean active;

	public void bind(ParticleEmitter emitter, boolean active) {
		target = emitter;
		this.active = active;
		super.disable();
	}

	public ParticleEmitter getTarget() {
		return target;
	}

	public boolean getActive() {
		return active;
	}

    public boolean isInactive() {
        return !active;
    }
}
