package messaging;

import com.google.gson.Gson;

/**
 * Base of the handlers that ActionType names: each parses the whole message text itself.
 */
public abstract class BaseMessageHandler {
    public static final Gson gson = new Gson();

    public abstract void onMessage(String origin);

    public Gson getGson() {
        return gson;
    }
}
