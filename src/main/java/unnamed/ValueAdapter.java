package unnamed;

class ValueAdapter extends GenericHandler {
    /**
     * Current value; each on* callback, handle and put overwrite it, and assign or bind hand it to
     * a container.
     */
    protected BaseRule logger;

    public Entry createEntry() {
        return new Entry();
    }

    public Config createConfig() {
        return new Config();
    }

    @Override
    public void onStop() {
        // Stores the RuleParser.NULL object, not Java null.
        logger = RuleParser.NULL;
    }

    @Override
    public void onToggle(boolean defaultObject) {
        logger = defaultObject ? RuleParser.TRUE : RuleParser.FALSE;
    }

    @Override
    public void onMessage(String params) {
        this.logger = new StringToken(params);
    }

    @Override
    public void onLabel(String params) {
        logger = new Token2(params);
    }

    public void logger(Entry entry) {
        // A filled container becomes the current value, so an enclosing container can take it
        // next.
        logger = entry;
    }
    public void logger(Config config) {
        logger = config;
    }

    public void assign(Entry entry) {
        // The current value is not cleared here, so calling again passes the same value.
        entry.add(logger);
    }

    public void logger(Config config, String params) {
        // The current value is stored under the key params.
        config.set(params, logger);
    }

    BaseRule getLogger() {
        return logger;
    }

    @Override
    public void bind(Object config, String params) {
        // A non-Config argument throws ClassCastException.
        logger((Config) config, params);
    }

    @Override
    public void put(Object config) {
        logger((Config) config);
    }

    @Override
    public Object result() {
        // Objects are Configs, while lookup yields Entries.
        return createConfig();
    }



    @Override
    public void visit(Object entry) {
        assign((Entry) entry);
    }

    @Override
    public void handle(Object entry) {
        logger((Entry) entry);
    }

    @Override
    public Object lookup() {
        // Each call returns a fresh Entry, filled through visit and made current through handle.
        return createEntry();
    }
}
