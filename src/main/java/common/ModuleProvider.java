package common;

/**
 * Names one of the app's modules for the module loader, with its config and listener (each may
 * be null).
 */
public interface ModuleProvider {
    AppModule getModule();

    ModuleConfig getModuleConfig();

    ModuleListener getModuleListener();
}
