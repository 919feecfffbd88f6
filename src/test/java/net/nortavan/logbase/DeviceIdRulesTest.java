/*
 * Checks the rules of the stored device id through DeviceIdUseCase. A repeated start with the same
 * application id and environment keeps the id. A change of either one clears the stored push
 * token. The unregistered flag hides the push id until a new token is stored.
 */
package net.nortavan.logbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored device id survives a start with the same settings and is cleared when they change. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdRulesTest {
    /**
     * The use case is taken from the factory for the test's application.
     */
    private final DeviceIdUseCase useCase = DeviceIdUseCaseFactory.getInstance(Host.app());

    @Test
    public void sameSettingsKeepTheId() {
        // The first call records the settings, so the second call, with the same values, has a
        // baseline to compare against and must keep the id.
        useCase.clearIfChanged("app", LBEnvironment.Production);
        DeviceId id = useCase.currentDeviceId();
        useCase.clearIfChanged("app", LBEnvironment.Production);
        assertEquals(id, useCase.currentDeviceId());
    }

    @Test
    public void anotherApplicationIdOrEnvironmentClearsIt() {
        useCase.clearIfChanged("app", LBEnvironment.Production);
        useCase.storeDeviceId(DeviceIdFactory.gcmToken("t1", LBEnvironment.Production));
        // Only the environment changes here, from Production to Development, and that alone clears
        // the stored token t1.
        useCase.clearIfChanged("app", LBEnvironment.Development);
        assertNull(useCase.deviceIdForPush());

        useCase.storeDeviceId(DeviceIdFactory.gcmToken("t2", LBEnvironment.Development));
        // A change of application id alone clears the stored token as well, so the current id is
        // no longer an Android one.
        useCase.clearIfChanged("other", LBEnvironment.Development);
        assertNotEquals(DeviceIdPlatform.Android, useCase.currentDeviceId().platform());
    }

    @Test
    public void refreshOrUnregisterFlagsHideThePushId() {
        useCase.storeDeviceId(DeviceIdFactory.gcmToken("t", LBEnvironment.Production));
        // Once FLAG_UNREGISTERED is set, the stored token t is no longer offered for push.
        DeviceIdRepositoryFactory.getInstance(Host.app()).setFlag(DeviceIdRepository.FLAG_UNREGISTERED);
        assertNull(useCase.deviceIdForPush());
        // Storing a new token makes a push id visible again, so t3 is returned despite the flag
        // set before.
        useCase.storeDeviceId(DeviceIdFactory.gcmToken("t3", LBEnvironment.Production));
        assertEquals("t3", useCase.deviceIdForPush().token());
    }
}
