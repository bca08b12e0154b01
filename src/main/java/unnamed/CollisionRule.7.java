package unnamed;

public class CollisionRule extends AbstractAnimatedWidget {

        // On reset, a lifetime above 3 is applied and may break this object into pieces;
        // otherwise downward movement adds to the lifetime unless the surface below is exempt.
        @Override
        protected void applyStep(double delta, boolean reset, Box sensors, Vec3 values) {
            if(reset) {
                if(lifetime > 3.0F) {
                    setValue(lifetime, 1.0F);
                    if(!sensor.isActive && !blocked) {
                        attack();
                        for(int i = 0 ; i < 3; i++) {
                            spawn(Piece.of(PieceSources.MAIN), 1, 0.0F);
                        }
                        for(int i = 0 ; i < 2; i++) {
                            spawn(Pieces.EXTRA, 1, 0.0F);
                        }
                    }
                    // Cleared only after exceeding 3; a smaller accumulated lifetime is kept
                    // across resets.
                    lifetime = 0.0F;
                }
            } else if(sensor.getStateAt(new Vec3(this).below()).getKind().getSurfaceType() != SurfaceType.EXEMPT
                    && delta < 0.0) {
                // Delta is negative here, so subtracting it adds its size: lifetime 1.0 with delta
                // -0.5 becomes 1.5.
                lifetime = (float) (lifetime - delta);
            }
        }
        
        /**
         * Weight, index and counter live in delegate entries 19, 17 and 18; each getter must read
         * the same slot with the type its setter stored.
         */
        public void setWeight(float weight) { delegate.setEntry(19, Float.valueOf(weight)); }
        public float getWeight() { return delegate.getFloatEntry(19); }
        public void setIndex(int index) { delegate.setEntry(17, Integer.valueOf(index)); }
        public int getIndex() { return delegate.getIntEntry(17); }
        public void setCounterValue(int count) { delegate.setEntry(18, Integer.valueOf(count)); }
        public int getCounterValue() { return delegate.getIntEntry(18); }
        
        public void setEnabled(boolean value) { enabled = value; }
    
    }
