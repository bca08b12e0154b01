package unnamed;

public class PlayerHandler extends ConfigurableEntity {
        public PlayerHandler(WeightedOption option) {
            super(option);
        }

        @Override
        @Tagged(Sprite.class) // the motion update it hears is chosen for this build
        public void accept(ToggleState event) {
            // The counter is cleared on every event; a level below 0.7 keeps its value.
            bootstrap.playerController.blockHitDelay = 0;
            // snap the level to full once it reaches 0.7
            if (bootstrap.playerController.breakProgress >= 0.7F)
                bootstrap.playerController.breakProgress = 1.0F;
        }

        @Override
        public void finish() {
            super.finish();
        }
}
