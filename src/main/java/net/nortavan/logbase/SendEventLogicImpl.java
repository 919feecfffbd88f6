/*
 * Collects pending events, tag changes and device feature data from their repositories, packs them
 * into one JSON body and posts it to the base URL plus /device/event. The objects read at the
 * start are the ones deleted after an OK response, so anything recorded meanwhile stays for a
 * later call. It returns true when nothing is pending or the post succeeds. It returns false on a
 * non-OK response or an IOException, and then all stored data stays in place for a retry.
 */
package net.nortavan.logbase;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SendEventLogicImpl implements SendEventLogic {
    private final DeviceIdUseCase deviceIdUseCase;
    private final TagRepository tagRepository;
    private final DeviceFeatureRepository deviceFeatureRepository;
    private final EventRepository eventRepository;
    private final Client client;

    SendEventLogicImpl(DeviceIdUseCase deviceIdUseCase, TagRepository tagRepository,
                       DeviceFeatureRepository deviceFeatureRepository, EventRepository eventRepository, Client client) {
        this.deviceIdUseCase = deviceIdUseCase;
        this.tagRepository = tagRepository;
        this.deviceFeatureRepository = deviceFeatureRepository;
        this.eventRepository = eventRepository;
        this.client = client;
    }

    /**
     * Appended to baseURL by plain concatenation, so a base ending in /api gives a request path
     * ending in /api/device/event.
     */
    private static final String URL_SEND_EVENT = "/device/event";

    static final String FIELD_APPLICATION_ID = "applicationId";
    static final String FIELD_SECRET_KEY = "secretKey";
    static final String FIELD_PLATFORM = "platform";
    static final String FIELD_DEVICE_UUID = "deviceUuid";
    static final String FIELD_TOKEN = "token";
    static final String FIELD_ENVIRONMENT = "environment";
    static final String FIELD_TAGS = "tags";
    static final String FIELD_DELETE_TAG_NAMES = "deleteTagNames";
    static final String FIELD_DATA = "data";
    static final String FIELD_EVENTS = "events";

    @Override
    public boolean execute(String baseURL, String applicationId, String secretKey) {
        final DeviceFeature deviceFeature = deviceFeatureRepository.getFeature();
        // All three reads happen before the empty check, so the same objects drive both the body
        // and the deletions after a successful post.
        final List<Event> events = eventRepository.getLatest(250);
        final Tags tags = tagRepository.getAll();
        // With nothing to send, no request is made and true is returned, so the caller treats the
        // run as done.
        if (events.isEmpty() && tags.isEmpty() && deviceFeature == null) {
            return true;
        }
        // Two ids are used: deviceId supplies platform, token and environment, while deviceUuid
        // contributes only its token, under the deviceUuid key.
        final DeviceId deviceId = deviceIdUseCase.currentDeviceId();
        final DeviceId deviceUuid = deviceIdUseCase.currentDeviceUUID();
        final List<Tag> tagList = tags.getTagList();
        final List<String> deleteTagNameList = tags.getDeleteTagNameList();
        final JSONObject body = new JSONObject();
        // If any put throws JSONException, the remaining keys are skipped and the body built so
        // far is still posted.
        try {
            body.put(FIELD_APPLICATION_ID, applicationId);
            body.put(FIELD_SECRET_KEY, secretKey);
            body.put(FIELD_PLATFORM, deviceId.platform().networkName());
            body.put(FIELD_TOKEN, deviceId.token());
            final LBEnvironment environment = deviceId.environment();
            if (environment != null) {
                body.put(FIELD_ENVIRONMENT, environment.networkName());
            }
            // Each collection adds its key only when it is non-empty, so an empty list produces no
            // key at all rather than an empty array.
            if (tagList.size() > 0) {
                final JSONArray tagArray = new JSONArray();
                for (Tag tag : tagList) {
                    tagArray.put(tag.toJson());
                }
                body.put(FIELD_TAGS, tagArray);
            }
            if (deleteTagNameList.size() > 0) {
                final JSONArray deleteTagArray = new JSONArray();
                for (String s : deleteTagNameList) {
                    deleteTagArray.put(s);
                }
                body.put(FIELD_DELETE_TAG_NAMES, deleteTagArray);
            }
            if (deviceFeature != null) {
                body.put(FIELD_DATA, deviceFeature.toJson());
            }
            if (events.size() > 0) {
                final JSONArray eventsArray = new JSONArray();
                for (Event event : events) {
                    eventsArray.put(event.toJSON());
                }
                body.put(FIELD_EVENTS, eventsArray);
            }
            body.put(FIELD_DEVICE_UUID, deviceUuid.token());
        } catch (JSONException e) {
            // nop
        }

        // Send the message
        final HttpResponse response;
        try {
            // A non-OK response and an IOException both return false before any deletion, so the
            // same data is sent again next time.
            response = client.post(baseURL + URL_SEND_EVENT, body.toString());
            if (!response.isOk()) {
                return false;
            }
        } catch (IOException e) {
            // Network unavailables or server down.
            return false;
        }
        // Deletions run only after an OK response; deleteUntil receives exactly the event list
        // that was sent, and deletes receives the tags that were sent.
        eventRepository.deleteUntil(events);
        tagRepository.deletes(tags);
        if (deviceFeature != null) {
            deviceFeatureRepository.notifyFeatureSent();
        }

        return true;
    }
}
