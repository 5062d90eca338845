/*
 * Runs the push service's lifecycle for an Android service host. onCreate builds a graph of
 * loggers, registration state, broadcast sender, token processors and receivers and stores it in
 * companion fields. onStartCommand checks the calling intent, prunes stale app registrations and
 * routes the action, and startFbns then builds the gateway client, its path listeners, the ack
 * receiver and the network callback. The shared running flag gates both startFbns and tearDown, so
 * a start happens at most once until teardown resets it. Because the collaborators are
 * process-wide companion state, onCreate must run before any other entry point, and each new
 * instance tears down the one before it.
 */
package com.facebook.rti.pushv2.service

import X.AbsentValue
import X.AndroidAnalyticsSink
import X.AndroidDgwAuthProvider
import X.AndroidNgwSink
import X.AndroidPushRegistrar
import X.AppBuildInfo
import X.AppInfoFetchers
import X.CountedRunnable
import X.DgwAuthSettings
import X.ErrorListenerAdapter
import X.FbnsAIDLCallback
import X.FbnsAIDLStub
import X.FbnsAckReceiveHelper
import X.FbnsAnalyticsLogger
import X.FbnsAnalyticsSinkWrapper
import X.FbnsAppInfoFetcher
import X.FbnsAuthHelper
import X.FbnsBroadcastReceiver
import X.FbnsBroadcastSender
import X.FbnsCompatibleApps
import X.FbnsConnectivityReceiver
import X.FbnsConnectivityTask
import X.FbnsCounterAnalytics
import X.FbnsDeliveryCallback
import X.FbnsDgwAuthProvider
import X.FbnsDgwClient
import X.FbnsDgwListener
import X.FbnsDgwLogger
import X.FbnsDozeModeReceiveHelper
import X.FbnsErrorListener
import X.FbnsErrorReporter
import X.FbnsFeatureFlags
import X.FbnsGatewayMetrics
import X.FbnsGatewayTypeManager
import X.FbnsHealthStats
import X.FbnsIdRecorder
import X.FbnsIntentAuthenticator
import X.FbnsLogPolicy
import X.FbnsNetworkListener
import X.FbnsNgwLogger
import X.FbnsNotificationProcessor
import X.FbnsPackageInfoState
import X.FbnsParsingStatsLogger
import X.FbnsPushCode
import X.FbnsRedeliveryPolicy
import X.FbnsRedeliveryScheduler
import X.FbnsRegisteredAppChecker
import X.FbnsRegistrarRetry
import X.FbnsRegistrationInfo
import X.FbnsRegistrationState
import X.FbnsResponseRouter
import X.FbnsRetryPolicy
import X.FbnsRetryRouter
import X.FbnsSamplerHolder
import X.FbnsSampling
import X.FbnsScreenStateReceiveHelper
import X.FbnsSecureAuthHelper
import X.FbnsSecureClientIdProvider
import X.FbnsSecurityContextHelper
import X.FbnsSecurityUtils
import X.FbnsSenderScheduler
import X.FbnsSenderVerifier
import X.FbnsSerialExecutor
import X.FbnsServiceCallback
import X.FbnsSessionId
import X.FbnsStartCode
import X.FbnsStateListener
import X.FbnsTokenRegReqProcessor
import X.FbnsTokenRegResponseHandler
import X.FbnsTokenRegistrar
import X.FbnsWakeLockHelper
import X.LazyHandlerThread
import X.Logger
import X.MqttStatsLogger
import X.NetworkCallbackMonitor
import X.NetworkMonitor
import X.NgwKeyStore
import X.NgwSecureAuthenticator
import X.OptionalValue
import X.PackageStateRecorder
import X.PreferencesProvider
import X.PreferencesReader
import X.PushMetadata
import X.PushServiceBase
import X.PushServiceHost
import X.ReliableDeliveryUpdate
import X.SecureBroadcast
import X.StopNetworkMonitoringTask
import X.UuidGenerator
import X.WallClock
import com.facebook.push.fbns.dgw.KotlinInappFbnsServiceDelegate
import com.facebook.rti.common.time.RealtimeSinceBootClock
import com.facebook.rti.notifgateway.NotifGatewayDGWClientConfig
import com.facebook.rti.push.service.FbnsAIDLService
import com.facebook.rti.pushv2.config.FbnsBootstrapConfig
import com.facebook.rti.pushv2.config.FbnsNetworkConfig
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.PowerManager
import android.text.TextUtils
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONException

/**
 * onCreate and startFbns cast this to KotlinInappFbnsServiceDelegate, so a concrete subclass must
 * also be that type or those casts throw ClassCastException.
 */
public abstract class FbnsServiceDelegateV2(host: PushServiceHost) : PushServiceBase(host) {

    /**
     * Handed to the NetworkCallbackMonitor that startFbns registers, so network changes reported
     * by the system reach this instance.
     */
    public val networkListener: FbnsNetworkListener = FbnsNetworkListener(this)

    /**
     * Reverses what startFbns set up: it unregisters the ack receiver, stops network monitoring on
     * the dispatch thread, shuts down the gateway client, clears the running flag and broadcasts
     * that the service stopped.
     */
    private fun tearDown() {
        // The body runs only while running is set. A second call, or one after a failed start that
        // already reset the flag, only clears currentInstance.
        if (running.get()) {
            redeliveryScheduler
            val ackHelper = ackReceiveHelper
            // startFbns registers this receiver while holding the same helper monitor, so
            // registration and unregistration cannot interleave.
            synchronized(ackHelper) {
                val receiver = ackHelper.receiver
                if (receiver != null) {
                    try {
                        FbnsErrorReporter.DEFAULT.unregisterReceiver(receiver, ackHelper.registry.context)
                    } catch (e: RuntimeException) {
                        // The failure is logged and swallowed so the rest of teardown still runs.
                        // The field is then cleared either way, so the next start registers a
                        // fresh receiver.
                        Logger.logException("FbnsNotificationAckReceiveHelper", "Failed to unregister ack receiver", e)
                    }
                    ackHelper.receiver = null
                }
            }
            synchronized(dozeModeReceiveHelper) {}
            synchronized(fbnsScreenStateReceiveHelper) {}

            val dispatchThread = gatewayDispatchThread
            val stopTask = StopNetworkMonitoringTask(this)
            // The counter is raised before the task is posted, and the task is wrapped with the
            // thread in CountedRunnable. Posting at the front of the queue makes the stop run
            // before work that is already queued.
            dispatchThread.pendingTasks.incrementAndGet()
            val handler = dispatchThread.handler()
            if (handler == null || !handler.postAtFrontOfQueue(CountedRunnable(dispatchThread, stopTask))) {
                Logger.warn("FbnsServiceDelegateV2", "Unable to stop network monitoring. No handler available")
            }

            val client = dgwClient
            // This is a compare-and-clear: the field is nulled only if it still holds the client
            // read above. The shutdown itself happens outside the lock.
            synchronized(this) {
                if (client == dgwClient) {
                    dgwClient = null
                }
            }
            client?.shutdown("service_stopped", false)
            // A startFbns call made before this line sees running still set and returns early, so
            // it cannot build a second client while this one is shutting down.
            running.set(false)

            val helper = securityContextHelper
            SecureBroadcast.create(Intent("com.facebook.rti.intent.ACTION_FBNS_STOPPED"), helper).send(null)
            // running was just reset, so this stop event always reports false.
            fbnsAnalyticsLogger.log("stop", "service_destroy", null, HashMap(), running.get())
        }
        // The identity check keeps an older instance that is tearing down from clearing a newer
        // instance that its own onCreate already registered.
        if (currentInstance === this) {
            currentInstance = null
        }
    }

    /**
     * The stop reason is logged first, so the event carries the running state from before
     * teardown. After teardown the host service is asked to stop.
     */
    private fun stopWithReason(reason: String) {
        fbnsAnalyticsLogger.log("stop", reason, null, HashMap(), running.get())
        tearDown()
        service.stopService()
    }

    /**
     * Every return path yields START_STICKY, so the method does its work only through side
     * effects: stopping, starting the gateway, or handling a token request.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val idManager = notifGatewayIdManager
        // secureAuth is null when the id setup in onCreate threw. The saved exception's message is
        // appended to the stop reason; a missing message appears as "null".
        if (idManager.secureAuth == null) {
            stopWithReason("Secure_Auth_Not_Initialized; error: " + idManager.initError?.message)
            return Service.START_STICKY
        }

        if (intent != null) {
            // Secure the service using the sender address
            securityContextHelper
            // An intent whose sender cannot be resolved ends the call here, before any
            // registration pruning or action handling.
            val sender: String = FbnsSecurityContextHelper.senderOf(intent) ?: return Service.START_STICKY

            val minVersions = KotlinInappFbnsServiceDelegate.minVersions
            val isSenderValid = FbnsSenderVerifier(minVersions).verify(intent, securityContextHelper).isValid()

            // A failed verification is logged only when the sender is in the allowed package list.
            // Other senders are rejected below without this event.
            if (!isSenderValid && (AppInfoFetchers.current as FbnsAppInfoFetcher).allowedPackages.contains(sender)) {
                fbnsAnalyticsLogger.logVerifyFailure("verify_sender_failed", sender)
            }

            // Secure IPC check - stricter than the sender check.
            if (intent.hasExtra("is_secure_ipc_enabled") && intent.getBooleanExtra("is_secure_ipc_enabled", false)) {
                val helper = securityContextHelper
                FbnsSecurityUtils.checkInitialized(helper)
                if (!FbnsIntentAuthenticator(intent, helper, "FBNS_DEFAULT_DOMAIN").isValid()) {
                    return Service.START_STICKY
                }
            }

            // Rejection comes after the logging and the secure IPC check, so a bad sender is still
            // logged before the call returns.
            if (!isSenderValid) {
                return Service.START_STICKY
            }
        }

        // Check Version
        val checker = registeredAppChecker
        // Records the package state for each allowed package, fetched with signatures, so the
        // registration loop below can look each registered app up by name.
        val packageInfoMap: MutableMap<String, FbnsPackageInfoState> = HashMap()
        val allowedPackages = ArrayList((AppInfoFetchers.current as FbnsAppInfoFetcher).allowedPackages)
        for (packageName in allowedPackages) {
            val context = checker.context
            // 64 == PackageManager.GET_SIGNATURES
            val packageState = checker.fetcher.fetch(context, packageName, 64)
            PackageStateRecorder.record(context, packageState)
            packageInfoMap[packageName] = packageState
        }

        val appRegistrationState = registeredAppChecker.registrationState
        var hasValidRegistration = false
        // Packages outside the allowed list are removed, as are those with codes 1 to 3 or 6. Code
        // 7 keeps the entry when its timestamp is at or after firstInstallTime: registered at 5000
        // with an install time of 4000 it is kept and counts as valid, but with an install time of
        // 6000 it is removed. Any other code only logs a warning and keeps the entry, which still
        // does not count as valid.
        for (info in appRegistrationState.registeredApps()) {
            val removePrefix: String
            if (packageInfoMap.containsKey(info.packageName)) {
                val packageState = packageInfoMap[info.packageName]
                val code = packageState?.code
                if (code == 1 || code == 2 || code == 3) {
                    removePrefix = "service/onStart/remove_registration_uninstalled_disabled_app "
                } else if (code == 6) {
                    removePrefix = "service/onStart/remove_registration_untrusted_app "
                } else if (code == 7) {
                    // Only remove the registration if the package was installed after it was registered.
                    val packageInfo = packageState?.packageInfo
                    if (packageInfo != null && info.timestamp >= packageInfo.firstInstallTime) {
                        hasValidRegistration = true
                        continue
                    }
                    removePrefix = "service/onStart/remove_registration_invalid_token "
                } else {
                    Logger.warn("RegisteredAppChecker", "service/onStart/wrong package info " + info.packageName)
                    continue
                }
            } else {
                removePrefix = "service/onStart/remove_registration_incompatible_app "
            }
            Logger.warn("RegisteredAppChecker", removePrefix + info.packageName)
            appRegistrationState.remove(info.packageName)
        }

        // Without a valid registration only register intents may start the service.
        val startCode: Int? = if (!hasValidRegistration) {
            val requestAction = intent?.action
            // A null intent has a null action, so without a valid registration it gets
            // REGISTERED_APP_NOT_FOUND and the service is stopped.
            if ("com.facebook.rti.fbns.intent.REGISTER" != requestAction &&
                "com.facebook.rti.fbns.intent.REGISTER_RETRY" != requestAction
            ) {
                FbnsStartCode.REGISTERED_APP_NOT_FOUND
            } else {
                FbnsStartCode.START_ALLOWED
            }
        } else {
            FbnsStartCode.START_ALLOWED
        }

        val startAllowed = FbnsStartCode.START_ALLOWED
        if (startCode != startAllowed) {
            val extraInfo = (if (startCode != 0) "REGISTERED_APP_NOT_FOUND" else "START_ALLOWED").lowercase(Locale.ROOT)
            stopWithReason(extraInfo)
            return Service.START_STICKY
        }

        // This is reached with a null intent only when a valid registration exists, since the
        // check above stopped every other null-intent case.
        if (intent == null) {
            return Service.START_STICKY
        }

        val action = intent.action

        // Set reliable order
        if (intent.hasExtra("RELIABLE_DELIVERY_ENABLED")) {
            val isReliableBcastEnabled = intent.getBooleanExtra("RELIABLE_DELIVERY_ENABLED", false)
            securityContextHelper
            val sender: String? = FbnsSecurityContextHelper.senderOf(intent)
            // The flag is stored per sender, and the change is posted to the broadcast sender's
            // handler instead of being applied inline.
            if (sender != null) {
                val broadcastSender = fbnsBroadcastSender
                broadcastSender.reliableDeliveryEnabled.put(sender, isReliableBcastEnabled)
                broadcastSender.handler.post(ReliableDeliveryUpdate(broadcastSender))
            }
        }

        // Only the START and REGISTER branches fall through to the token check at the end; every
        // other branch returns directly.
        if ("Orca.START" == action) {
            startFbns(startAllowed, action)
        } else if ("Orca.STOP" == action) {
            stopWithReason("service_stop")
            return Service.START_STICKY
        } else if ("com.facebook.rti.fbns.intent.REGISTER" == action) {
            // The gateway is started first, with REGISTER as the start reason, and the request is
            // handed to the processor afterwards.
            startFbns(FbnsStartCode.REGISTER, action)
            tokenRegReqProcessor.handle(intent)
        } else if ("com.facebook.rti.fbns.intent.REGISTER_RETRY" == action) {
            startFbns(FbnsStartCode.REGISTER_RETRY, action)
            val processor = tokenRegReqProcessor
            val packageName = intent.getStringExtra("pkg_name")
            val appId = intent.getStringExtra("appid")
            // The package name and the app id must both be non-empty. Otherwise the formatted
            // failure is logged and no token is requested.
            if (!packageName.isNullOrEmpty() && !appId.isNullOrEmpty()) {
                val traceIdOption: OptionalValue = AbsentValue.INSTANCE
                val hasTraceId = traceIdOption.isPresent()
                // With no trace id present, the request carries an empty trace id and the
                // analytics extras stay empty.
                val traceId = if (hasTraceId) traceIdOption.get() as String else ""
                FbnsTokenRegReqProcessor.requestToken(processor, packageName, appId, "unknown", traceId)
                var extras: HashMap<String, Any?> = HashMap()
                if (hasTraceId) {
                    extras = hashMapOf("tid" to traceIdOption.get())
                }
                processor.fbnsAnalyticsLogger.logTokenEvent("reg_retry", packageName, appId, "", extras)
                return Service.START_STICKY
            }
            Logger.logFormatted(
                "FbnsTokenRegistrationRequestProcessor",
                "register_retry/failed invalid input. packageName=%s, appId=%s",
                packageName,
                appId
            )
            return Service.START_STICKY
        } else if ("com.facebook.rti.fbns.intent.UNREGISTER" == action) {
            startFbns(FbnsStartCode.UNREGISTER, action)
            val processor = tokenRegReqProcessor
            val packageName = intent.getStringExtra("pkg_name")
            // The app id is read from the stored JSON before the entry is removed, because it is
            // gone afterwards. An empty or unparsable entry gives a null app id, and the
            // registration is still removed.
            if (packageName != null) {
                val registrationState = processor.registrationState
                FbnsSecurityUtils.checkArgument(!TextUtils.isEmpty(packageName))
                val storedRegistration = (FbnsRegistrationState.getPreferences(registrationState) as PreferencesReader)
                    .getString(packageName, "")
                val appId: String? = if (TextUtils.isEmpty(storedRegistration)) {
                    null
                } else {
                    try {
                        FbnsRegistrationInfo.fromJson(storedRegistration).appId
                    } catch (e: JSONException) {
                        Logger.logException("RegistrationState", "Parse failed", e)
                        null
                    }
                }
                registrationState.remove(packageName)
                FbnsTokenRegReqProcessor.broadcastResult(processor, packageName, "unregistered", null, null)
                processor.fbnsAnalyticsLogger.logTokenEvent("unreg_called", packageName, appId, "", HashMap())
                return Service.START_STICKY
            }
            // A missing package name logs both a verification failure and a token event with
            // "empty" as the package.
            val appId = intent.getStringExtra("appid")
            val logger = processor.fbnsAnalyticsLogger
            logger.logVerifyFailure("unreg_fail", "invalid_package_name")
            logger.logTokenEvent("unreg_fail", "empty", appId, "invalid input: empty package_name", HashMap())
            return Service.START_STICKY
        } else {
            // An unknown action is only logged. The service is not stopped, so a running gateway
            // keeps running.
            Logger.logFormatted("FbnsServiceDelegateV2", "onStartCommand; unrecognized action: %s", action)
            return Service.START_STICKY
        }

        // Every registered app is checked for a token; the result does not change the return value.
        fbnsRegistrationState.registeredApps().all { !it.token.isNullOrEmpty() }
        return Service.START_STICKY
    }

    final override fun onDestroy() {
        // Teardown runs before the superclass is destroyed, while the companion collaborators it
        // uses are still in place.
        tearDown()
        super.onDestroy()
    }

    /**
     * Collaborators are built in dependency order: security helper, then the id manager,
     * analytics, registration state, broadcast sender, token processors, receivers and schedulers.
     * Each later constructor reads companion fields set earlier in this method.
     */
    final override fun onCreate() {
        onPreCreate()

        // Calling handler() on both lazy threads creates them up front. The retry thread's handler
        // is passed below to the connectivity receiver and the redelivery scheduler.
        gatewayDispatchThread.handler()
        val retryThread = retryHandlerThread
        retryThread.handler()

        val minVersions = KotlinInappFbnsServiceDelegate.minVersions
        val runtimeConfig = FbnsBootstrapConfig(FbnsSenderVerifier(minVersions), false, false, null, false)

        // Only one delegate instance is active at a time.
        currentInstance?.tearDown()
        currentInstance = this

        val wallClock = WallClock.INSTANCE
        val buildInfo = AppBuildInfo.get(applicationContext)
        val fbErrorReporter = runtimeConfig.fbErrorReporter
        // When the bootstrap config supplies no error reporter, the shared default is used.
        val errorReporter = if (fbErrorReporter == null) {
            FbnsErrorReporter.DEFAULT
        } else {
            FbnsErrorReporter(fbErrorReporter)
        }
        errorReporter.listener = ErrorListenerAdapter(FbnsErrorListener())

        val clock = RealtimeSinceBootClock.INSTANCE
        val pushRegistrar = AndroidPushRegistrar(applicationContext, runtimeConfig.fbErrorReporter)
        val absentTraceId = AbsentValue.INSTANCE
        val helperContext = applicationContext
        FbnsSecurityUtils.checkInitialized(helperContext)
        // This must be assigned before the registrar retry, the broadcast sender and the ack
        // helper are built, since each takes it.
        securityContextHelper = FbnsSecurityContextHelper(helperContext, absentTraceId)

        val preferencesProvider = (AppInfoFetchers.current as FbnsAppInfoFetcher).preferencesProvider()
        val mInAppFBNSServiceDelegate = this as KotlinInappFbnsServiceDelegate
        val idManagerBuilder = FbnsNetworkConfig(FbnsSecureClientIdProvider(mInAppFBNSServiceDelegate), true, "").idManagerBuilder
        // The id provider is read back from the network config to reach the delegate's application
        // context, which the key store and the id preferences use.
        val idContext = (idManagerBuilder as FbnsSecureClientIdProvider).delegate.applicationContext

        val idManager = FbnsSecureAuthHelper()
        val keyStore = NgwKeyStore(idContext)
        try {
            val idPrefs = PreferencesProvider.get(idContext, "rti.mqtt." + "ids")
            idManager.secureAuth = NgwSecureAuthenticator(keyStore)
            var deviceId = idPrefs.getString("dgw_device_id", "")
            // The device id is generated once and persisted in the "rti.mqtt.ids" preferences, so
            // later creates reuse it. Any exception in this block, including in the preference
            // read or write, leaves secureAuth null, and onStartCommand then stops the service.
            if (deviceId.length == 0) {
                deviceId = UuidGenerator.generate().toString()
                val editor = idPrefs.edit()
                editor.putString("dgw_device_id", deviceId)
                editor.apply()
            }
            idManager.deviceId = deviceId
        } catch (e: Exception) {
            idManager.secureAuth = null
            idManager.initError = e
            Logger.error("NGWTokenBindingIdManager", "Failed to init secure auth authenticator. FBNS should not start.", e)
        }
        notifGatewayIdManager = idManager

        val prefs = PreferencesProvider.get(applicationContext, "rti.mqtt." + "analytics")
        val gatewayIdManager = notifGatewayIdManager
        val isExternalBuild = !AppBuildInfo.get(applicationContext).isInternalBuild
        // Sample rate out of 10000
        var stickyLoggingRate = 1
        if (!isExternalBuild) {
            stickyLoggingRate = 10000
        }
        val editor = prefs.edit()
        // A rate of 1 on external builds means nextInt(10000) < 1, so analytics logging is on
        // about once in 10000 creates. Internal builds use 10000, which is always enabled.
        val loggingEnabled = Random().nextInt(10000) < stickyLoggingRate
        FbnsSampling.LOG_SR.putInt(editor, stickyLoggingRate)
        FbnsSampling.LOG_ANALYTICS_EVENTS.putBoolean(editor, loggingEnabled)
        // The per-package rates are written after the global rate, each under its own package key.
        for ((key, value) in packageSampleRates) {
            FbnsSampling.LOG_SR.put(editor, value, key)
        }
        // commit() writes synchronously, so the sampling values are stored before the health stats
        // and metrics below read these preferences.
        editor.commit()

        val healthStats = FbnsHealthStats(prefs, buildInfo)
        FbnsSampling.LOGGING_HEALTH_STATS_SAMPLE_RATE.applyTo(healthStats, prefs, -1)

        val logger = FbnsNgwLogger(applicationContext, AndroidNgwSink.INSTANCE, "NGW")
        // This is set before the analytics logger and the AIDL service are built, because both
        // take it.
        fbnsCounterAnalytics = FbnsCounterAnalytics(logger)

        val metricsContext = applicationContext
        val samplerHolder = FbnsSamplerHolder()
        samplerHolder.preferences = prefs
        val serialExecutor = FbnsSerialExecutor(FbnsAnalyticsSinkWrapper(AndroidAnalyticsSink.INSTANCE), 1)
        // An empty string is used as the device id when the id setup failed, and the metrics
        // session id is built from it.
        val deviceId = gatewayIdManager.deviceId ?: ""
        val metricsBuildInfo = AppBuildInfo.get(metricsContext)
        val metricsMetadata = PushMetadata(metricsContext, metricsBuildInfo, "NGW", null)
        val metrics = FbnsGatewayMetrics(
            metricsContext,
            logger,
            prefs,
            serialExecutor,
            FbnsSessionId(deviceId),
            samplerHolder,
            metricsMetadata.fetch(),
            metricsBuildInfo.versionName,
            metricsBuildInfo.buildNumber
        )

        val pushMetadata = PushMetadata(applicationContext, buildInfo, "NGW", null)
        val counterAnalytics = fbnsCounterAnalytics
        val logPolicy = FbnsLogPolicy.INSTANCE
        fbnsAnalyticsLogger = FbnsAnalyticsLogger(metrics, logPolicy, clock, pushMetadata, counterAnalytics)
        fbnsDgwLogger = FbnsDgwLogger(metrics)

        // The employee flag comes from the same analytics preferences and defaults to false.
        val isEmployee: Boolean = (prefs as PreferencesReader).getBoolean("is_employee", false)
        fbnsAnalyticsLogger.isEmployee = isEmployee

        fbnsRegistrationState = FbnsRegistrationState(applicationContext, preferencesProvider, wallClock, buildInfo)

        fbnsRegistrarRetry = FbnsRegistrarRetry(
            applicationContext,
            securityContextHelper,
            clock,
            errorReporter,
            pushRegistrar
        )
        // Wake locks are bounded at 10 seconds, which is 10000 ms.
        val wakeLockHelper = FbnsWakeLockHelper(
            applicationContext,
            TimeUnit.SECONDS.toMillis(10L),
            runtimeConfig.isDeviceIdleTempAllowlistingEnabled
        )
        val broadcastSender = FbnsBroadcastSender(
            applicationContext,
            securityContextHelper,
            preferencesProvider,
            runtimeConfig,
            wakeLockHelper,
            !FbnsFeatureFlags.DISABLE_RETRY
        )
        fbnsBroadcastSender = broadcastSender

        val registrationState = fbnsRegistrationState
        val registrarRetry = fbnsRegistrarRetry
        val analyticsLogger = fbnsAnalyticsLogger
        // The response handler shares the registrar retry, registration state, sender and logger
        // with the request processor below, so both sides of token registration work on the same
        // state.
        tokenRegResponseHandler = FbnsTokenRegResponseHandler(registrarRetry, registrationState, broadcastSender, analyticsLogger)

        /** token registration request & response */
        val tokenRegistrar = FbnsTokenRegistrar()
        val requestIdManager = notifGatewayIdManager
        val requestIdRecorder = FbnsIdRecorder(requestIdManager)
        tokenRegReqProcessor = FbnsTokenRegReqProcessor(
            requestIdManager,
            registrarRetry,
            registrationState,
            broadcastSender,
            analyticsLogger,
            tokenRegistrar,
            requestIdRecorder,
            mInAppFBNSServiceDelegate.useJwtAuth
        )

        // Start AIDL services.
        fbnsAIDLBinder = FbnsAIDLService(
            applicationContext,
            logPolicy,
            FbnsAIDLStub(FbnsAIDLCallback(this@FbnsServiceDelegateV2)),
            FbnsAuthHelper(applicationContext),
            fbnsCounterAnalytics
        )
        gatewayTypeManager = FbnsGatewayTypeManager(applicationContext, preferencesProvider)

        // The checker wraps the same registration state whose entries onStartCommand prunes.
        registeredAppChecker = FbnsRegisteredAppChecker(
            applicationContext,
            errorReporter,
            fbnsRegistrationState
        )

        val deliveryCallback = FbnsDeliveryCallback(this)
        val metricsLogger = MqttStatsLogger(applicationContext, preferencesProvider, wallClock, emptyMap())
        val writeToXplatLog = runtimeConfig.addExtraDataInAckResponse
        // A single scheduler is shared by the ack helper, the notification processor and the
        // connectivity task.
        val senderScheduler = FbnsSenderScheduler(
            fbnsRegistrationState,
            metricsLogger,
            fbnsAnalyticsLogger,
            deliveryCallback,
            writeToXplatLog
        )

        val statsLogger = FbnsParsingStatsLogger(emptyMap())
        val intentAuthProvider = runtimeConfig.intentAuthProvider
        val broadcast = SecureBroadcast(0)
        val helper = securityContextHelper
        val shouldPersistVoipNotifications = runtimeConfig.shouldPersistVoipNotifications
        // Notifications are given a 24-hour TTL, which is 86400 seconds.
        val notificationTtlSeconds = TimeUnit.HOURS.toSeconds(24L)
        val sender = fbnsBroadcastSender
        val retryPolicy = FbnsRetryPolicy(
            helper,
            broadcast,
            intentAuthProvider,
            sender,
            wakeLockHelper,
            metricsLogger,
            statsLogger,
            FbnsServiceCallback(this, 21),
            notificationTtlSeconds,
            shouldPersistVoipNotifications
        )

        // The ack helper is only built here. Its receiver is registered in startFbns and
        // unregistered in tearDown.
        ackReceiveHelper = FbnsAckReceiveHelper(
            securityContextHelper,
            senderScheduler,
            metricsLogger,
            statsLogger,
            fbnsAnalyticsLogger
        )

        dozeModeReceiveHelper = FbnsDozeModeReceiveHelper(applicationContext)
        fbnsScreenStateReceiveHelper = FbnsScreenStateReceiveHelper(applicationContext, securityContextHelper)

        notificationProcessor = FbnsNotificationProcessor(senderScheduler, retryPolicy, statsLogger, fbnsAnalyticsLogger)

        val connHandler = FbnsConnectivityTask(wallClock, senderScheduler, metricsLogger, fbnsAnalyticsLogger)
        // The connectivity receiver and the redelivery scheduler both run on the retry thread's
        // handler.
        fbnsConnectivityReceiver = FbnsConnectivityReceiver(
            applicationContext,
            retryThread.handler(),
            clock,
            errorReporter,
            pushRegistrar,
            connHandler
        )
        redeliveryScheduler = FbnsRedeliveryScheduler(
            applicationContext,
            retryThread.handler(),
            clock,
            errorReporter,
            pushRegistrar,
            notificationProcessor,
            FbnsRedeliveryPolicy.INSTANCE
        )
        fbnsAnalyticsLogger.logList("services.dgw", listOf("create"))
    }

    /**
     * Writes service state for a diagnostic dump. Any exception is logged, and the superclass dump
     * still runs.
     */
    final override fun dump(fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {
        try {
            val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val buildInfo = AppBuildInfo.get(applicationContext)
            writer.println("[ FbnsServiceDelegateV2 ]")
            val validList: ArrayList<String> = ArrayList()
            val currentList: ArrayList<String> = ArrayList()
            FbnsCompatibleApps.collect(applicationContext, validList, currentList)
            val regapps = registeredApps
            writer.println("validCompatibleApps=$validList")
            writer.println("enabledCompatibleApps=$currentList")
            writer.println("registeredApps=$regapps")
            // restrictedMode is always printed as false.
            writer.println("restrictedMode=false")
            writer.println("dozeMode=" + pm.isDeviceIdleMode)
            writer.println("versionName=" + buildInfo.versionName)
            writer.println("buildNumber=" + buildInfo.buildNumber)
        } catch (e: Exception) {
            Logger.logFormatted("FbnsServiceDelegateV2", "dump Exception: %s", e.message)
        }
        super.dump(fd, writer, args)
    }

    /**
     * Logs every bind attempt, then authenticates the intent under the AIDL auth domain.
     */
    final override fun onBind(intent: Intent?): FbnsAIDLService? {
        fbnsAnalyticsLogger.log(
            "bind",
            intent?.action,
            intent?.getStringExtra("caller"),
            HashMap(),
            running.get()
        )
        // Authorize client using the IPC authenticator.
        val ipcAuthenticator = FbnsIntentAuthenticator(intent, securityContextHelper, "fbns_aidl_auth_domain")
        // The sender is resolved only for metadata and metrics; authorization depends on the
        // authenticator alone.
        val sender: String? = if (intent == null) {
            null
        } else {
            securityContextHelper
            FbnsSecurityContextHelper.senderOf(intent)
        }
        // Returning null refuses the binding. The failure records the container package, the
        // caller or "empty", and the caller's version.
        if (!ipcAuthenticator.isValid()) {
            Logger.logFormatted("FbnsServiceDelegateV2", "onBind invalid signature: %s", intent.toString())
            val metadata: MutableMap<String, String> = HashMap()
            metadata["cntr"] = applicationContext.packageName
            metadata["clr"] = sender ?: "empty"
            metadata["ver"] = securityContextHelper.versionOf(sender).toString()
            fbnsAnalyticsLogger.metrics.record(
                "fbns_ipc_auth.dgw",
                arrayOf<String?>("unauthorized", "secure", sender, intent?.action),
                1L
            )
            fbnsAnalyticsLogger.log(
                "bind",
                "TRUSTED_APP_AUTH_INVALID",
                intent?.action,
                metadata,
                running.get()
            )
            return null
        }
        fbnsAnalyticsLogger.metrics.record(
            "fbns_ipc_auth.dgw",
            arrayOf<String?>("authorised", "secure", sender, intent?.action),
            1L
        )
        // Authorized callers all get the shared binder built in onCreate.
        return fbnsAIDLBinder
    }

    final override fun onRebind(intent: Intent?) {
        fbnsAnalyticsLogger.log(
            "rebind",
            intent?.action,
            intent?.getStringExtra("caller"),
            HashMap(),
            running.get()
        )
        super.onRebind(intent)
    }

    final override fun onUnbind(intent: Intent?): Boolean {
        fbnsAnalyticsLogger.log(
            "unbind",
            intent?.action,
            intent?.getStringExtra("caller"),
            HashMap(),
            running.get()
        )
        // Whether onRebind is called later is decided by the host service's unbind handling.
        return service.handleUnbind(intent)
    }

    /**
     * The getter is synchronized on the instance and returns a fresh list of package names, so
     * callers can change it without affecting registration state.
     */
    @get:Synchronized
    public val registeredApps: ArrayList<String?>
        /**
         * This returns all registered Apps.
         */
        get() {
            val registeredApps: ArrayList<String?> = ArrayList()
            for (key in fbnsRegistrationState.registeredApps()) {
                registeredApps.add(key.packageName)
            }
            return registeredApps
        }

    /**
     * Brings the service up. It builds the gateway client on first use, posts its path listeners,
     * signals waiting threads, registers for network updates, then registers the ack receiver and
     * broadcasts that the service started.
     */
    public fun startFbns(startReason: Int?, action: String?) {
        // getAndSet lets only the first caller proceed. Others return until tearDown or a failed
        // start clears the flag.
        if (running.getAndSet(true)) {
            // Already started
            return
        }
        val mInAppFBNSServiceDelegate = this as KotlinInappFbnsServiceDelegate
        val idProvider = FbnsSecureClientIdProvider(mInAppFBNSServiceDelegate)
        val runtimeConfig = FbnsNetworkConfig(idProvider, true, "")
        var started = true
        synchronized(this) {
            if (dgwClient == null) {
                try {
                    val config = NotifGatewayDGWClientConfig()
                    // Ping every 60 s with a 5 s timeout. The idle timeout is 1800000 ms (30
                    // minutes), the ping interval 43200000 ms (12 hours), and the longest
                    // reconnect backoff 120000 ms (2 minutes).
                    config.streamGroupPingPeriodS = 60
                    config.streamGroupPingTimeoutS = 5
                    config.streamIdleTimeoutMS = 1800000L
                    config.pingIntervalMS = 43200000L
                    config.maxConnectionRetryBackoffDelayMS = 120000L
                    config.enableLoadShedding = true
                    config.useTigon = true
                    config.useJwtAuth = mInAppFBNSServiceDelegate.useGatewayJwtAuth

                    // The auth provider is cached in the companion, so later starts reuse it.
                    var authProvider = dgwAuthProvider
                    if (authProvider == null) {
                        authProvider = AndroidDgwAuthProvider(DgwAuthSettings())
                        dgwAuthProvider = authProvider
                    }

                    // Each client that is built gets its own new single-thread scheduled executor.
                    val networkExecutor = Executors.newSingleThreadScheduledExecutor()

                    val idManager = notifGatewayIdManager
                    val dispatchThread = gatewayDispatchThread
                    val receiver = notificationProcessor
                    val tokenListener = tokenRegResponseHandler
                    val metricsLogger = fbnsAnalyticsLogger
                    val dispatcher = FbnsResponseRouter(receiver, metricsLogger, tokenListener)
                    val retrier = tokenRegReqProcessor
                    val appStatus = gatewayTypeManager
                    val ackRecorder = ackReceiveHelper
                    val healthChecker = FbnsStateListener(this@FbnsServiceDelegateV2)
                    // The retry router joins the gateway type manager, the ack helper, the token
                    // request processor and a state listener bound to this instance.
                    val retryRouter = FbnsRetryRouter(appStatus, ackRecorder, retrier, healthChecker)
                    val statsLogger = fbnsDgwLogger

                    val clock = RealtimeSinceBootClock.INSTANCE
                    dgwClient = FbnsDgwClient(
                        dispatchThread,
                        authProvider,
                        clock,
                        config,
                        retryRouter,
                        dispatcher,
                        statsLogger,
                        idManager,
                        runtimeConfig,
                        networkExecutor
                    )

                    val client = dgwClient
                    if (client != null) {
                        val clientThread = client.dispatchThread
                        // Listeners are posted to the client's dispatch thread for registration
                        // requests, messages, optionally high-priority messages, and acks. The
                        // high-priority path is added only when the client config enables it.
                        clientThread.post(FbnsDgwListener(client, "/fbns_reg_req"))
                        clientThread.post(FbnsDgwListener(client, "/fbns_msg"))
                        if (client.config.isHiPriChannelEnabled) {
                            clientThread.post(FbnsDgwListener(client, "/fbns_msg_hp"))
                        }
                        clientThread.post(FbnsDgwListener(client, "/fbns_msg_ack"))
                    }

                    // Condition.signalAll requires the lock to be held. It wakes any thread
                    // waiting on gatewayClientReady now that the client is set.
                    gatewayClientLock.withLock {
                        gatewayClientReady.signalAll()
                    }

                    // initialize network callback.
                    val monitor = NetworkCallbackMonitor(networkListener)
                    networkMonitor = monitor
                    val context: Context = service
                    var message = "Error listening for network updates. Updates will not be reported"
                    try {
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // The callback is registered for networks with capability 12 on transport
                        // types 0 through 4.
                        connectivityManager.registerNetworkCallback(
                            NetworkRequest.Builder()
                                .addCapability(12)
                                .addTransportType(1)
                                .addTransportType(0)
                                .addTransportType(3)
                                .addTransportType(4)
                                .addTransportType(2)
                                .build(),
                            monitor.networkCallback
                        )
                    } catch (e: SecurityException) {
                        // SecurityException and IllegalArgumentException are both RuntimeException
                        // subclasses, so they must be caught before the general RuntimeException
                        // or they would never match. Each failure only logs, and the start still
                        // proceeds.
                        Logger.error("NetworkMonitor", message, e)
                    } catch (e: IllegalArgumentException) {
                        message = "Illegal arguments. Updates will not be reported"
                        Logger.error("NetworkMonitor", message, e)
                    } catch (e: RuntimeException) {
                        message = "Too many listeners. Updates will not be reported"
                        Logger.error("NetworkMonitor", message, e)
                    }
                } catch (t: Throwable) {
                    Logger.error(
                        "FbnsServiceDelegateV2",
                        "Gateway client could not be initialized for FBNS.",
                        t
                    )
                    // Any other throwable from client setup marks the start as failed; it is
                    // handled after the lock is released.
                    started = false
                }
            }
        }

        if (!started) {
            // running is reset before stopping, so tearDown skips its body because nothing was
            // registered yet. It then only clears currentInstance, and the host service is
            // stopped.
            running.set(false)
            stopWithReason("gateway_not_connected")
            return
        }

        // Start Secured Ack Listener
        val helper = ackReceiveHelper
        val handler = gatewayDispatchThread.handler()
        synchronized(helper) {
            // The receiver is registered only when none exists, so repeated starts do not register
            // twice. Ack broadcasts are delivered on the gateway dispatch thread's handler.
            if (helper.receiver == null) {
                val localReceiver = FbnsBroadcastReceiver(helper, 7)
                helper.receiver = localReceiver
                try {
                    FbnsErrorReporter.DEFAULT.registerReceiver(
                        localReceiver,
                        helper.registry.context,
                        IntentFilter("com.facebook.rti.intent.ACTION_NOTIFICATION_ACK"),
                        handler,
                        true
                    )
                } catch (e: RuntimeException) {
                    Logger.logException(
                        "FbnsNotificationAckReceiveHelper",
                        "Failed to register ack receiver",
                        e
                    )
                }
            }
        }

        synchronized(dozeModeReceiveHelper) {}

        val securityHelper = securityContextHelper
        // The started broadcast goes out only after the client and the ack receiver are in place.
        SecureBroadcast.create(Intent("com.facebook.rti.intent.ACTION_FBNS_STARTED"), securityHelper).send(null)

        fbnsAnalyticsLogger.log(
            "start", FbnsPushCode.describe(startReason), action, HashMap(), running.get()
        )

        val context: Context = service

        try {
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?

            if (connectivityManager != null && connectivityManager.isActiveNetworkMetered) {
                connectivityManager.restrictBackgroundStatus
                return
            }
        } catch (e: Throwable) {
            Logger.error("ConnectionUtil", "getConnectivityStatus", e)
        }
    }

    /**
     * Process-wide state shared by every instance. Most fields are lateinit and assigned in
     * onCreate, so reading one before onCreate throws UninitializedPropertyAccessException.
     */
    public companion object {
        /**
         * Assigned in startFbns when the gateway client is built.
         */
        lateinit var networkMonitor: NetworkMonitor
        /**
         * Created lazily by the first startFbns and kept for later starts.
         */
        var dgwAuthProvider: FbnsDgwAuthProvider? = null

        @JvmStatic
        lateinit var securityContextHelper: FbnsSecurityContextHelper
        lateinit var gatewayTypeManager: FbnsGatewayTypeManager
        lateinit var fbnsDgwLogger: FbnsDgwLogger
        lateinit var notifGatewayIdManager: FbnsSecureAuthHelper
        lateinit var fbnsAIDLBinder: FbnsAIDLService
        lateinit var fbnsRegistrarRetry: FbnsRegistrarRetry
        lateinit var fbnsRegistrationState: FbnsRegistrationState
        lateinit var fbnsCounterAnalytics: FbnsCounterAnalytics
        lateinit var fbnsBroadcastSender: FbnsBroadcastSender
        lateinit var dozeModeReceiveHelper: FbnsDozeModeReceiveHelper
        lateinit var ackReceiveHelper: FbnsAckReceiveHelper
        lateinit var fbnsConnectivityReceiver: FbnsConnectivityReceiver
        lateinit var notificationProcessor: FbnsNotificationProcessor
        lateinit var redeliveryScheduler: FbnsRedeliveryScheduler
        lateinit var fbnsScreenStateReceiveHelper: FbnsScreenStateReceiveHelper
        lateinit var fbnsAnalyticsLogger: FbnsAnalyticsLogger
        /**
         * Set by onCreate and cleared by tearDown only when it still points at the instance
         * tearing down.
         */
        var currentInstance: FbnsServiceDelegateV2? = null
        lateinit var tokenRegReqProcessor: FbnsTokenRegReqProcessor
        lateinit var tokenRegResponseHandler: FbnsTokenRegResponseHandler
        lateinit var registeredAppChecker: FbnsRegisteredAppChecker

        /**
         * Volatile because tearDown reads it outside any lock before its compare-and-clear.
         */
        @Volatile
        var dgwClient: FbnsDgwClient? = null

        /**
         * Created on the first handler() call, which onCreate makes for both threads.
         */
        val gatewayDispatchThread: LazyHandlerThread = LazyHandlerThread("GatewayClientDispatchThread")
        val retryHandlerThread: LazyHandlerThread = LazyHandlerThread("RetryHandlerThread")
        val gatewayClientLock: ReentrantLock = ReentrantLock()
        /**
         * Signalled once startFbns has set dgwClient.
         */
        val gatewayClientReady: Condition = gatewayClientLock.newCondition()
        val initialized: AtomicBoolean = AtomicBoolean(false)
        /**
         * Set by startFbns, cleared by tearDown or by a failed start. It also gates whether
         * tearDown does any work.
         */
        val running: AtomicBoolean = AtomicBoolean(false)

        // Per-package logging sample rates
        val packageSampleRates: Map<String, Int> = mapOf(
            "com.binstagram.android" to 30,
            "com.facebook.lite" to 100,
            "com.oculus.horizon" to 10
        )
    }
}
