/*
 * Runs forever, waking every 100 ms to drain the gateway's command queue in order. While the
 * gateway client is null, commands stay queued until it appears.
 */
package unnamed;

/**
 * Every 100 ms, sends the queued commands through the gateway client, oldest first.
 */
final class DeviceCommandsThread extends Thread {

    private DeviceGateway owner;

    DeviceCommandsThread(final DeviceGateway owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                Thread.sleep(100);
                while (owner.gatewayClient != null && !owner.pendingCommands.isEmpty()) {
                    // remove(0) takes the oldest command; catching Throwable keeps the loop alive
                    // after any failure.
                    owner.gatewayClient.sendCommand(owner.pendingCommands.remove(0));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
