package X;

/**
 * Works out the login message's dependencies ahead of the login.
 */
public final class LoginDependenciesTask implements Runnable {
    @Override
    public void run() {
        ((LoginMessageDependencies) LoggingController.sLoginMessageDependencies.get()).precompute();
    }
}
