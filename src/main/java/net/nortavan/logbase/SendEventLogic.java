/*
 * Declares a check run with an app id, an event type and an event name.
 */
package net.nortavan.logbase;

interface SendEventLogic {
    boolean execute(String appId, String eventType, String eventName);
}
