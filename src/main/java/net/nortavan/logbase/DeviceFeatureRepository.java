/*
 * Supplies device features only when a send is due and records when one was sent.
 */
package net.nortavan.logbase;

interface DeviceFeatureRepository {
  DeviceFeature getFeature();
  void notifyFeatureSent();
}
