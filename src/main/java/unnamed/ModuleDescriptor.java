package unnamed;

/**
 * A module's panel: the class its host makes and the title it shows it under.
 */
public final class ModuleDescriptor {
    public final String className;
    public final String title;

    public ModuleDescriptor(String className, String title) {
        this.className = className;
        this.title = title;
    }
}
