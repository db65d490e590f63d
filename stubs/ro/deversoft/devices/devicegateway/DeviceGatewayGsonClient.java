package ro.deversoft.devices.devicegateway;

import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import ro.deversoft.devices.DataFromDevice;
import ro.deversoft.devices.DeviceCommand;

/**
 * Stand-in for the client of the device gateway server (a server that commands other machines):
 * keeps in memory the items that the devices sent and the commands sent to them.
 */
public class DeviceGatewayGsonClient {
    private final TreeSet<DataFromDevice> datas = new TreeSet<DataFromDevice>();
    public final Vector<DeviceCommand> sentCommands = new Vector<DeviceCommand>();
    private long lastTime = 0;

    /** What a device sends to the gateway; it is stamped with the time it arrives. */
    public synchronized void receive(DataFromDevice data) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        data.receivedTime = lastTime;
        datas.add(data);
    }

    /** The items received after last (all of them when last is null), in order. */
    public synchronized SortedSet<DataFromDevice> readNewDatasFromGateway(DataFromDevice last) {
        return new TreeSet<DataFromDevice>(last == null ? datas : datas.tailSet(last, false));
    }

    public void sendCommand(DeviceCommand command) {
        sentCommands.add(command);
    }
}
