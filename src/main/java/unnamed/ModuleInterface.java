package unnamed;

import java.util.Collection;
import java.util.Hashtable;

/**
 * A module of the program: its host calls configure, then makes a panel of each descriptor.
 */
public interface ModuleInterface {
    public Collection getModules();

    public void configure(String[] args, Hashtable services);
}
