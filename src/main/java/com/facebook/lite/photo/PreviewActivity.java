package com.facebook.lite.photo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.lite.util.LayoutBuilder.MultiPickerPreviewViewBinder;
import com.facebook.redex.KindedClickListener;

import shared.LocalizedStrings;
import shared.MediaItem;
import shared.RotateTask;
import shared.TaskExecutor;

import java.util.List;

/**
 * Shows a photo or video picked in the media picker full size, to be turned (photos, a quarter
 * turn left per tap) and picked. The item is the first of the "previewed_item" extra (a list of
 * MediaItem), or else the intent's data Uri, a photo. "user_rotate_degree" gives the rotation to
 * start from. Picking ends the activity with RESULT_OK (see KindedClickListener kind 0).
 */
public class PreviewActivity extends Activity {
    public int mUserRotateDegree;
    public Uri imageUri;
    public MultiPickerPreviewViewBinder views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new MultiPickerPreviewViewBinder(this, null, false);
        setContentView(views.rootLayout);
        List items = (List) getIntent().getSerializableExtra("previewed_item");
        MediaItem item = items != null && !items.isEmpty() ? (MediaItem) items.get(0) : null;
        imageUri = item != null ? item.getUri() : getIntent().getData();
        mUserRotateDegree = savedInstanceState != null
                ? savedInstanceState.getInt("user_rotate_degree")
                : getIntent().getIntExtra("user_rotate_degree", 0);
        views.selectButton.setText(LocalizedStrings.translate("Select"));
        views.selectButton.setOnClickListener(new KindedClickListener(0, this));
        // Only photos turn; a video keeps the rotate pill hidden.
        if (item == null || !item.isVideo()) {
            views.rotateText.setText(LocalizedStrings.translate("Rotate"));
            views.rotateButton.setVisibility(View.VISIBLE);
            views.rotateButton.setOnClickListener(new KindedClickListener(1, this));
        }
        TaskExecutor.instance.execute(new RotateTask(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("user_rotate_degree", mUserRotateDegree);
    }
}
