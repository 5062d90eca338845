package X

/**
 * The store of the app's settings that an age signal collection may consult.
 */
interface ConfigStore
