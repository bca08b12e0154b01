package unnamed;

import static unnamed.StringDecoder.decode;

import org.lwjgl.input.Mouse;

public class SliderSettingsModule extends ConfigurableEntity {
    public SliderSettingsModule(WeightedOption c) {
        super(c);

        settings.put(speedKey, new ExposedValue<>(speedKey, 100, decode("NTY3ODUxMzRkNGJjMGJjNzllMThmNDkyMTIxYWI4Mzg3OWQzNGJlOTBkZGYxSOSC"), 25.0, 50.0, 500.0));
        settings.put(enabledKey, new ExposedValue<>(enabledKey, true, decode("NDZlNTk1MzRlODhkMTE5NzUzYTU5NDc0YTdkODkzMjc5ZDIySOSC")));
        settings.put(countKey, new ExposedValue<>(countKey, 50, decode("YTIwN2VlNjg3MmRiOTM3YmU4MjAzOWRhYWY1MGM0NGMySOSC"), 25.0, 25.0, 200.0));
        settings.put(sizeKey, new ExposedValue<>(sizeKey, 100, decode("M2I0ZjFiYTE4NzM3ZjBjODljNmMyZDQ0YmNiNjFhYTU2ZmQyMjI3M2UwZDQ2SOSC"), 25.0, 25.0, 200.0));
        settings.put(invertKey, new ExposedValue<>(invertKey, true, decode("OGY0YWVkMjhiYTIxYzhkNzYzNjJmNDUyNWM4YzljOTc2YjM0MjdjNTMxMmI2SOSC")));
    }

    public static String speedKey = decode("YWIwN2MxM2Q3ZDllNzc1ZmMwZjkyM2VmNDNhNTM5ZmJlOGYzSOSC"),
            enabledKey = decode("OGYzZDBhZTM5YzU1OGMxYzFhNDgxNDllYzM3YjdiYWVhSOSC"),
            countKey = decode("YzJhYjQ5YjM0YzllYWIyOTM5NGQ1ZWI3ZWE2YTRhZjUwSOSC"),
            sizeKey = decode("N2I1ODJlOTgxNTJiZjAzOTUzYTAxMDQ4MzIyNmUyODZhMjc5ZmQ5MTY3NTIwSOSC"),
            invertKey = decode("ZTcwMzIzOTE4Y2RlZGVlNzc4YmYzZDhiNmVkOTc0NGU4NjRjOTNkNTMwSOSC");


    public ParticleEmitter emitter;

    Registry registry = new Registry();

    // Random int between -min and max, both inclusive
    public static int randomInRange(int max, int min)
    {
        // Returns an int from -min to max inclusive. Math.random() is below 1, so the cast gives 0
        // to max+min, which is then shifted down by min. With max 50 and min 100 there are 151
        // values, from -100 to 50.
        return -min + (int)(Math.random() * ((max - (-min)) + 1));
    }

    @Tagged({Sprite.class, IndexHolder.class})
    @Override
    public void accept(ToggleState c) {
        if (c instanceof Sprite && ((Sprite)c).isActive() && client.currentScreen == null && client.player.isAlive()) {
            // While this setting is true, nothing runs unless mouse button 0 is held.
            if (((Boolean)settings.get(invertKey).getValue()) && !Mouse.isButtonDown(0)) return;
            int speed = ((Number)settings.get(speedKey).getValue()).intValue();
            int count = ((Number)settings.get(countKey).getValue()).intValue();
            int size = ((Number)settings.get(sizeKey).getValue()).intValue();
            boolean enabled = (Boolean) settings.get(enabledKey).getValue();

            // The count value is the upper bound and size the lower one, so the offset runs from
            // -size to count. With the defaults it is -100 to 50 around speed 100, giving 0 to
            // 150.
            if (registry.tryApply((float) (speed+(enabled ? randomInRange(count, size) : 0)))) {
                client.player.swingArm();
                client.clickMouse();
                registry.commit();
            }
        }

        if (c instanceof IndexHolder && ((IndexHolder) c).getIndex() == 1) {

        }
    }
}
