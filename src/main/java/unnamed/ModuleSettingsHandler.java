package unnamed;

public class ModuleSettingsHandler extends ConfigurableEntity {
	public static String MODE_KEY = StringDecoder.decode("YmYyMDJkMmJlMjM4YzhkODI4ZjUyMzlhZTMxMzRmMjFkMzdkODJmSOSC");
	public static String SCALE_KEY = StringDecoder.decode("Y2YxMDMxZGNiNDA0M2QxODA5MWZhNjQ4MTRmYTI0M2QwMjU0OGFmNzdiSOSC");
	public static String DELAY_KEY = StringDecoder.decode("NDM1MGM1NmNkZmQzODg4ZTFjZjNlYmNmYzk0YmI0ZWMxZGJkYTJmSOSC");

	private boolean active;

	public ModuleSettingsHandler(WeightedOption option) {
		super(option);
		settings.put(MODE_KEY, new ExposedValue<>(
				MODE_KEY,
				new StringBundle2(StringDecoder.decode("YzhmZmY0MGM2OTBjNmZhODBkMzlmY2M0MTJiNzU0OGU5YTczNGQzSOSC"), StringDecoder.decode("NDY0NWFhNzk4YjUxZDFjN2RhOGRmMDZjYzM1NTFkZGI4ZTk0Yjk2YTVhSOSC"), new String[] {StringDecoder.decode("NDY0NWFhNzk4YjUxZDFjN2RhOGRmMDZjYzM1NTFkZGI4ZTk0Yjk2YTVhSOSC"), StringDecoder.decode("MjM0ZmIwZGNkOWQ4YTFhZWViYjk0ZjFmZmI4MjJjZDg5ODVjSOSC")}),
				StringDecoder.decode("NWQyNTNlZDllN2YwNzQwNWY2ZjI4OGRlOGRjYjg5OWNmNGM0OWFhMGJkSOSC")));
		settings.put(SCALE_KEY, new ExposedValue<>(
				SCALE_KEY, 2, StringDecoder.decode("MTZjMDU4NWVmMDhhOGIyZmFmMTNhNTIyODM1OGUzZjI3MGVkNGUxZDhmSOSC"), 0.5D, 1.0D, 10.0D));
		settings.put(DELAY_KEY, new ExposedValue<>(
				DELAY_KEY, 0.37, StringDecoder.decode("ZDQ5NDVkMTA1OGI3Y2I5NWVmZGI2N2Q4NGYyNTA4ZjY2YjlmSOSC"), 0.01, 0.2, 1.0));
	}

	@Override
	@Tagged({ScaleConfig.class, ByteSourceBase.class})
	public void accept(ToggleState state) {
		final String mode = ((StringBundle2) settings.get(MODE_KEY).getValue()).getValue();
		if(state instanceof ScaleConfig) {
			ScaleConfig sc = (ScaleConfig) state;


			if(mode.equalsIgnoreCase(StringDecoder.decode("MzBhYzc3ZTliMDA1MDAzYjVjZDdiYTIwMTIwYTk4YzZiYzE0NjhlZDIySOSC"))) {
				sc.setScale(((Number) settings.get(SCALE_KEY).getValue()).doubleValue());
			} else if(sc.isLocked() && !game.player.onGround && game.player.prevOnGround) {
				sc.setScale(1D);
				sc.setActive(true);

			} else if(!sc.isLocked() && sc.isActive() && sc.getOffset() >= 0.87 && sc.getScale() > 0D) {
				game.player.positionUpdateTicks = -4;
				double offset = sc.getOffset();
				double motionYOffset = 0.42D * offset;
				double motionOffSet = 0.75D * offset;

				game.player.connection.sendPacket(new PositionData(
						game.player.posX, game.player.posY + motionYOffset, game.player.posZ, game.player.onGround));
				game.player.connection.sendPacket(new PositionData(
						game.player.posX, game.player.posY + motionOffSet, game.player.posZ, game.player.onGround));

				game.timer.multiplier = ((Number) settings.get(DELAY_KEY).getValue()).floatValue();

				final long delay = 300L - (long) (((Number) settings.get(DELAY_KEY).getValue()).doubleValue() * 300D);
				new Thread(() -> {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException ignored) {
					}
					game.timer.multiplier = 1.0F;
				}).start();
			}
		}
	}
}
