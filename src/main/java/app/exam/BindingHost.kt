package app.exam

/**
 * Marks a binding fragment that reports its view models' network errors and loading through its
 * activity's dialogs, as [ActivityCallback] does for an activity.
 */
interface BindingHost : ActivityCallback
