/*
 * Tests the DeviceGateway singleton with a DeviceGatewayGsonClient that the test feeds and
 * inspects. Data received from devices goes to the listeners registered for its device name. The
 * last processed item is saved as JSON in the temp folder, and queued commands are stamped and
 * sent. Delivery runs on another thread, so the checks wait through waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.google.gson.Gson;

import ro.deversoft.devices.DataFromDevice;
import ro.deversoft.devices.DeviceCommand;
import ro.deversoft.devices.devicegateway.DeviceGatewayGsonClient;
import ro.deversoft.utils.noarch.FileUtils;

public class DeviceGatewayTest {
    /**
     * One static client, put into the singleton by gateway() before each use.
     */
    private static final DeviceGatewayGsonClient client = new DeviceGatewayGsonClient();

    private static DeviceGateway gateway() {
        DeviceGateway gateway = DeviceGateway.getInstance();
        gateway.gatewayClient = client;
        return gateway;
    }

    /**
     * Polls every 100 ms for up to 5 s until the list reaches size, then waits 300 ms more so a
     * late extra item would show in the assertions.
     */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 50 && list.size() < size; ++i) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
    }

    @Test
    public void eachItemReachesItsDevicesListenersOnceAndIsSaved() throws Exception {
        List<String> received = new Vector<String>();
        // The listener key is group and device name joined by a dot. Only casa.cititor1 data
        // reaches it, so b from cititor2 is never received.
        gateway().addListener("casa.cititor1", (data, name) -> received.add(name + " " + data.data));
        DataFromDevice last = new DataFromDevice("casa", "cititor1", "c");
        for (DataFromDevice data : Arrays.asList(new DataFromDevice("casa", "cititor1", "a"), new DataFromDevice("casa", "cititor2", "b"), last)) {
            client.receive(data);
        }
        waitFor(received, 2);
        assertEquals(Arrays.asList("casa.cititor1 a", "casa.cititor1 c"), received);
        File saved = new File(FileUtils.getTempDir(), "deviceGateway_lastProcessed.json");
        try (FileReader reader = new FileReader(saved)) {
            // The saved file holds the last item processed, c.
            assertEquals(last.getUuid(), new Gson().fromJson(reader, DataFromDevice.class).getUuid());
        }
    }

    @Test
    public void enqueuedCommandIsStampedAndSent() throws Exception {
        DeviceCommand command = new DeviceCommand("casa.cititor1", "beep");
        Date before = new Date();
        gateway().enqueueCommand(command);
        waitFor(client.sentCommands, 1);
        assertEquals(Collections.singletonList(command), client.sentCommands);
        // The timestamp is set when the command is enqueued, not earlier.
        assertTrue(!command.commandTimestamp.before(before));
    }
}
