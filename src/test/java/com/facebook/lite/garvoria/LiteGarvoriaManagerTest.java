/*
 * Tests LiteGarvoriaManager's one-time setup and its payload fetch under Robolectric. Setup state
 * is static: the manager's sNeedsInitialization flag and GarvoriaPendingRegistry's ready flag and
 * handler. tearDown restores them so each test starts before setup. The first test registers a
 * callback and a pending handler consumer before init, then checks both are released once init
 * runs. It also checks that a second init leaves GarvoriaRegistry's instance unchanged.
 */
package com.facebook.lite.garvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import X.GarvoriaHandlerThread;
import X.GarvoriaMainHandler;
import X.GarvoriaPayloadRequest;
import X.GarvoriaPendingRegistry;
import X.GarvoriaRegistry;
import X.GarvoriaScreenSpec;
import X.ViewHost;

import android.app.Application;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Garvoria's one-time setup and its payload fetch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiteGarvoriaManagerTest {

    @After
    public void tearDown() {
        // Restores the static state that init changes, so a later test in the same process starts
        // uninitialized.
        LiteGarvoriaManager.sNeedsInitialization = true;
        synchronized (GarvoriaPendingRegistry.class) {
            GarvoriaPendingRegistry.ready = false;
            GarvoriaPendingRegistry.handler = null;
        }
    }

    private static void init(LiteGarvoriaManager manager) {
        // Only the application context and an empty ViewHost are given; every other argument is
        // null.
        manager.initGarvoriaIfNeeded(RuntimeEnvironment.getApplication(), null, null, null, null, null, new ViewHost() {}, null);
    }

    @Test
    public void initializationRunsOnceAndReleasesWhatWaitedForIt() throws Exception {
        LiteGarvoriaManager manager = new LiteGarvoriaManager();
        CountDownLatch callback = new CountDownLatch(1);
        // Runnable::run runs the callback on whatever thread signals it, so the test waits on a
        // latch rather than checking at once.
        manager.addOnGarvoriaInitializedCallback(callback::countDown, Runnable::run);
        List<GarvoriaMainHandler> handlers = new ArrayList<>();
        // Registered before setup, so the list stays empty until init releases a handler to it.
        GarvoriaPendingRegistry.register(handlers::add);
        assertFalse(manager.isInitialized());
        assertTrue(handlers.isEmpty());

        init(manager);
        assertTrue(manager.isInitialized());
        assertTrue(callback.await(5, TimeUnit.SECONDS));
        manager.waitForGarvoriaInitialization();
        assertEquals(1, handlers.size());
        // The released handler runs on GarvoriaHandlerThread's looper.
        assertSame(GarvoriaHandlerThread.get().getLooper(), handlers.get(0).getLooper());

        // Once set up, a callback runs at once and a second setup does nothing.
        List<String> ran = new ArrayList<>();
        manager.addOnGarvoriaInitializedCallback(() -> ran.add("now"), Runnable::run);
        assertEquals(List.of("now"), ran);
        // Kept to show that the second init builds no new registry.
        GarvoriaRegistry registry = GarvoriaRegistry.instance;
        init(manager);
        assertSame(registry, GarvoriaRegistry.instance);
    }

    @Test
    public void payloadWithoutAnAppIdFailsWithoutARequest() {
        // A screen spec with every field null has no app id, so the fetch fails without sending
        // anything.
        GarvoriaPayloadRequest request = new GarvoriaPayloadRequest(new GarvoriaScreenSpec(null, null, null), false);
        ListenableFuture future = LiteGarvoriaManager.fetchPayloadFromServer(0, request, 1, null);
        // The failure comes through the future rather than being thrown by the call, with an
        // IllegalArgumentException as its cause.
        Throwable cause = assertThrows(ExecutionException.class, future::get).getCause();
        assertTrue(cause instanceof IllegalArgumentException);
    }
}
