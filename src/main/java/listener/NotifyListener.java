/*
 * Receives notified bytes along with their service and characteristic UUIDs.
 */
package listener;

import java.util.UUID;

public interface NotifyListener {
    void onNotify(UUID service, UUID characteristic, byte[] data);
}
