/*
 * Ticks four levels, then every attached sphere emitter, discarding emitters that report
 * themselves dead.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class CacheLevels {

	public void addEmitter(AbstractAnimatedWidget entity, ParticleType type) {
		this.emitters.add(new SphereParticleEmitter(this.level, entity, type));
	}

	public void update() {
		for (int i = 0; i < 4; i++) {
			updateLevel(i);
		}
		// Dead emitters are gathered here and removed after the loop, so the list isn't changed
		// while it is being iterated.
		ArrayList emitters = Lists.newArrayList();
		for (SphereParticleEmitter emitter : (List<SphereParticleEmitter>) this.emitters) {
			emitter.update();
			if (emitter.isDead) {
				emitters.add(emitter);
			}
		}
		this.emitters.removeAll(emitters);
	}
}
