package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.ImageUtil;

/**
 * Shows one order image full screen. The caller passes the URL prefix as extra "path" and the
 * file name as extra "image"; the image shown is path + image. The toolbar's up arrow closes it.
 */
public class ImageViewActivity extends AppCompatActivity {
    public static final String TAG = "ImageViewActivity";

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String path = getIntent().getStringExtra("path");
        String image = getIntent().getStringExtra("image");
        String url = path + image;
        Log.d(TAG, "onCreate: url " + url);
        ImageUtil.loadImage(this, url, ivImage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
