import ro.deversoft.devices.DataFromDevice;
import ro.deversoft.devices.DeviceCommand;
import ro.deversoft.devices.devicegateway.DeviceGatewayGsonClient;
import unnamed.DeviceGateway;
import unnamed.DeviceListener;

/**
 * Feeds the gateway's stand-in items from two devices, listens to one of them, enqueues a
 * command, then prints what the listener received and what the stand-in was sent.
 */
public class DeviceGatewayFeed {
    public static void main(String[] args) throws Exception {
        DeviceGatewayGsonClient client = new DeviceGatewayGsonClient();
        DeviceGateway gateway = DeviceGateway.getInstance();
        gateway.addListener("bar.cantar", new DeviceListener() {
            @Override
            public void onDataReceived(DataFromDevice data, String name) {
                System.out.println("primit de la " + name + ": " + data.data);
            }
        });
        gateway.gatewayClient = client;
        client.receive(new DataFromDevice("bar", "cantar", "0.250 kg"));
        client.receive(new DataFromDevice("bar", "cititor", "card 4000111"));
        client.receive(new DataFromDevice("bar", "cantar", "1.100 kg"));
        gateway.enqueueCommand(new DeviceCommand("bar.cantar", "tara"));
        Thread.sleep(1000);
        for (DeviceCommand command : client.sentCommands) {
            System.out.println("trimis catre " + command.deviceName + ": " + command.command + " la " + command.commandTimestamp);
        }
        System.exit(0);
    }
}
