/*
 * Holds the controller's collaborators and offers three static helpers that take the controller as
 * an argument. createVerifier keeps a bundle's attributes according to each one's visibility. It
 * then serializes them, a fresh 32-byte salt, an SRP proof and the protocol suite id into a TLV
 * buffer, and encrypts the buffer with either the primary or the fallback key. createBundle merges
 * an optional map of prepared values with a map of raw byte arrays into an AttributeBundle.
 * fetchAttributes checks the requested names against reserved and registered attributes and starts
 * each attribute's fetch. It waits on the resulting futures under one shared three-second deadline
 * and concatenates the results in sorted name order.
 */
package com.facebook.mobileidservices.feo2.core.controller;

import X.AeadCipher;
import X.AttributeBundle;
import X.AttributeContext;
import X.AttributeRegistry;
import X.AttributeSource;
import X.AuxAttribute;
import X.Attribute;
import X.ByteValue;
import X.ClientConfig;
import X.Constants;
import X.ControllerSettings;
import X.Deadline;
import X.ExceptionClassCache;
import X.FeO2Exception;
import X.Feo2Params;
import X.FetchCallbacks;
import X.Futures;
import X.ImmutableSetBuilder;
import X.KeyDerivation;
import X.KeyStore;
import X.MetricsSink;
import X.Notifier;
import X.ProtocolSuite;
import X.RandomGenerator;
import X.RequestSigner;
import X.ResponseParser;
import X.Scheduler;
import X.SessionStore;
import X.SrpSecret;
import X.SrpSession;
import X.Ticker;
import X.TlvWriter;
import X.TokenValidator;

import android.content.Context;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FeO2ClientController {
    public static final ProtocolSuite DEFAULT_SUITE = ProtocolSuite.FEO2_SCRYPT_SRP3072_AES128GCM_SHA256;
    public final AeadCipher aeadCipher;
    public final AttributeRegistry attributeRegistry;
    public final AttributeSource attributeSource;
    public final ClientConfig config;
    public final FetchCallbacks fetchCallbacks;
    public final KeyStore keyStore;
    public final MetricsSink metrics;
    public final Notifier notifier;
    public final RandomGenerator randomGenerator;
    public final RequestSigner requestSigner;
    public final ResponseParser responseParser;
    public final Scheduler scheduler;
    public final SessionStore sessionStore;
    public final ControllerSettings settings;
    public final TokenValidator tokenValidator;

    /**
     * Only stores the collaborators and does no checking, so a null argument fails later, when a
     * helper reads that field.
     */
    public FeO2ClientController(ClientConfig clientConfig, AttributeRegistry attributeRegistry, AttributeSource attributeSource, FetchCallbacks fetchCallbacks, ControllerSettings controllerSettings, SessionStore sessionStore, Notifier notifier, AeadCipher aeadCipher, RandomGenerator randomGenerator, ResponseParser responseParser, RequestSigner requestSigner, TokenValidator tokenValidator, Scheduler scheduler, KeyStore keyStore, MetricsSink metricsSink) {
        this.randomGenerator = randomGenerator;
        this.attributeRegistry = attributeRegistry;
        this.settings = controllerSettings;
        this.keyStore = keyStore;
        this.aeadCipher = aeadCipher;
        this.sessionStore = sessionStore;
        this.metrics = metricsSink;
        this.scheduler = scheduler;
        this.tokenValidator = tokenValidator;
        this.responseParser = responseParser;
        this.requestSigner = requestSigner;
        this.attributeSource = attributeSource;
        this.fetchCallbacks = fetchCallbacks;
        this.notifier = notifier;
        this.config = clientConfig;
    }

    /**
     * Derives a key from a fresh salt and the secret, then turns it into an SRP proof. The proof,
     * salt, kept attributes and suite id are sealed with the primary key when primary is true and
     * with the fallback key otherwise. Unknown attributes and encryption failures surface as
     * FeO2Exception.
     */
    public static byte[] createVerifier(AttributeBundle attributeBundle, FeO2ClientController feO2ClientController, Feo2Params feo2Params, byte[] secret, boolean primary) throws FeO2Exception {
        byte[] salt = RandomGenerator.randomBytes(32);
        int length = salt.length;
        // The serialization below reads salt indices 31 down to 0 and sizes the salt vector by
        // this length, so anything other than exactly 32 bytes is rejected here.
        if (length != 32) {
            throw new SecurityException("Wrong salt length (was " + length + " but expecting 32)");
        }
        // Because the salt is new on every call, two verifiers built from the same secret get
        // different derived keys and proofs.
        byte[] derivedKey = KeyDerivation.getDerivedKey(salt, secret);
        SrpSession srpSession = feo2Params.srp;
        SrpSecret deriveSecret = srpSession.deriveSecret(derivedKey);
        byte[] computeProof = srpSession.getProof().computeProof(deriveSecret);
        ImmutableSetBuilder immutableSetBuilder = new ImmutableSetBuilder(4);
        ImmutableMap.Builder immutableMapBuilder = ImmutableMap.builderWithExpectedSize(4);
        Iterator it = attributeBundle.names.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            AttributeRegistry attributeRegistry = feO2ClientController.attributeRegistry;
            Attribute attribute;
            // Names with the "aux_" prefix need no registry entry; any other name must be
            // registered or the whole call fails.
            if (str.startsWith("aux_")) {
                attribute = new AuxAttribute(str);
            } else {
                attribute = attributeRegistry.attributes.get(str);
            }
            if (attribute == null) {
                throw new FeO2Exception("Unknown attribute: " + str);
            }
            // 0: left out, 1: name only, 2: name and value
            int intValue = attribute.getVisibility().intValue();
            // Example: names a (visibility 1), b (2) and c (0), with values for a and b, give
            // names {a, b} and values {b}. Any visibility outside 0 to 2 throws an unchecked
            // IllegalArgumentException rather than FeO2Exception.
            if (intValue != 0) {
                if (intValue == 1) {
                    immutableSetBuilder.add((Object) str);
                } else if (intValue == 2) {
                    String str2 = str;
                    immutableSetBuilder.add((Object) str2);
                    // A visibility-2 name without a value still stays in the names set; its record
                    // then gets no value field.
                    Object value = attributeBundle.values.get(str2);
                    if (value != null) {
                        immutableMapBuilder.put(str2, value);
                    }
                } else {
                    throw new IllegalArgumentException("PRIVATE");
                }
            }
        }
        ImmutableSet build = immutableSetBuilder.build();
        AttributeBundle attributeBundle2 = new AttributeBundle(immutableMapBuilder.build(), build);
        ImmutableSet<String> immutableSet = attributeBundle2.names;
        Map map2 = attributeBundle2.values;
        ProtocolSuite protocolSuite = feo2Params.suite;
        TlvWriter tlvWriter = new TlvWriter();
        int size = immutableSet.size();
        // Holds one record position per kept name, filled in the set's iteration order and read
        // back in reverse when the offsets vector is built.
        int[] attributeOffsets = new int[size];
        int i = 0;
        for (String str3 : immutableSet) {
            ByteValue byteValue2 = (ByteValue) map2.get(str3);
            // The name string is written first so that its position can be referenced from the
            // record started below.
            int addString = tlvWriter.addString(str3);
            int valueOffset;
            if (byteValue2 != null) {
                byte[] valueBytes = byteValue2.getBytes();
                int valueLength = valueBytes.length;
                tlvWriter.startVector(1, valueLength, 1);
                // vectors are written back to front
                for (int j = valueLength - 1; j >= 0; j--) {
                    tlvWriter.addByte(valueBytes[j]);
                }
                valueOffset = tlvWriter.endVector();
            } else {
                // -1 marks an absent value, so the record skips field 1 instead of pointing at an
                // empty vector.
                valueOffset = -1;
            }
            // Each attribute record has two slots: field 0 points to the name and field 1 to the
            // value bytes.
            tlvWriter.beginRecord(2);
            tlvWriter.writeRef(0, addString);
            if (valueOffset != -1) {
                tlvWriter.writeRef(1, valueOffset);
            }
            // The writer's current index after the fields are written becomes this attribute's
            // entry in the offsets vector.
            attributeOffsets[i] = tlvWriter.currentIndex();
            i++;
        }
        // The salt length was checked to be 32 above, which keeps this count in step with the
        // fixed loop from 31.
        tlvWriter.startVector(1, length, 1);
        for (int j = 31; j >= 0; j--) {
            tlvWriter.addByte(salt[j]);
        }
        int saltOffset = tlvWriter.endVector();
        int proofLength = computeProof.length;
        tlvWriter.startVector(1, proofLength, 1);
        for (int j = proofLength - 1; j >= 0; j--) {
            tlvWriter.addByte(computeProof[j]);
        }
        int proofOffset = tlvWriter.endVector();
        // The offsets vector holds 4-byte entries. Filling it from the last index down follows the
        // same back-to-front rule, so entries end up in name order.
        tlvWriter.startVector(4, size, 4);
        for (int j = size - 1; j >= 0; j--) {
            tlvWriter.addOffset(attributeOffsets[j]);
        }
        int attributesOffset = tlvWriter.endVector();
        // The root record has four fields: the attributes vector, the salt, the proof and the
        // suite id, written as a plain field.
        tlvWriter.beginRecord(4);
        tlvWriter.writeRef(0, attributesOffset);
        tlvWriter.writeRef(1, saltOffset);
        tlvWriter.writeRef(2, proofOffset);
        tlvWriter.writeField(3, protocolSuite.id);
        tlvWriter.finish(tlvWriter.currentIndex());
        byte[] bytes = tlvWriter.toBytes();
        try {
            // Only IllegalArgumentException from encryption is turned into FeO2Exception. Any
            // other failure from the key store or cipher propagates unchanged.
            return feO2ClientController.aeadCipher.encrypt(feO2ClientController.keyStore.getKey(primary ? Constants.PRIMARY : Constants.FALLBACK), bytes, 2);
        } catch (IllegalArgumentException e) {
            throw new FeO2Exception("Verifier encryption failed", e);
        }
    }

    /**
     * Without prepared values, every key of map becomes a name, including keys whose byte value is
     * null, and only the non-null arrays become values. With prepared values, the names are the
     * union of both key sets. Example: prepared {a:X, b:Y} and map {b:bytes, c:null} give names
     * {b, c, a} and values {a:X, b:ByteValue(bytes)}.
     */
    public static AttributeBundle createBundle(ImmutableMap immutableMap, Map map) {
        if (immutableMap == null) {
            ImmutableMap.Builder immutableMapBuilder = ImmutableMap.builderWithExpectedSize(4);
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                byte[] value = (byte[]) entry.getValue();
                if (value != null) {
                    immutableMapBuilder.put(entry.getKey(), new ByteValue(value));
                }
            }
            return new AttributeBundle(immutableMapBuilder.build(), ImmutableSet.copyOf(map.keySet()));
        }
        ImmutableSetBuilder immutableSetBuilder = new ImmutableSetBuilder(4);
        immutableSetBuilder.addAll(map.keySet());
        ImmutableSet keySet = immutableMap.keySet();
        immutableSetBuilder.addAll(keySet);
        ImmutableSet build = immutableSetBuilder.build();
        ImmutableMap.Builder immutableMapBuilder2 = ImmutableMap.builderWithExpectedSize(4);
        for (Map.Entry entry : (Set<Map.Entry>) immutableMap.entrySet()) {
            // Skipping keys that map to a non-null value keeps each key to one put, because the
            // loop below adds exactly those keys again. Without this skip, ImmutableMap.Builder
            // would see duplicate keys.
            if (map.get(entry.getKey()) == null) {
                immutableMapBuilder2.put(entry.getKey(), entry.getValue());
            }
        }
        // A key present in both maps with a non-null byte value here takes that byte value.
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            byte[] value2 = (byte[]) entry2.getValue();
            if (value2 != null) {
                immutableMapBuilder2.put(entry2.getKey(), new ByteValue(value2));
            }
        }
        return new AttributeBundle(immutableMapBuilder2.build(), build);
    }

    /**
     * Returns the concatenated raw values of the requested attributes plus "__caller". Every
     * failure, from validation to timeouts to empty values, ends the whole call without partial
     * output.
     */
    public static byte[] fetchAttributes(Context context, AttributeBundle attributeBundle, FeO2ClientController feO2ClientController) throws FeO2Exception {
        ControllerSettings controllerSettings = feO2ClientController.settings;
        // One three-second budget covers all the fetches together, not each one separately.
        Deadline deadline = new Deadline(3L, TimeUnit.SECONDS);
        ImmutableSet immutableSet = attributeBundle.names;
        if (immutableSet.isEmpty()) {
            throw new FeO2Exception("Must have at least one attribute");
        }
        Iterator it3 = ControllerSettings.RESERVED_ATTRIBUTES.iterator();
        while (it3.hasNext()) {
            String str = (String) it3.next();
            // A reserved name is refused whether it appears as a requested name or only as a key
            // in the supplied values.
            if (immutableSet.contains(str) || attributeBundle.values.containsKey(str)) {
                throw new FeO2Exception("Forbidden attribute in request: " + str);
            }
        }
        ImmutableSetBuilder immutableSetBuilder = new ImmutableSetBuilder(4);
        // "__caller" is put first, so it is resolved, fetched and included in the output along
        // with whatever the caller asked for.
        immutableSetBuilder.add("__caller");
        immutableSetBuilder.addAll(immutableSet);
        ImmutableSet<String> build = immutableSetBuilder.build();
        ImmutableMap immutableMap = attributeBundle.values;
        AttributeContext attributeContext = controllerSettings.context;
        ArrayList<Attribute> attributes = new ArrayList<>(build.size());
        // All names are resolved and checked for support on this context before any fetch starts,
        // so an unknown or unsupported name triggers no fetch at all.
        for (String str2 : build) {
            AttributeRegistry attributeRegistry = attributeContext.registry;
            Attribute attribute;
            if (str2.startsWith("aux_")) {
                attribute = new AuxAttribute(str2);
            } else {
                attribute = attributeRegistry.attributes.get(str2);
            }
            if (attribute == null) {
                throw new FeO2Exception("Unknown attribute: " + str2);
            } else if (attribute.isSupported(context)) {
                attributes.add(attribute);
            } else {
                throw new FeO2Exception("Unsupported attribute: " + str2);
            }
        }
        AbstractMap hashMap = new HashMap();
        for (Attribute attribute2 : attributes) {
            String name = attribute2.getName();
            ByteValue byteValue = (ByteValue) immutableMap.get(name);
            // Each fetch receives the caller's bytes stored under the attribute's own name, or
            // null when there are none, together with the shared deadline.
            hashMap.put(name, attribute2.fetch(context, deadline, byteValue == null ? null : byteValue.getBytes()));
        }
        HashMap hashMap2 = new HashMap();
        Ticker ticker = attributeContext.ticker;
        // The deadline is fixed after all fetches have started. Example: with 3,000,000,000 ns in
        // total, if the first wait takes 1.2 s, the next one may wait at most 1.8 s.
        long deadlineNanos = ticker.nowNanos() + deadline.nanos;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            long remainingNanos = deadlineNanos - ticker.nowNanos();
            // The remaining time is checked before each wait, so a slow earlier future makes the
            // later ones fail at once.
            if (remainingNanos <= 0) {
                throw new FeO2Exception("Timeout", new TimeoutException());
            }
            try {
                Future future = (Future) entry.getValue();
                TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                // The exception type is checked once, then remembered in the cache.
                Set validClasses = ExceptionClassCache.validClasses;
                boolean validated = false;
                for (Object reference : validClasses) {
                    if (FeO2Exception.class.equals(((Reference) reference).get())) {
                        validated = true;
                        break;
                    }
                }
                if (!validated) {
                    // The exception type must be checked and not a RuntimeException, so this guard
                    // rejects any unchecked type before any wait.
                    if (RuntimeException.class.isAssignableFrom(FeO2Exception.class)) {
                        throw new IllegalArgumentException(Strings.lenientFormat("Futures.getChecked exception type (%s) must not be a RuntimeException",
                                FeO2Exception.class));
                    }
                    boolean constructible;
                    try {
                        // Probes that the wrapping helper works at all; if it throws, the type is
                        // reported as not constructible.
                        Futures.wrapException(new Exception());
                        constructible = true;
                    } catch (Throwable t) {
                        constructible = false;
                    }
                    if (!constructible) {
                        throw new IllegalArgumentException(Strings.lenientFormat("Futures.getChecked exception type (%s) must be an accessible class with an accessible constructor whose parameters (if any) must be of type String and/or Throwable",
                                FeO2Exception.class));
                    }
                    // Past 1000 remembered classes the cache is cleared, which bounds how large it
                    // can grow.
                    if (validClasses.size() > 1000) {
                        validClasses.clear();
                    }
                    validClasses.add(new WeakReference<>(FeO2Exception.class));
                }
                Object value;
                try {
                    // The wait is capped by whatever remains of the shared deadline, not by a
                    // fresh three seconds.
                    value = future.get(remainingNanos, timeUnit);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that the wait cleared, so code further up can
                    // still see the interruption.
                    Thread.currentThread().interrupt();
                    throw Futures.wrapException(e);
                } catch (TimeoutException e) {
                    throw Futures.wrapException(e);
                } catch (ExecutionException e) {
                    // An Error cause becomes ExecutionError and a RuntimeException cause becomes
                    // UncheckedExecutionException. Both are caught just below and rethrown as
                    // FeO2Exception, while checked causes leave through the wrapping helper.
                    Throwable cause = e.getCause();
                    if (cause instanceof Error) {
                        throw new ExecutionError((Error) cause);
                    }
                    if (cause instanceof RuntimeException) {
                        throw new UncheckedExecutionException(cause);
                    }
                    throw Futures.wrapException(cause);
                }
                hashMap2.put(entry.getKey(), value);
            } catch (ExecutionError e) {
                throw new FeO2Exception("Fetch error", e);
            } catch (UncheckedExecutionException e) {
                throw new FeO2Exception("Fetch runtime exception", e);
            }
        }
        // Sorting fixes the order of concatenation regardless of set or hash-map iteration order.
        // For example, "__caller" sorts before "b" because '_' comes before 'b'.
        ArrayList sortedNames = new ArrayList(build);
        Collections.sort(sortedNames);
        if (sortedNames.size() != build.size()) {
            StringBuilder sb = new StringBuilder("Fetched wrong number of attributes: expected ");
            sb.append(build.size());
            sb.append(" but was ");
            sb.append(sortedNames.size());
            throw new FeO2Exception(sb.toString());
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Iterator it5 = sortedNames.iterator();
        while (it5.hasNext()) {
            String str3 = (String) it5.next();
            // Each fetched value must be a non-empty byte array, or the whole result is rejected.
            byte[] value = (byte[]) hashMap2.get(str3);
            if (value == null) {
                throw new FeO2Exception("No value for fetched attribute " + str3);
            }
            if (value.length == 0) {
                throw new FeO2Exception("Degenerate value for attribute " + str3);
            }
            try {
                // Values are appended back to back with no lengths or separators. Example:
                // "__caller" = [1, 2] and "b" = [3] give [1, 2, 3].
                byteArrayOutputStream.write(value);
            } catch (IOException e) {
                // write(byte[]) declares IOException, so this branch is needed to satisfy the
                // signature even for an in-memory stream.
                throw new FeO2Exception("Internal error", e);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }
}
