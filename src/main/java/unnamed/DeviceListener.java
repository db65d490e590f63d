package unnamed;

import ro.deversoft.devices.DataFromDevice;

/**
 * Receives the items of the device it is registered for with DeviceGateway.addListener.
 */
public interface DeviceListener {
    public void onDataReceived(DataFromDevice data, String name);
}
