package common;

/**
 * Told about a module's load by the module loader; a provider without one returns null.
 */
public interface ModuleListener {
}
