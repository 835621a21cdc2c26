package app.exam

/** Marks a screen that reports its view models' network errors and loading through the base activity. */
interface ActivityCallback
