package unnamed;

public class PlayerHandler extends ConfigurableEntity {
        public PlayerHandler(WeightedOption option) {
            super(option);
        }

        @Override
        @Handler(channel = EventChannel.class)
        public void handleEvent(ToggleState event) {
            // The counter is cleared on every event; a level below 0.7 keeps its value.
            event.target.counter = 0;
            // snap the level to full once it reaches 0.7
            if (event.target.level >= 0.7F)
                event.target.level = 1.0F;
        }

        @Override
        public void finish() {
            super.finish();
        }
}
