package unnamed;

public final class Formula {

    /** Nothing in the code tells what it computes, so it does nothing. */
    public static void parse() {
    }
}
