/*
 * Builds the gallery by inflating one item per address in the gallery_images array into the images
 * container and loading each with Glide. All items share one ImageSaver that holds this activity
 * and its interstitial, so every save and share goes through the same ad. The review fields stay
 * public for the rate listener; this class does not set them.
 */
package com.ixdetia.fathersday.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.ixdetia.fathersday.R;

import app.listeners.MiscClickListener;
import app.listeners.ShareClickListener;
import images.ImageSaver;

/**
 * The images gallery: the images of the gallery setting, each to save and share; and rating.
 */
public class ImagesActivity extends AppCompatActivity {
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        ImageSaver saver = new ImageSaver(this, interstitialAd);
        ViewGroup images = findViewById(R.id.images);
        for (String address : getResources().getStringArray(R.array.gallery_images)) {
            // Inflated against the parent for its layout parameters but not attached (false),
            // because addView attaches it once its listener is set.
            View item = getLayoutInflater().inflate(R.layout.images_item, images, false);
            ImageView image = item.findViewById(R.id.img);
            Glide.with(this).load(address).into(image);
            item.findViewById(R.id.saveShare).setOnClickListener(new ShareClickListener(saver, 3, image));
            images.addView(item);
        }
        // The back icon goes through onBackPressed so it behaves like the system back button.
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rate).setOnClickListener(new MiscClickListener(this, 4));
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }
}
