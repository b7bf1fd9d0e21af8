/*
 * Shows one image from the list passed in the intent full screen through Glide and wires a save
 * button and a back button. The save listener gets an ImageSaver that shares this activity and its
 * interstitial, plus the ImageView to save. The ad lives from onCreate to onDestroy.
 */
package com.ixdetia.fathersday.image;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.ixdetia.fathersday.R;

import java.util.ArrayList;

import app.listeners.MiscClickListener;
import app.listeners.StatusShareClickListener;
import images.ImageSaver;

/**
 * One image full screen: the image at "pos" of the "list" extra, to save; and back.
 */
public class FullImageActivity extends AppCompatActivity {
    public MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        ImageView image = findViewById(R.id.img);
        // pos defaults to 0, so a missing position shows the first image; the list extra must be
        // present and pos must fall inside it.
        Glide.with(this).load(list.get(getIntent().getIntExtra("pos", 0))).into(image);
        findViewById(R.id.save).setOnClickListener(new StatusShareClickListener(new ImageSaver(this, interstitialAd), 3, image));
        findViewById(R.id.back).setOnClickListener(new MiscClickListener(this, 3));
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }
}
