/*
 * Fills a two-column RecyclerView through GalleryAdapter with the numbers of the consecutive
 * drawables b1, b2, ..., adds a touch listener that calls back into this activity, and asks
 * AdManager for the banner. Taps and long presses only feed AdManager's interstitial counters, and
 * the touched position is not used.
 */
package com.lanviria.qualitywallpaper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviria.qualitywallpaper.R;
import com.lanviria.qualitywallpaper.adapter.AdManager;
import com.lanviria.qualitywallpaper.adapter.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of the drawables b1, b2, ... that the app ships, with the banner below it. A tap
 * counts towards the every-seventh interstitial, a long press towards the every-fourteenth.
 */
public class MainActivity extends Activity implements GalleryAdapter.ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Integer> items = new ArrayList<>();
        // getIdentifier answers 0 for a name with no drawable, so the list stops at the first gap.
        // With b1 to b30 present it holds 1 to 30, and without b5 it holds 1 to 4 whatever
        // follows.
        for (int n = 1; getResources().getIdentifier("b" + n, "drawable", getPackageName()) != 0; n++) {
            items.add(n);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new GalleryAdapter(this, items));
        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(this, recyclerView, this));

        AdManager.loadBannerAd(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        AdManager.maybeShowInterstitialEverySeven(this);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AdManager.maybeShowInterstitialEveryFourteen(this);
    }
}
