/*
 * Builds the storage screen from its view binder, labels the four checkbox rows and wires their
 * taps and the two buttons through KindedClickListener. It keeps the rows, the StorageManager and
 * the saved translations in public fields, which the listener given this activity can reach. Row
 * sizes are counted on TaskExecutor and written back on the UI thread. An "impression" is logged
 * once the screen is set up.
 */
package com.facebook.lite.storagemanager;

import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;
import X.StorageDirectory;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import com.facebook.lite.util.LayoutBuilder.ManageStorageActivityV2ViewBinder;
import com.facebook.redex.KindedClickListener;

import shared.LocalizedStrings;
import shared.StorageCategory;
import shared.StorageManager;
import shared.TaskExecutor;

import java.util.Map;

/**
 * The app's "manage space" screen: the user checks what to delete (everything, photos, videos or
 * other data) and taps the clean button; both that and the back button end the process (see
 * KindedClickListener kinds 4 and 5).
 */
public class ManageStorageActivity extends Activity {
    /**
     * This is the key under which LocalizedStrings.store keeps the translated strings map.
     */
    private static final String TRANSLATIONS_KEY = "persistent_translated_strings_map";

    public ClearStorageCheckbox clearAllCheckbox;
    public ClearStorageCheckbox imagesCheckbox;
    public ClearStorageCheckbox videosCheckbox;
    public ClearStorageCheckbox otherCheckbox;
    public StorageManager storageManager;
    /** The kept translations, read before a wipe so that they can be written back after it. */
    public Map translatedStrings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageStorageActivityV2ViewBinder views = new ManageStorageActivityV2ViewBinder(this, null, false);
        setContentView(views.root);
        // This must be set before showSizes runs, since the background task reads
        // storageManager.storage.
        storageManager = new StorageManager(new StorageDirectory(this));
        // The map is read at screen open, while the store still holds it, before any clearing
        // takes place.
        translatedStrings = LocalizedStrings.store.getMap(TRANSLATIONS_KEY);
        clearAllCheckbox = views.cleanAllCheckbox;
        imagesCheckbox = views.photoCacheCheckbox;
        videosCheckbox = views.videoCacheCheckbox;
        otherCheckbox = views.otherCacheCheckbox;
        // No choice clears the account settings alone; clearing everything includes them.
        views.accountsSettingsCheckbox.setVisibility(View.GONE);
        views.activityTitle.setText(LocalizedStrings.translate("Manage storage"));
        views.largeTitle.setText(LocalizedStrings.translate("Free up space"));
        views.subTitle.setText(LocalizedStrings.translate("Choose what to delete. The app restarts afterwards."));
        views.cleanButton.setText(LocalizedStrings.translate("Clean"));
        label(clearAllCheckbox, "Clear all data", "Logs you out and deletes everything the app keeps");
        label(imagesCheckbox, "Photos", null);
        label(videosCheckbox, "Videos", null);
        label(otherCheckbox, "Other", null);
        // This call comes after the checkbox fields are assigned, because the UI-thread part
        // writes into their rows. The clear-all row gets no size.
        showSizes();
        views.backButton.setOnClickListener(new KindedClickListener(4, this));
        views.cleanButton.setOnClickListener(new KindedClickListener(5, this));
        // Each row gets kind 3 with the row itself as the target, so a tap is handled per checkbox
        // rather than by the activity.
        for (ClearStorageCheckbox box : new ClearStorageCheckbox[] {clearAllCheckbox, imagesCheckbox, videosCheckbox, otherCheckbox}) {
            box.setOnClickListener(new KindedClickListener(3, box));
        }
        logAction(this, "impression");
    }

    private static void label(ClearStorageCheckbox box, String label, String secondary) {
        box.row.labelView.setText(LocalizedStrings.translate(label));
        // Only the clear-all row passes a secondary line; the others hide that view so that no
        // empty line is left.
        if (secondary != null) {
            box.row.secondaryLabelView.setText(LocalizedStrings.translate(secondary));
        } else {
            box.row.secondaryLabelView.setVisibility(View.GONE);
        }
    }

    /** Counts each category's bytes off the main thread and shows them in its row. */
    private void showSizes() {
        TaskExecutor.instance.execute(new Runnable() {
            @Override
            public void run() {
                StorageDirectory storage = storageManager.storage;
                // Images and videos each add two categories. Example: 3,000,000 bytes of images
                // plus 2,000,000 of image cache show as one 5,000,000-byte total in the photos
                // row.
                final long images = storage.sizeOf(StorageCategory.IMAGES.key) + storage.sizeOf(StorageCategory.IMAGE_CACHE.key);
                final long videos = storage.sizeOf(StorageCategory.VIDEO.key) + storage.sizeOf(StorageCategory.VIDEO_EXO_PLAYER.key);
                final long other = storage.sizeOf(StorageCategory.OTHER.key);
                // Views may only be changed on the UI thread, so the totals are posted back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imagesCheckbox.row.sizeView.setText(Formatter.formatShortFileSize(ManageStorageActivity.this, images));
                        videosCheckbox.row.sizeView.setText(Formatter.formatShortFileSize(ManageStorageActivity.this, videos));
                        otherCheckbox.row.sizeView.setText(Formatter.formatShortFileSize(ManageStorageActivity.this, other));
                    }
                });
            }
        });
    }

    /** Logs what the user did on the screen ("impression", "back" or "clean_screen"). */
    public static void logAction(ManageStorageActivity activity, String action) {
        AnalyticsEvent event = new AnalyticsEventBuilder("manage_storage_action");
        event.addString("action", action);
        // This yields the simple class name, "ManageStorageActivity", so the event tells which
        // screen sent it.
        event.addString("screen", activity.getClass().getSimpleName());
        AnalyticsEvent.log(event);
    }
}
