/*
 * Six constants naming reasons for a flush; no fields or behaviour attached.
 */
package unnamed;

public enum FlushReason {

  EXPLICIT,
  TIMER,
  SESSION_CHANGE,
  PERSISTED_EVENTS,
  EVENT_THRESHOLD,
  EAGER_FLUSHING_EVENT,
}
