/*
 * Token-refresh callback: when InstanceID reports a refresh, it logs and sets flag 1 on the device
 * ID repository. It does not fetch a new token itself.
 */
package net.nortavan.logpush;

import com.google.android.gms.iid.InstanceIDListenerService;

import net.nortavan.logbase.DeviceIdRepository;
import net.nortavan.logbase.DeviceIdRepositoryFactory;
import net.nortavan.logbase.Logger;

public class LPInstanceIDListenerService extends InstanceIDListenerService {
    private static final String TAG = "LPInstanceIDListenerService";

    @Override
    public void onTokenRefresh() {
        DeviceIdRepository repository = DeviceIdRepositoryFactory.getInstance(this);
        Logger.lib.i(TAG, "Token will be cleared.");
        repository.setFlag(1);
    }
}
