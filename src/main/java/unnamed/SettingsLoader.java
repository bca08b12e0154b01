/*
 * Defines a configurable entity with three settings (a two-option string selection, a boolean
 * defaulting to false, and an integer defaulting to 12) and reacts to active Sprite events
 * according to the selected option. In one mode it raises scaleHolder.stats.scaleZ to 1.3 while
 * the entity is above level 16 and holds neither a ToolWeapon nor a DurationEffect. In the other
 * mode, at exactly the configured level with an eligible item, it queues flags, dispatches an
 * effect and updates the entity. process and finish both reset scaleZ to 1.
 */
package unnamed;

public class SettingsLoader extends ConfigurableEntity
{
	public SettingsLoader(WeightedOption c)
	{
		super(c);

		// Field initializers run after super(c) returns and before this body, so the three key
		// fields are already set when used here.
		settings.put(primaryKey, new ExposedValue<>(primaryKey, new StringBundle2(StringDecoder.decode("NmViMjEzYTAyODNiZWUxOTM4MzFmMDgxMzU0YjYyZWQ5SOSC"), StringDecoder.decode("ODc5MmJlOTk3NzcxODU3YmJjNjhmZWZiYTk5ZGU5YTU1ZDM5OWFiMWMxZjNkSOSC"), new String[] {StringDecoder.decode("ODc5MmJlOTk3NzcxODU3YmJjNjhmZWZiYTk5ZGU5YTU1ZDM5OWFiMWMxZjNkSOSC"), StringDecoder.decode("MDBmOTRmNjMzNDk1ZWJjMDYyYmRiMWQ2ZTM1Y2I2ZDA5YWM0YjI4MWRmSOSC")}), StringDecoder.decode("MzQ1MWY2YmQwYmQzY2NiM2Q4MjRkOWFhYTUwNzJhYTc5MDhmMzkxSOSC")));
		settings.put(secondaryKey, new ExposedValue<Boolean>(secondaryKey, false, StringDecoder.decode("ZjhiYWFjNDFlMTUyZWE2ODBhZjI5MzI0Mjc0YjA2MDZjYmRkNjliSOSC")));
		settings.put(scale, new ExposedValue<Integer>(scale, 12, StringDecoder.decode("NmJjMmU0ZDhkNTVmYzBmMzRlNTVhNTEyMWZiYTc3MTQxZGZiSOSC"), 1.0, 1.0, 20.0));
	}

	private String primaryKey = StringDecoder.decode("YmYyMDJkMmJlMjM4YzhkODI4ZjUyMzlhZTMxMzRmMjFkMzdkODJmSOSC");
	private String secondaryKey = StringDecoder.decode("ZTI0ZDE0ZmQxNmMxYTgyMDRmZmI0ZDdlNDE5YmVmN2NkNzI2SOSC");
	private String scale = StringDecoder.decode("NWJiY2Q5OWExZmM0OWE0ODY3ZThlOTc4OTlmYjA0NTYzYzMyMWU3MDQ1SOSC");

	@Override
	public void process()
	{
		super.process();

		// Resets the scale so a 1.3 value set during an earlier event does not carry over.
		scaleHolder.stats.scaleZ = 1F;
	}

	@Override
	public void finish()
	{
		super.finish();

		scaleHolder.stats.scaleZ = 1F;
	}

	@Override
	@EventHandler(Sprite.class)
	public void apply(ToggleState c)
	{
		if(!(c instanceof Sprite)) return;
		Sprite b = (Sprite)c;
		if(!b.isActive()) return;

		// The cast relies on the primary setting holding the StringBundle2 stored in the
		// constructor.
		String key = ((StringBundle2)settings.get(primaryKey).getValue()).getValue();
		applyKey(key);

		if(key.equals(StringDecoder.decode("MDBmOTRmNjMzNDk1ZWJjMDYyYmRiMWQ2ZTM1Y2I2ZDA5YWM0YjI4MWRmSOSC")))
		{
			// Level 17 with an ordinary item sets 1.3, while level 16 falls through to the reset
			// below.
			if(scaleHolder.entity.getLevel() > 16 && !(scaleHolder.entity.getHeldStack().getItem() instanceof ToolWeapon) && !(scaleHolder.entity.getHeldStack().getItem() instanceof DurationEffect))
			{
				scaleHolder.stats.scaleZ = 1.3F;
				return;
			}

			// Resets only the exact 1.3 written above, so other scale values stay untouched.
			if(scaleHolder.stats.scaleZ == 1.3F) scaleHolder.stats.scaleZ = 1F;
		}
		else if(key.equals(StringDecoder.decode("ODc5MmJlOTk3NzcxODU3YmJjNjhmZWZiYTk5ZGU5YTU1ZDM5OWFiMWMxZjNkSOSC")))
		{
			// Triggers only when the level matches the configured value exactly
			if(scaleHolder.entity.getLevel() == ((Number)settings.get(scale).getValue()).intValue() && isEligible(scaleHolder.entity.getHeldStack().getItem()))
			{
				// Each qualifying event adds 30 entries.
				for(int i = 0; i < 30; i++) scaleHolder.entity.queue.add(new ScaledFlagHolder(true));
				scaleHolder.getContext().getDispatcher().dispatch(new EffectEvent(EffectSource.PRIMARY, EffectChannel.DEFAULT, EffectMode.DEFAULT));
				scaleHolder.entity.update();
			}
		}
	}

	private boolean isEligible(EntryRegistry5 c)
	{
		// Since the boolean setting defaults to false, no item qualifies until it is enabled.
		return !(c instanceof ToolWeapon) && (Boolean)settings.get(secondaryKey).getValue() && c instanceof DurationEffect;
	}
}
