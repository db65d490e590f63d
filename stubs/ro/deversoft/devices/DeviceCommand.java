package ro.deversoft.devices;

import java.util.Date;

/**
 * Stand-in for the gateway's command to a device.
 */
public class DeviceCommand {
    public String deviceName;
    public String command;
    public Date commandTimestamp;

    public DeviceCommand(String deviceName, String command) {
        this.deviceName = deviceName;
        this.command = command;
    }

    public void setCommandTimestamp(Date commandTimestamp) {
        this.commandTimestamp = commandTimestamp;
    }
}
