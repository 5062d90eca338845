/*
 * Receives view URIs and decides, without setting any content, whether to forward the intent to
 * MainActivity or hand the URI to ActivityRouter.openUri. onCreate exits early on a missing URI or
 * path. It sends the config-1602-is-zero case and blocklisted paths straight to
 * openUriWithReferrer. Otherwise it posts a form-encoded GraphQL request whose ResponseHandler,
 * and an optional TimeoutRunnable, share the URI, this activity, the PerfEvent, a random id and
 * one AtomicBoolean. forwardToMainActivity keeps static timing across instances to divert rapid
 * relaunch loops. updateAliasState separately toggles the catch-all URI alias component.
 */
package com.facebook.lite.silentapp;

import X.ActivityRouter;
import X.BlockResult;
import X.BlockRule;
import X.BodyType;
import X.BodyTypes;
import X.ByteConstants;
import X.ClockIds;
import X.ConfigProvider;
import X.Constants;
import X.Diagnostics;
import X.ExperimentConfig;
import X.FormBody;
import X.GraphCall;
import X.GraphRequest;
import X.IntentLauncher;
import X.LitePrefs;
import X.Logger;
import X.LoggingController;
import X.PatternHolder;
import X.PerfEvent;
import X.RequestConfig;
import X.RequestConfigBuilder;
import X.RequestExecutor;
import X.ResponseHandler;
import X.SanitizerRules;
import X.ServiceLocator;
import X.ServiceProvider;
import X.TextBuilder;
import X.Ticker;
import X.TimeoutRunnable;
import X.TraceSession;
import X.UriBlocklist;
import X.UrlEncoder;
import X.UrlSanitizer;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.deeplinking.aliasactivity.CatchAllUriAliasActivity;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class SilentAppActivity extends Activity {
    /**
     * -1 means nothing has been forwarded yet in this process, which skips the rapid-launch check
     * entirely.
     */
    public static long sLastLaunchTimeMs = -1;
    /**
     * Counts forwards that arrive closer together than the threshold. It resets only after a gap
     * of at least three times the threshold; gaps in between leave it unchanged.
     */
    public static int sNewIntentsCount = 0;
    /**
     * The last URI forwarded to MainActivity, used only in the rapid-launch report text.
     */
    public static Uri sPreviousUri = null;

    /**
     * Picks the enabled-setting value for the alias component. It passes 2 when config 1602 is 0
     * or the first flag is off; otherwise it passes 2 if the second flag is on and 1 if it is off.
     * The last argument is 1 in every case, and nothing happens without a PackageManager.
     */
    public static void updateAliasState(Context context) {
        int i;
        ComponentName componentName = new ComponentName(context, CatchAllUriAliasActivity.class);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            boolean z = false;
            if (ConfigProvider.getLong(1602, 0L) == 0) {
                z = true;
            }
            if (z || !ExperimentConfig.get().getBoolean(4611714537815867392L, false)) {
                i = 2;
            } else if (ExperimentConfig.get().getBoolean(4611714639552577536L, false)) {
                packageManager.setComponentEnabledSetting(componentName, 2, 1);
                return;
            } else {
                i = 1;
            }
            packageManager.setComponentEnabledSetting(componentName, i, 1);
        }
    }

    public final void forwardToMainActivity(Uri uri, PerfEvent perfEvent, String str, String str2) {
        long now = ((Ticker) ServiceLocator.get(ServiceProvider.get(), ClockIds.SYSTEM)).now();
        // With the defaults, a threshold of 500 ms and a limit of 100: each forward within 500 ms
        // of the last adds one, and a gap of 1500 ms or more resets the count. A gap of 500 to
        // 1499 ms keeps the count as it is.
        if (sLastLaunchTimeMs != -1) {
            long j = ExperimentConfig.get().getLong(4611714537815736320L, 500);
            long j2 = 3 * j;
            long j3 = ExperimentConfig.get().getLong(4611714537815801856L, 100);
            long j4 = now - sLastLaunchTimeMs;
            if (j4 < j) {
                Logger.warn("SilentAppActivity", "Rapid activity launch detected, diff time: %d", Long.valueOf(j4));
                sNewIntentsCount++;
            } else if (j4 >= j2) {
                sNewIntentsCount = 0;
            }
            // The 101st rapid forward in a row is reported and rerouted with reason rapid_launch.
            // The return skips the timestamp update, so later calls keep measuring from the last
            // successful forward.
            if (((long) sNewIntentsCount) > j3) {
                Exception exc = new Exception(new StringBuilder().append("Rapid launch activity detected, previous URL: ").append(sPreviousUri).append(", current URL: ").append(uri).toString());
                Diagnostics.report("rapid_activity_launches_detected", exc, 226964422);
                openUriWithReferrer(uri, perfEvent, str, "rapid_launch");
                return;
            }
        }
        sLastLaunchTimeMs = now;
        sPreviousUri = uri;
        perfEvent.putString("exit_reason", str2);
        perfEvent.setResult((short) 2);
        // Reuses the incoming intent, with its data and extras, and retargets it to MainActivity
        // by class name.
        Intent intent = getIntent();
        intent.setClassName(this, "com.facebook.lite.MainActivity");
        // The mask clears exactly one flag bit from the incoming flags and keeps all the others.
        intent.setFlags(intent.getFlags() & -8388609);
        IntentLauncher.get().internal().launchActivity(this, intent);
        // Disables the transition animation, then finishes so this activity does not stay on the
        // back stack.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * The shared exit that hands the URI on. It records the exit reason with result 2, then passes
     * the URI, the caller's referrer, the random id and config-derived flags to
     * ActivityRouter.openUri before finishing.
     */
    public final void openUriWithReferrer(Uri uri, PerfEvent perfEvent, String str, String str2) {
        perfEvent.putString("exit_reason", str2);
        perfEvent.setResult((short) 2);
        overridePendingTransition(0, 0);
        Context applicationContext = getApplicationContext();
        getIntent();
        Uri uri2 = null;
        try {
            // Any exception here is logged, and the referrer is passed on as null, so the URI is
            // still opened.
            uri2 = getReferrer();
        } catch (Exception e) {
            Logger.error("SilentAppActivity", "failed to get referrer", e);
        }
        // The fourth argument is recomputed from config 1602 at call time and is true exactly when
        // that value is 0.
        ActivityRouter.openUri(applicationContext, uri, uri2, str, ConfigProvider.getLong(1602, 0L) == 0, true, true);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        TraceSession traceSession = LoggingController.createSession();
        PerfEvent perfEvent = new PerfEvent(traceSession, null, 817967323);
        moveTaskToBack(true);
        super.onCreate(bundle);
        // Holds the intent data as delivered. It is used unchanged for the path check, the
        // blocklist lookup and the request body.
        Uri normalizeScheme = getIntent().getData();
        if (normalizeScheme == null) {
            perfEvent.putString("exit_reason", "null_uri");
            // Result 4 marks the early exits that open nothing; the exits that hand the URI on set
            // 2.
            perfEvent.setResult((short) 4);
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        boolean z = false;
        // A URI can be non-null yet have no path, for example an opaque URI like tel:123. That
        // case also exits without opening anything.
        if (normalizeScheme.getPath() != null) {
            z = true;
        }
        if (!z) {
            perfEvent.putString("exit_reason", "null_path");
            perfEvent.setResult((short) 4);
            overridePendingTransition(0, 0);
            finish();
        } else {
            RequestExecutor requestExecutor = LoggingController.sExecutor;
            perfEvent.mark("execute_start");
            // Only the sanitized URL is recorded on the perf event; the request itself carries the
            // raw URI.
            perfEvent.putString("sanitized_url", UrlSanitizer.sanitize(normalizeScheme, SanitizerRules.DEFAULT).toUrl());
            // Random 17-character alphanumeric id sent along as reversed_wtsid
            StringBuilder sb = new StringBuilder(17);
            Random random = new Random();
            for (int i = 0; i < 17; i++) {
                // Values 0-9 map to '0'-'9', 10-35 to 'a'-'z' and 36-61 to 'A'-'Z'. For example,
                // 12 gives 12+97-10 = 99, 'c', and 40 gives 40+65-36 = 69, 'E'.
                int nextInt = random.nextInt(62);
                if (nextInt < 10) {
                    sb.append((char) (nextInt + 48));
                } else if (nextInt < 36) {
                    sb.append((char) ((nextInt + 97) - 10));
                } else {
                    sb.append((char) ((nextInt + 65) - 36));
                }
            }
            // The same id goes to every exit below and to the timeout and response handlers, so
            // they all report under one value.
            String sb2 = sb.toString();
            boolean z2 = false;
            if (ConfigProvider.getLong(1602, 0L) == 0) {
                z2 = true;
            }
            if (z2) {
                openUriWithReferrer(normalizeScheme, perfEvent, sb2, "logged_out");
            } else {
                boolean z3 = ExperimentConfig.get().getBoolean(4611714537815539712L, true);
                String string = ExperimentConfig.get().getString(4611714537815605248L, "");
                String string2 = ExperimentConfig.get().getString(4611714537815670784L, "");
                // A new UriBlocklist is built on every launch from one boolean and two string
                // flags, so its parsed state lasts only for this call.
                UriBlocklist uriBlocklist = new UriBlocklist(z3, string, string2);
                BlockResult blockResult;
                // With blockAll set, every URI reaching this point is treated as blocked without
                // consulting any rules.
                if (uriBlocklist.blockAll) {
                    blockResult = new BlockResult(null, true);
                } else {
                    // Parse the blocklist rules once
                    if (!uriBlocklist.parsed) {
                        String str = uriBlocklist.rulesJson;
                        // Only a failure of the top-level rule string marks the list invalid.
                        // Group rule strings are parsed afterwards without checking their result,
                        // and empty group strings are skipped.
                        if (str != null && !UriBlocklist.parseRules(uriBlocklist, str, null, false)) {
                            uriBlocklist.invalid = true;
                        }
                        for (Object item : uriBlocklist.groupRules.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            String str2 = (String) entry.getKey();
                            String str3 = (String) entry.getValue();
                            if (str3.length() != 0) {
                                UriBlocklist.parseRules(uriBlocklist, str3, str2, true);
                            }
                        }
                        uriBlocklist.parsed = true;
                    }
                    if (uriBlocklist.invalid) {
                        // An unparsable top-level rule set blocks every URI, rather than letting
                        // everything through.
                        blockResult = new BlockResult(null, true);
                    } else {
                        // Paths are compared with a trailing slash, so /groups and /groups/ both
                        // look up "/groups/".
                        String path = normalizeScheme.getPath();
                        if (path == null) {
                            path = "/";
                        } else if (!path.endsWith("/")) {
                            path = new StringBuilder().append(path).append('/').toString();
                            if (path == null) {
                                path = "/";
                            }
                        }
                        // An exact path match wins over patterns. Patterns are tried in the map's
                        // iteration order, and the first one that matches the whole path is used.
                        Map map = uriBlocklist.exactPaths;
                        BlockRule blockRule = null;
                        if (map.containsKey(path)) {
                            blockRule = (BlockRule) map.get(path);
                        } else {
                            Map map2 = uriBlocklist.patternPaths;
                            Iterator it = map2.keySet().iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    PatternHolder patternHolder = (PatternHolder) it.next();
                                    if (patternHolder.pattern.matcher(path).matches()) {
                                        blockRule = (BlockRule) map2.get(patternHolder);
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // No rule means not blocked. An allowed rule is also not blocked, but it
                        // is kept so its group name is sent with the request.
                        if (blockRule == null) {
                            blockResult = new BlockResult(null, false);
                        } else if (blockRule.allowed) {
                            blockResult = new BlockResult(blockRule, false);
                        } else {
                            // A rule without query conditions matches any query
                            Map queryValues = blockRule.queryValues;
                            boolean matched = queryValues == null && blockRule.queryPatterns == null;
                            // Otherwise the rule blocks only if some listed parameter equals its
                            // value exactly, or failing that, some parameter fully matches its
                            // pattern. For example, queryValues {ref: share} blocks ?ref=share but
                            // not ?ref=shared.
                            if (!matched && queryValues != null) {
                                for (Object item : queryValues.entrySet()) {
                                    Map.Entry entry = (Map.Entry) item;
                                    String queryParameter = normalizeScheme.getQueryParameter((String) entry.getKey());
                                    if (queryParameter != null && queryParameter.equals(entry.getValue())) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                            if (!matched) {
                                Map queryPatterns = blockRule.queryPatterns;
                                if (queryPatterns != null) {
                                    for (Object item : queryPatterns.entrySet()) {
                                        Map.Entry entry = (Map.Entry) item;
                                        String queryParameter = normalizeScheme.getQueryParameter((String) entry.getKey());
                                        if (queryParameter != null && ((PatternHolder) entry.getValue()).pattern.matcher(queryParameter).matches()) {
                                            matched = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (matched) {
                                blockResult = new BlockResult(blockRule, true);
                            } else {
                                // A disallowed rule whose query conditions all miss is treated as
                                // no rule, so no group name is sent.
                                blockResult = new BlockResult(null, false);
                            }
                        }
                    }
                }
                perfEvent.mark("blocklist_checked");
                if (blockResult.blocked) {
                    openUriWithReferrer(normalizeScheme, perfEvent, sb2, "blocked");
                } else {
                    // The same flag object goes to both the timeout runnable and the response
                    // handler.
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    long j = ExperimentConfig.get().getLong(4611714537815998464L, 0);
                    // A timer value of 0 or less, and 0 is the default, schedules no timeout; only
                    // the response handler is left to act.
                    if (j > 0) {
                        perfEvent.putLong("timer_ms", j);
                        new Handler(Looper.getMainLooper()).postDelayed(new TimeoutRunnable(normalizeScheme, this, perfEvent, sb2, atomicBoolean), j);
                    }
                    try {
                        perfEvent.mark("gql_request_start");
                        GraphRequest graphRequest = new GraphRequest("https://z-m-gateway.facebook.com/graphql", Constants.METHOD_POST);
                        AbstractMap headers = new HashMap<>();
                        headers.put("x-graphql-client-library", "fblite_manual");
                        headers.put("Authorization", new StringBuilder().append("OAuth ").append(ConfigProvider.sInstance.getString(655)).toString());
                        headers.put("X-FB-Friendly-Name", "ShouldReverseReboundToWeb");
                        headers.put("host", "b-graph.facebook.com");
                        graphRequest.headers = headers;
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("url", normalizeScheme.toString());
                        // org.json's put with a null value removes the key, so if no device_id is
                        // stored, that key is simply absent.
                        jSONObject.put("device_id", LitePrefs.getString("device_id", null));
                        jSONObject.put("reversed_wtsid", sb2);
                        BlockRule blockRule2 = blockResult.rule;
                        if (blockRule2 != null) {
                            // Only set when the lookup produced a rule, which here means an
                            // allowed rule or a disallowed rule whose query conditions matched.
                            jSONObject.put("blocklist_group_name", blockRule2.groupName);
                        }
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("data", jSONObject);
                        // Form-encoded body: client_doc_id and variables
                        AbstractCollection names = new ArrayList<>();
                        AbstractCollection values = new ArrayList<>();
                        // Every name and value goes through UrlEncoder.canonicalize with the same
                        // character set and flags before joining.
                        names.add(UrlEncoder.canonicalize("client_doc_id", " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, "client_doc_id".length(), false, false, true, true));
                        values.add(UrlEncoder.canonicalize("38886158659867595344308468931", " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, "38886158659867595344308468931".length(), false, false, true, true));
                        String variables = jSONObject2.toString();
                        if (variables == null) {
                            throw new NullPointerException("value == null");
                        }
                        names.add(UrlEncoder.canonicalize("variables", " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, "variables".length(), false, false, true, true));
                        values.add(UrlEncoder.canonicalize(variables, " \"':;<=>@[]^`{}|/\\?#&!$(),~", 0, variables.length(), false, false, true, true));
                        BodyType bodyType = BodyTypes.FORM;
                        byte[] bytes = ByteConstants.EMPTY;
                        List nameList = Collections.unmodifiableList(new ArrayList<>(names));
                        List valueList = Collections.unmodifiableList(new ArrayList<>(values));
                        TextBuilder textBuilder = new TextBuilder(0);
                        int size = nameList.size();
                        // Pairs are joined as name=value with '&' between them, giving
                        // client_doc_id=…&variables=…. The two lists are index-aligned, so names
                        // and values must be added in pairs.
                        for (int i2 = 0; i2 < size; i2++) {
                            if (i2 > 0) {
                                textBuilder.writeByte(38);
                            }
                            textBuilder.writeUtf8((String) nameList.get(i2));
                            textBuilder.writeByte(61);
                            textBuilder.writeUtf8((String) valueList.get(i2));
                        }
                        graphRequest.body = new FormBody(textBuilder);
                        GraphCall graphCall = new GraphCall(graphRequest);
                        ResponseHandler responseHandler = new ResponseHandler(normalizeScheme, this, perfEvent, atomicBoolean, sb2, 1);
                        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder(RequestConfig.DEFAULT_CONFIG);
                        requestConfigBuilder.allowRetry = true;
                        // The timeout defaults to 10000 ms; the long flag value is narrowed to
                        // int.
                        requestConfigBuilder.setTimeoutMs((int) ExperimentConfig.get().getLong(4611714537816064000L, 10000));
                        requestConfigBuilder.cacheResponse = true;
                        // onCreate returns on this path without finishing the activity; what
                        // happens next is left to the handlers passed above.
                        requestExecutor.execute(new RequestConfig(requestConfigBuilder), graphCall, responseHandler, "SilentAppActivity");
                    } catch (IOException | JSONException e) {
                        Logger.error("SilentAppActivity", "error writing request body", e);
                        perfEvent.recordError(e);
                        openUriWithReferrer(normalizeScheme, perfEvent, sb2, "request_exception");
                    }
                }
            }
        }
    }
}
