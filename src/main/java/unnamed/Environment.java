package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * What the modules of the program share.
 */
public final class Environment {
    private static final Environment instance = new Environment();
    public RestLogic logic;

    public static Environment getInstance() {
        return instance;
    }
}
