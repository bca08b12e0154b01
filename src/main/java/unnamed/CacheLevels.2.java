/*
 * Pairs each of forty-one keys, read in order from Keys.KEY_1 through Keys.KEY_41 by calling
 * get(), with a newly constructed factory object and passes every pair to register. No factory
 * object is shared between keys, and the keys follow their numbering without gaps or repeats.
 */
package unnamed;

public class CacheLevels {

    // Registers one factory instance under each key.
    private void registerProviders() {
        // Each key is fetched through get() at the moment of its own call, so the value bound is
        // whatever that accessor returns when this method runs.
        register(Keys.KEY_1.get(), new ShapeFactory8());
        register(Keys.KEY_2.get(), new ValueFactory());
        register(Keys.KEY_3.get(), new ShapeFactoryImpl());
        register(Keys.KEY_4.get(), new ShapeFactory9());
        register(Keys.KEY_5.get(), new BoxFactory3());
        register(Keys.KEY_6.get(), new ShapeFactory3());
        // BoxShapeFactory3 is constructed here and again for KEY_21, so those two keys receive
        // separate objects of the same class, not one shared instance.
        register(Keys.KEY_7.get(), new BoxShapeFactory3());
        register(Keys.KEY_8.get(), new ShapeFactory15());
        register(Keys.KEY_9.get(), new ItemSpawnFactory());
        register(Keys.KEY_10.get(), new EntityFactory3());
        register(Keys.KEY_11.get(), new DefaultParticleFactory2());
        register(Keys.KEY_12.get(), new ShapeFactory11());
        register(Keys.KEY_13.get(), new ShapeFactory16());
        register(Keys.KEY_14.get(), new BoxShapeFactory2());
        register(Keys.KEY_15.get(), new ComponentFactory());
        register(Keys.KEY_16.get(), new ParticleFactory());
        register(Keys.KEY_17.get(), new ParticleFactory4());
        register(Keys.KEY_18.get(), new ShapeFactory5());
        register(Keys.KEY_19.get(), new EntityFactory());
        register(Keys.KEY_20.get(), new BoxShapeFactory());
        // This is the second, independent BoxShapeFactory3 object; the first went under KEY_7.
        register(Keys.KEY_21.get(), new BoxShapeFactory3());
        register(Keys.KEY_22.get(), new ParticleFactory3());
        register(Keys.KEY_23.get(), new ShapeFactory14());
        register(Keys.KEY_24.get(), new ShapeFactory12());
        register(Keys.KEY_25.get(), new BoxFactory());
        register(Keys.KEY_26.get(), new ShapeFactory13());
        register(Keys.KEY_27.get(), new ShapeFactory7());
        register(Keys.KEY_28.get(), new DefaultParticleFactory());
        register(Keys.KEY_29.get(), new ShapeFactory6());
        register(Keys.KEY_30.get(), new ShapeFactory());
        register(Keys.KEY_31.get(), new BoxFactory2());
        register(Keys.KEY_32.get(), new EntityFactory2());
        register(Keys.KEY_33.get(), new ShapeFactory4());
        register(Keys.KEY_34.get(), new ShapeFactory10());
        register(Keys.KEY_35.get(), new ParticleFactory5());
        register(Keys.KEY_36.get(), new FeatureFactory());
        register(Keys.KEY_37.get(), new ShapeFactory2());
        register(Keys.KEY_38.get(), new ParticleFactory2());
        register(Keys.KEY_39.get(), new DefaultShapeFactory());
        register(Keys.KEY_40.get(), new ShapeBuilder());
        // This forty-first call closes the KEY_1 to KEY_41 sequence.
        register(Keys.KEY_41.get(), new ShapeFactoryImpl2());
    }
}
