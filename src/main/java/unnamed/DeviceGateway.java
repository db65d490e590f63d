/*
 * Singleton that connects a gateway client with in-process listeners. Building it restores the
 * last processed record from a JSON file in the temp directory, then starts two threads that hold
 * this instance, a reader and a commands thread. The reader delivers new records to listeners
 * registered under "manager.device" names and skips any UUID already held in devicesByUuid. The
 * maps and the command queue are Hashtable and Vector, so each single operation on them is
 * synchronized.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import ro.deversoft.devices.DataFromDevice;
import ro.deversoft.devices.DeviceCommand;
import ro.deversoft.devices.devicegateway.DeviceGatewayGsonClient;
import ro.deversoft.utils.noarch.FileUtils;

public final class DeviceGateway {

    Vector<ro.deversoft.devices.DeviceCommand>                      pendingCommands   = new Vector<ro.deversoft.devices.DeviceCommand>();
    /**
     * Records already delivered, keyed by UUID; the reader skips any record whose UUID is present.
     */
    java.util.Map<String, DataFromDevice>                           devicesByUuid     = new java.util.Hashtable<String, DataFromDevice>();
    public DeviceGatewayGsonClient                                  gatewayClient;
    java.util.Map<String, Vector<DeviceListener>>                   listenersByName   = new java.util.Hashtable<String, Vector<DeviceListener>>();
    /**
     * Newest record saved to disk, passed to the gateway client as the reference point for the
     * next read.
     */
    DataFromDevice                                                  lastDevice        = null;
    private static DeviceGateway                                    instance          = null;

    private DeviceGateway() {
        // Restored before the threads start, so the first gateway read already receives the saved
        // record and its UUID is already marked as seen.
        lastDevice = loadLastProcessed();
        if (lastDevice != null)
            devicesByUuid.put(lastDevice.getUuid(), lastDevice);
        Thread t = new GatewayReaderThread(this);
        t.setName("DeviceGatewayReaderThread");
        t.start();
        t = new DeviceCommandsThread(this);
        t.setName("DeviceGatewayCommandsThread");
        t.start();
    }

    /**
     * synchronized so concurrent first calls create a single instance, and thus a single pair of
     * threads.
     */
    public static synchronized DeviceGateway getInstance() {
        if (instance == null)
            instance = new DeviceGateway();
        return instance;
    }
    
    /**
     * Listeners are appended in registration order; adding the same listener twice means it is
     * notified twice.
     */
    public final void addListener(final String name, final DeviceListener listener) {
        Vector<DeviceListener> v = listenersByName.get(name);
        if (v == null) {
            v = new Vector<DeviceListener>();
            listenersByName.put(name, v);
        }
        v.add(listener);
    }
    
    public final void enqueueCommand(final DeviceCommand command) {
        // The command gets its timestamp before it becomes visible in the queue.
        command.setCommandTimestamp(new Date());
        pendingCommands.add(command);
    }

    /**
     * Overwrites the file with the record as pretty JSON. It returns false on IOException, and the
     * reader thread then does not mark the record as processed.
     */
    static boolean saveLastProcessed(DataFromDevice d) {
        String fileName = FileUtils.getTempDir() + File.separator + "deviceGateway_lastProcessed.json";
        String s = new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(d);
        try {
            FileUtils.writeTextToFile(fileName, s);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * A missing or unreadable file prints the stack trace and yields null, so on a first start
     * there is no last record.
     */
    private static DataFromDevice loadLastProcessed() {
        try {
            String f = FileUtils.getTempDir() + File.separator + "deviceGateway_lastProcessed.json";
            Gson gson = new com.google.gson.GsonBuilder().setPrettyPrinting().create();
            try (FileReader reader = new FileReader(f)) {
                return gson.fromJson(reader, DataFromDevice.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
