package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class EntityAttributesTest {
	@Test
	void modifiersAddThenScaleBaseThenMultiplyAndClamp() {
		KeyedRegistry map = new KeyedRegistry();
		EntryRegistry2 health = map.register(Attributes.MAX_HEALTH);
		assertEquals(20.0D, health.getValue());
		health.setBaseValue(2.0D);
		NamedItem add = new NamedItem("add", 1.0D, 0);
		health.addModifier(add);
		health.addModifier(new NamedItem("base", 0.5D, 1));
		NamedItem mul = new NamedItem("mul", 0.1D, 2);
		health.addModifier(mul);
		assertEquals(4.95D, health.getValue(), 1e-9);
		health.removeModifier(add);
		assertEquals(3.3D, health.getValue(), 1e-9);
		assertThrows(IllegalArgumentException.class, () -> health.addModifier(new NamedItem(mul.getUuid(), "again", 1.0D, 0)));
		health.addModifier(new NamedItem("huge", 5000.0D, 0));
		assertEquals(1024.0D, health.getValue());
		assertSame(health, map.lookupByName(Attributes.MAX_HEALTH.getName()));
		assertThrows(IllegalArgumentException.class, () -> map.register(Attributes.MAX_HEALTH));
		assertThrows(IllegalArgumentException.class, () -> new RangedValue(null, "bad", 5.0D, 0.0D, 1.0D));
	}

	@Test
	void syncedDataMarksOnlyChangedValuesDirty() {
		DataWatcher data = new DataWatcher();
		data.addObject(16, Byte.valueOf((byte) 0));
		data.addObject(17, "name");
		data.updateObject(16, Byte.valueOf((byte) 0));
		assertFalse(data.hasChanged());
		data.updateObject(17, "other");
		assertTrue(data.hasChanged());
		List<DataWatcher.Entry> changed = data.getChanged();
		assertEquals(1, changed.size());
		assertEquals(17, changed.get(0).id);
		assertEquals("other", data.getString(17));
		assertFalse(data.hasChanged());
		assertNull(data.getChanged());
		assertThrows(IllegalArgumentException.class, () -> data.addObject(16, Byte.valueOf((byte) 1)));
		assertThrows(IllegalArgumentException.class, () -> data.addObject(32, 1));
		assertThrows(IllegalArgumentException.class, () -> data.addObject(18, new Object()));
	}

	static class Goal extends AbstractSlot2 {
		final List<String> log;
		final String name;
		boolean usable = true;

		Goal(List<String> log, String name, int mutex) {
			this.log = log;
			this.name = name;
			setIndex(mutex);
		}

		public boolean canUse() { return usable; }
		public void start() { log.add("start " + name); }
		public void stop() { log.add("stop " + name); }
	}

	@Test
	void goalSelectorRunsLowestPriorityAmongSharedMutexBits() {
		List<String> log = new ArrayList<>();
		TaskScheduler goals = new TaskScheduler(new Profiler());
		Goal wander = new Goal(log, "wander", 1);
		Goal attack = new Goal(log, "attack", 1);
		Goal look = new Goal(log, "look", 2);
		goals.addGoal(5, wander);
		goals.addGoal(1, attack);
		goals.addGoal(7, look);
		goals.tick();
		assertEquals(List.of("start wander", "start attack", "start look"), log);
		log.clear();
		for (int i = 0; i < 3; i++) goals.tick();
		assertEquals(List.of("stop wander"), log);
		attack.usable = false;
		goals.tick();
		assertEquals(List.of("stop wander", "stop attack"), log);
		goals.tick();
		goals.tick();
		assertEquals(List.of("stop wander", "stop attack", "start wander"), log);
		goals.removeGoal(look);
		assertEquals("stop look", log.get(log.size() - 1));
	}
}
