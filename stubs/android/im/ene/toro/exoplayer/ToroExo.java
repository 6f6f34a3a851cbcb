// Stand-in for Toro's im.ene.toro.exoplayer.ToroExo (Toro is not served): one per process, hands
// out one ExoCreator per Config.
package im.ene.toro.exoplayer;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class ToroExo {
    private static ToroExo instance;

    private final Context context;
    private final Map<Config, ExoCreator> creators = new HashMap<>();

    private ToroExo(Context context) {
        this.context = context;
    }

    public static synchronized ToroExo with(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ToroExo(app != null ? app : context);
        }
        return instance;
    }

    public synchronized ExoCreator getCreator(Config config) {
        // The stub Config has no equals, so only the same Config object finds its creator, unlike
        // Toro's Config, which compares by value.
        ExoCreator creator = creators.get(config);
        if (creator == null) {
            creator = new ExoCreator(context, config);
            creators.put(config, creator);
        }
        return creator;
    }
}
