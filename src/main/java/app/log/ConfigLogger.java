package app.log;

/**
 * The logger LogHolder.init builds from a LogConfig: an enabled AndroidLogger under the config's
 * tag.
 */
public class ConfigLogger extends AndroidLogger {

    public ConfigLogger(LogConfig config) {
        super(config.getTag(), true);
    }
}
