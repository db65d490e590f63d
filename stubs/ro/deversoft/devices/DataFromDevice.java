package ro.deversoft.devices;

import java.util.UUID;

/**
 * Stand-in for the gateway's item of data sent by a device. Items are ordered by the time the
 * gateway received them.
 */
public class DataFromDevice implements Comparable<DataFromDevice> {
    private String uuid = UUID.randomUUID().toString();
    private String sourceManager;
    private String sourceDeviceName;
    public String data;
    /** Set by the gateway when it receives the item; unique and increasing. */
    public long receivedTime;

    public DataFromDevice(String sourceManager, String sourceDeviceName, String data) {
        this.sourceManager = sourceManager;
        this.sourceDeviceName = sourceDeviceName;
        this.data = data;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSourceManager() {
        return sourceManager;
    }

    public String getSourceDeviceName() {
        return sourceDeviceName;
    }

    @Override
    public int compareTo(DataFromDevice other) {
        return Long.compare(receivedTime, other.receivedTime);
    }
}
