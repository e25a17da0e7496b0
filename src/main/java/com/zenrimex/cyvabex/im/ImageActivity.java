/*
 * Shows the image file whose path comes in the start intent, fitted to a black full-screen view.
 * Tapping the view closes the screen.
 */
package com.zenrimex.cyvabex.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a picture of a message on the whole screen; a tap closes it.
 */
public class ImageActivity extends Activity {
    /**
     * Key under which start() passes the file path to onCreate.
     */
    private static final String EXTRA_PATH = "path";

    public static void start(String path, Context context) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // decodeFile gives null for a missing path or an undecodable file, and the screen then
        // stays black until tapped.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH)));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
    }
}
