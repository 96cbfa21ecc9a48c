/*
 * Wraps one value of any type, null allowed, as the result a ResultListener receives.
 */
package app.tasks

class PendingResult(val value: Any?)
