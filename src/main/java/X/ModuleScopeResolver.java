package X;

/**
 * Resolves the module scopes of the app's code; one is shared through ModuleScopeProvider.
 */
public final class ModuleScopeResolver {
}
