package unnamed;

/**
 * Holds one current BaseRule value. The setter overloads replace it, and the overloads taking a
 * target pass it on.
 */
class ValueAdapter extends GenericHandler {
    protected BaseRule logger;

    public Entry createEntry() {
        return new Entry();
    }

    public Config createConfig() {
        return new Config();
    }

    @Override
    public void init() {
        logger = Defaults.logger;
    }

    @Override
    public void logger(boolean defaultObject) {
        logger = defaultObject ? Defaults.DEFAULT_TRUE : Defaults.DEFAULT_FALSE;
    }

    @Override
    public void logger(String params) {
        this.logger = new StringToken(params);
    }

    @Override
    public void assign(String params) {
        logger = new Token2(params);
    }

    public void logger(Entry entry) {
        logger = entry;
    }
    public void logger(Config config) {
        logger = config;
    }

    public void assign(Entry entry) {
        // Copies the current value into the entry and leaves the field unchanged.
        entry.logger(logger);
    }

    public void logger(Config config, String params) {
        config.logger(params, logger);
    }

    BaseRule getLogger() {
        return logger;
    }

    @Override
    public void logger(Object config, String params) {
        // A non-Config argument throws ClassCastException here.
        logger((Config) config, params);
    }

    @Override
    public void logger(Object config) {
        logger((Config) config);
    }

    @Override
    public Object createDefault() {
        // Defaults are Configs, while createEntryObject yields Entries.
        return createConfig();
    }



    @Override
    public void assign(Object entry) {
        assign((Entry) entry);
    }

    @Override
    public void readFrom(Object entry) {
        logger((Entry) entry);
    }

    @Override
    public Object createEntryObject() {
        return createEntry();
    }
}
