/*
 * Combines Tagger with the ability to take another Tagger as forwarder.
 */
package net.nortavan.logbase;

interface ForwardableTagger extends Tagger, Forwardable<Tagger> {
}
