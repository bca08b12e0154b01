package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class CacheLevels {

	public void putEmitter(int id, Emitter emitter) {
		this.keyTable.put(Integer.valueOf(id), emitter);
	}

	public void addEmitter(AbstractAnimatedWidget entity, ParticleType type) {
		this.emitters.add(new SphereParticleEmitter(this.level, entity, type));
	}

	/**
	 * Returns null if no emitter is registered for id or the emitter yields nothing; only non-null
	 * particles are stored.
	 */
	public JitteredBoxModel emitParticle(int id, double x, double y, double z, double vx, double vy, double vz, int... data) {
		Emitter emitter = (Emitter) this.keyTable.get(Integer.valueOf(id));
		if (emitter != null) {
			JitteredBoxModel particle = emitter.emit(id, this.level, x, y, z, vx, vy, vz, data);
			if (particle != null) {
				addToCell(particle);
				return particle;
			}
		}
		return null;
	}

	public void addToCell(JitteredBoxModel particle) {
		int levelIndex = particle.getLevelIndex();
		// Particles with scale exactly 1.0 go to cell 1, any other scale to cell 0.
		int sizeIndex = particle.getScale() != 1.0F ? 0 : 1;
		// Drop the oldest particle once the cell is full
		if (this.cells[levelIndex][sizeIndex].size() >= 4000) {
			// Keeps each cell at no more than 4000 particles.
			this.cells[levelIndex][sizeIndex].remove(0);
		}
		this.cells[levelIndex][sizeIndex].add(particle);
	}

	public void update() {
		for (int i = 0; i < 4; i++) {
			updateLevel(i);
		}
		// Dead emitters are removed after the loop, since removing inside the for-each would break
		// its iterator.
		ArrayList emitters = Lists.newArrayList();
		for (SphereParticleEmitter emitter : (List<SphereParticleEmitter>) this.emitters) {
			emitter.update();
			if (emitter.isDead) {
				emitters.add(emitter);
			}
		}
		this.emitters.removeAll(emitters);
	}

	private void updateLevel(int levelIndex) {
		for (int i = 0; i < 2; i++) {
			updateParticles(this.cells[levelIndex][i]);
		}
	}

	private void updateParticles(List particles) {
		// Removal is deferred so indices don't shift while iterating.
		ArrayList dead = Lists.newArrayList();
		for (int j = 0; j < particles.size(); j++) {
			JitteredBoxModel particle = (JitteredBoxModel) particles.get(j);
			tickParticle(particle);
			if (particle.isDead) {
				dead.add(particle);
			}
		}
		particles.removeAll(dead);
	}

	private void tickParticle(JitteredBoxModel particle) {
		// Any failure aborts the update with a crash report recording the particle and its level.
		try {
			particle.update();
		} catch (Throwable e) {
			ErrorInfo crashReport = ErrorInfo.makeReport(e, StringDecoder.decode("ZmFkOWRhNmU2YjczMDA1NTA0YTM3Nzk1MjVjZDI0MTY0SOSC"));
			CrashSection category = crashReport.makeCategory(StringDecoder.decode("NWUzYmY0MzNkYWE2Zjk4MjJlMGEzMTcyNGRjMjU4MTk1ZTQ5MTRkMGM1MTI4SOSC"));
			int levelIndex = particle.getLevelIndex();
			category.addDetail(StringDecoder.decode("NWYwZmJiZDNjMDNiYTg0MTc1MzYxZDk4OTZhYTg5YTM4SOSC"), new DescribeTask2(this, particle));
			category.addDetail(StringDecoder.decode("ODFlNDU3YzljYTNiY2FkMGEyNGUyYWIxN2MyNmU0NzIxSOSC"), new LabelCallable(this, levelIndex));
			throw new ProtocolException(crashReport);
		}
	}
}
