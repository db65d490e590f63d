package ro.deversoft.drivers.datecs.gen3.noarch.commands;

/**
 * Stand-in for the printer driver's command: its name and its data, without byte framing.
 */
public class Command2018 {
    public final String name;
    public final String data;

    public Command2018(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
