package common;

/**
 * Settings a module provider hands to the module loader along with its module.
 */
public interface ModuleConfig {
}
