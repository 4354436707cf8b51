// Stand-in for the image viewer library's screen: pages through ImageViewerConfig.INSTANCE.images with its
// imageLoader, in its theme; a tap closes it.
package com.king.image.imageviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.List;

import viewer.ImageViewerLoader;

public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final ImageViewerConfig config = ImageViewerConfig.INSTANCE;
        if (config.theme != 0) setTheme(config.theme);
        super.onCreate(savedInstanceState);
        final List<?> images = config.images != null ? config.images : Collections.emptyList();
        final ImageViewerLoader loader = config.imageLoader != null ? config.imageLoader : new ImageViewerLoader(3);
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        if (config.offscreenPageLimit > 0) pager.setOffscreenPageLimit(config.offscreenPageLimit);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page is a plain ImageView with no pinch zoom, unlike the library's viewer,
                // whose pages can be zoomed.
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        supportFinishAfterTransition();
                    }
                });
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                loader.load((ImageView) holder.itemView, images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        setContentView(pager);
    }
}
