/*
 * Stand-in for uCrop (com.yalantis.ucrop, served by no registry): the crop screen that apps extend.
 * It shows the picture of the intent's input Uri in a crop view under a toolbar; the crop goes to
 * the file of its output Uri. Only the members the app calls; written from its callers.
 */
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.yalantis.ucrop.view.UCropView;

public class UCropActivity extends AppCompatActivity {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout photoBox = new RelativeLayout(this);
        photoBox.setId(id("ucrop_photobox"));
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(id("toolbar"));
        photoBox.addView(toolbar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(this);
        frame.setId(id("ucrop_frame"));
        UCropView cropView = new UCropView(this);
        cropView.setId(id("ucrop"));
        frame.addView(cropView);
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        below.addRule(RelativeLayout.BELOW, toolbar.getId());
        photoBox.addView(frame, below);
        setContentView(photoBox);
        Uri input = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        if (input != null && output != null) {
            cropView.getCropImageView().setImageUri(input, output);
        }
    }

    /** The screen answers with uCrop's error result, which carries the throwable. */
    protected void setResultError(Throwable throwable) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, throwable));
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }
}
