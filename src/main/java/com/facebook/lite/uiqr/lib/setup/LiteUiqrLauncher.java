/*
 * Builds a UI-hierarchy bug report from the root views returned by RootResolver. It walks a root
 * with HierarchyTask, serializes the captured node tree to JSON, saves the root's screen capture
 * as a PNG, and writes the logs to a text file. The constructor prepares one long-lived task over
 * a single chosen root. generateReportFiles resolves the roots again and runs a fresh task per
 * root, with its own extension registry, using the ReportGenerator's config, serializer,
 * collectors and log. Both paths register the core extension, and add the glyph handler only when
 * a module named glyph is loaded.
 */
package com.facebook.lite.uiqr.lib.setup;

import X.AppLog;
import shared.CoreExtension;
import shared.ExtensionKey;
import shared.ExtensionRegistry;
import shared.GlyphExtension;
import shared.GlyphHandler;
import shared.HierarchyCapture;
import shared.HierarchyConfig;
import shared.HierarchyNode;
import shared.HierarchyOptions;
import shared.HierarchyTask;
import shared.JsonNodeSerializer;
import shared.LauncherTaskCallback;
import shared.ModuleRegistry;
import shared.NodeAttributeCollector;
import shared.NodeBoundsCollector;
import shared.NodeCaptureCollector;
import shared.NodeDataKey;
import shared.ReportGenerator;
import shared.ReportResultSink;
import shared.RootResolver;
import shared.RootView;
import shared.TaskLog;
import shared.TaskOutput;
import shared.UiqrLauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class LiteUiqrLauncher implements UiqrLauncher {
    public final HierarchyConfig config = new HierarchyConfig();
    /**
     * Registry for the constructor's task only; report generation builds a separate registry for
     * each root.
     */
    public final ExtensionRegistry registry = ExtensionRegistry.create();
    public final HierarchyTask task;
    public final ReportGenerator reportGenerator;
    public final ReportResultSink resultSink;

    public LiteUiqrLauncher() {
        ExtensionKey coreKey = CoreExtension.KEY;
        ExtensionRegistry.register(this.registry, coreKey, coreKey.getDefaultValue());
        // Glyph handling is registered only when the module registry has an entry under glyph;
        // otherwise the task runs with just the core extension.
        if (ModuleRegistry.LOADED_MODULES.get("glyph") != null) {
            ExtensionRegistry.register(this.registry, GlyphExtension.KEY, GlyphHandler.class);
        }
        HierarchyConfig hierarchyConfig = this.config;
        // Collector order is attributes, bounds, then capture. This list goes only to the
        // constructor's task, while generateReportFiles uses generator.collectors.
        ArrayList collectors = new ArrayList();
        collectors.add(new NodeAttributeCollector());
        collectors.add(new NodeBoundsCollector());
        collectors.add(new NodeCaptureCollector());
        HierarchyOptions options = hierarchyConfig.options;
        ExtensionRegistry extensionRegistry = this.registry;
        LauncherTaskCallback callback = new LauncherTaskCallback(this);
        List roots = new RootResolver().resolveRoots();
        // view stays null when the resolver returns null or an empty list, and the task is then
        // built with a null root.
        View view = null;
        if (roots != null && !roots.isEmpty()) {
            // Prefer the first root that is a ViewGroup, otherwise fall back to the first root.
            for (int i = 0; i < roots.size(); i++) {
                View candidate = ((RootView) roots.get(i)).view;
                if (candidate instanceof ViewGroup) {
                    view = candidate;
                    break;
                }
            }
            if (view == null) {
                view = ((RootView) roots.get(0)).view;
            }
        }
        this.task = new HierarchyTask(view, options, callback, extensionRegistry, collectors);
        JsonNodeSerializer serializer = new JsonNodeSerializer();
        this.reportGenerator = new ReportGenerator(serializer, this.config);
        this.resultSink = new ReportResultSink();
    }

    @Override
    public final ReportResultSink getResultSink() {
        return this.resultSink;
    }

    @Override
    public final List generateReportFiles(Context context, List list) {
        ReportGenerator generator = this.reportGenerator;
        List roots = new RootResolver().resolveRoots();
        AbstractCollection outputs = new ArrayList();
        AbstractCollection rootNodes = new ArrayList();
        if (roots == null) {
            // This path returns before the log is cleared and before any log file is written, so
            // the message stays only in the generator's log.
            generator.log.messages.add(new StringBuilder("ERROR: ").append("Null roots from root resolver.").toString());
            return null;
        }
        ArrayList results = new ArrayList();
        TaskLog log = generator.log;
        List messages = log.messages;
        // Clearing the generator's messages and errors here means the log file describes only this
        // run.
        messages.clear();
        List errors = log.errors;
        errors.clear();
        File filesDir = context.getFilesDir();
        int i = 0;
        while (i < roots.size()) {
            View view = ((RootView) roots.get(i)).view;
            // Each root gets a new registry, separate from this.registry, and it is filled the
            // same way as in the constructor.
            ExtensionRegistry taskRegistry = ExtensionRegistry.create();
            HierarchyConfig hierarchyConfig = generator.config;
            ExtensionKey coreKey = CoreExtension.KEY;
            ExtensionRegistry.register(taskRegistry, coreKey, coreKey.getDefaultValue());
            if (ModuleRegistry.LOADED_MODULES.get("glyph") != null) {
                ExtensionRegistry.register(taskRegistry, GlyphExtension.KEY, GlyphHandler.class);
            }
            List collectors = generator.collectors;
            HierarchyOptions options = hierarchyConfig.options;
            HierarchyTask hierarchyTask = new HierarchyTask(view, options, null, taskRegistry, collectors);
            // No callback is passed, and the task's capture and log are read right after
            // onPreExecute, with no other execution step.
            hierarchyTask.onPreExecute();
            ArrayList taskExtras = new ArrayList();
            HierarchyCapture capture = hierarchyTask.capture;
            TaskLog taskLog = hierarchyTask.log;
            TaskOutput output = new TaskOutput(taskLog, capture, taskExtras);
            // Every task output is kept for the log file, including those whose root is skipped
            // below, so the task numbers in the log count every root visited.
            outputs.add(output);
            HierarchyNode rootNode = output.rootNode;
            String skipReason;
            // A null root node is not skipped. It falls through to serialization, and the
            // screenshot step is passed over.
            if (rootNode != null) {
                if (rootNode.children.isEmpty()) {
                    skipReason = "root has no children.";
                } else {
                    // A missing camera-window entry in the node metadata counts as false.
                    Object isCameraWindow = rootNode.metadata.store.get(NodeDataKey.IS_PROBABLY_ANDROID_CAMERA_WINDOW);
                    if (isCameraWindow != null && (Boolean) isCameraWindow) {
                        skipReason = "root is probably android camera view.";
                    } else {
                        skipReason = null;
                    }
                }
            } else {
                skipReason = null;
            }
            if (skipReason != null) {
                StringBuilder sb = new StringBuilder("Skipped over root node from result because ");
                sb.append(skipReason);
                messages.add(sb.toString());
                // Skipped roots still advance i, so file names carry the index of the root
                // actually used. For example, if roots 0 and 1 are skipped, both files are built
                // with index 2.
                i++;
                continue;
            }
            rootNodes.add(rootNode);
            JSONObject json = ReportGenerator.serialize(generator.serializer, output);
            if (json == null) {
                messages.add(new StringBuilder("ERROR: ").append("Null serialized JSON node.").toString());
            } else {
                File file = new File(filesDir, ReportGenerator.buildFileName("redblock_hierarchy", ".json", i));
                try {
                    byte[] bytes = json.toString().getBytes();
                    // A failed write records the IOException in errors and does not add the file,
                    // but the screenshot step still runs.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(bytes);
                        fileOutputStream.flush();
                    }
                    list.add(file);
                } catch (IOException e) {
                    errors.add(e);
                }
            }
            if (rootNode != null) {
                Bitmap bitmap = (Bitmap) rootNode.metadata.store.get(NodeDataKey.SCREEN_CAPTURE);
                if (bitmap != null) {
                    File file2 = new File(filesDir, ReportGenerator.buildFileName("redblock_screenshot", ".png", i));
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the compressor ignores the quality argument 0.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                        byte[] toByteArray = byteArrayOutputStream.toByteArray();
                        try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2)) {
                            fileOutputStream2.write(toByteArray);
                            fileOutputStream2.flush();
                        }
                        list.add(file2);
                    } catch (IOException e2) {
                        errors.add(e2);
                    }
                }
            }
            // The result is serialized again with a new serializer, separate from
            // generator.serializer, which was used for the file.
            results.add(ReportGenerator.serialize(new JsonNodeSerializer(), output));
            // Only the first root that is not skipped goes into the report.
            break;
        }
        // The log file is added to list even when writing it fails; that failure is only reported
        // to AppLog.
        File logFile = new File(filesDir, "redblock_logs.txt");
        try (FileWriter fileWriter = new FileWriter(logFile)) {
            fileWriter.write("Bug Reporter logs\n\n");
            log.writeTo(fileWriter);
            Iterator it = outputs.iterator();
            // Task numbers start at 1 and follow the order in which the roots were visited.
            for (int i2 = 1; it.hasNext(); i2++) {
                TaskOutput taskOutput = (TaskOutput) it.next();
                fileWriter.write("\nTask " + i2 + " logs\n\n");
                taskOutput.log.writeTo(fileWriter);
            }
        } catch (IOException e3) {
            AppLog.error("UIQRReportGenerator", "addLogsToExtraFiles failed", e3);
        }
        list.add(logFile);
        return results;
    }

    @Override
    public final boolean isReportingEnabled() {
        return false;
    }
}
