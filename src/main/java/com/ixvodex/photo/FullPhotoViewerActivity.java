/*
 * Shows a list of photos as full-screen pages in a swipeable pager. The list arrives in the
 * launching Intent as a serializable List<Photo> under the "photos" extra. Each page is a plain
 * ImageView, created when the pager asks for it and filled by Picasso, scaled to fit inside the
 * page without cropping. Pages the pager discards are removed from the container. The back button
 * performs the normal back navigation.
 */
package com.ixvodex.photo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.model.Photo;
import com.ixvodex.profile_.CustomViewPager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FullPhotoViewerActivity extends BaseActivity {
    @BindView(R.id.galleryRecyclerView)
    CustomViewPager galleryViewPager;

    private PhotoPagerAdapter adapter;

    List<Photo> photos;

    @OnClick(R.id.backImageButton)
    public void onBackButtonPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_photo_view);
        ButterKnife.bind(this);

        // A missing extra leaves photos null, which the adapter reports as zero pages rather than
        // failing.
        photos = (List<Photo>) getIntent().getSerializableExtra("photos");
        adapter = new PhotoPagerAdapter(photos);
        galleryViewPager.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    class PhotoPagerAdapter extends PagerAdapter {
        List<Photo> photos;

        PhotoPagerAdapter(List<Photo> photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos!=null? photos.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity because instantiateItem returns the ImageView itself
            // as the page key.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            // fit() waits until the ImageView has been measured, so the load can start before the
            // view is attached, and centerInside keeps the whole photo visible.
            Picasso.get()
                    .load(photos.get(position).getUrl())
                    .fit()
                    .centerInside()
                    .into(imageView);
            // The view must be in the container before it is returned; destroyItem later removes
            // this same view.
            container.addView(imageView, 0);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView that instantiateItem returned, so removing it frees that
            // page.
            container.removeView((View) object);

        }
    }

}
