/*
 * Endless polling loop that runs about every 100 ms. Each round asks the gateway client for
 * records newer than the owner's last one. Every unseen record goes to the listeners registered
 * under its manager and device name. A record becomes processed, and the new reference point, only
 * once it has been saved to disk.
 */
package unnamed;

import java.util.SortedSet;
import java.util.Vector;

import ro.deversoft.devices.DataFromDevice;

final class GatewayReaderThread extends Thread {

    private DeviceGateway owner;

    GatewayReaderThread(final DeviceGateway owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // An interrupt is printed and the loop goes on, so nothing in this method ends the
                // thread.
                Thread.sleep(100);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            try {
                final SortedSet<DataFromDevice> newDatas;
                // Nothing happens until gatewayClient is assigned; a null or empty result skips
                // the round.
                if ((owner.gatewayClient != null)
                        && (newDatas = owner.gatewayClient.readNewDatasFromGateway(owner.lastDevice)) != null
                        && (newDatas.size() > 0))
                    for (final DataFromDevice d : newDatas) {
                        final String uuid = d.getUuid();
                        // Already delivered UUIDs are skipped, so records returned again don't
                        // notify twice.
                        if (owner.devicesByUuid.containsKey(uuid))
                            continue;
                        // e.g. manager "pos" and device "reader1" give "pos.reader1", which must
                        // equal the name passed to addListener.
                        final String name = d.getSourceManager() + '.' + d.getSourceDeviceName();
                        final Vector<DeviceListener> v = owner.listenersByName.get(name);
                        if (v != null)
                            for (final DeviceListener listener : v)
                                listener.onDataReceived(d, name);
                        if (DeviceGateway.saveLastProcessed(d)) {
                            owner.devicesByUuid.put(uuid, d);
                            owner.lastDevice = d;
                        } else {
                            //TODO : DE VAZUT !!
                            Formula.parse();
                        }
                    }
            } catch (Throwable e1) {
                // Catching Throwable keeps a failing listener or client call from stopping the
                // loop, though the rest of that batch is dropped until the next round.
                e1.printStackTrace();
            }
        }
    }

}
