/*
 * Shows a list of Photo items as image cells, each loaded by Picasso at 200 by 200 pixels, and
 * turns taps into either a change of selection or a handoff to the hosting context. The click
 * listener set in onBindViewHolder and bindView in the view holder share selectedPositions. The
 * listener edits the map and calls notifyItemChanged, and RecyclerView then rebinds the affected
 * rows, where bindView shows or hides the selected icon from the map. getSelectedItems reads the
 * same map to return the matching photos.
 */
package com.ixvodex.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvodex.R;
import com.ixvodex.model.Photo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.PhotoListViewHolder> {

  List<Photo> items = new ArrayList<>();
  /**
   * Selected positions, stored with the position as both key and value; getSelectedItems and the
   * deselect loop iterate the values.
   */
  Map<Integer, Integer> selectedPositions = new HashMap<>();
  boolean selectionMode = false;
  Context context;

  /**
   * Keeps the caller's list as given in place of the empty default; rows read it by index, so it
   * must hold every position that is still bound.
   */
  public PhotoGalleryAdapter(List<Photo> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public PhotoGalleryAdapter.PhotoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_gallery_item, parent, false);
    return new PhotoListViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(final PhotoGalleryAdapter.PhotoListViewHolder holder, final int position) {
    final Photo photo = items.get(position);
    holder.bindView(photo, position);
    // A new listener is set on every bind, and it captures the position and photo of that bind.
    holder.photoImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap on the selected photo deselects it; any other tap replaces the selection, so at
        // most one position is selected at a time.
        if (selectionMode) {
          if (selectedPositions.containsKey(position)) {
            selectedPositions.remove(position);
          } else {
            // The row losing its selection is rebound too, so bindView hides its icon.
            for (Integer selected : selectedPositions.values()) {
              notifyItemChanged(selected);
            }
            selectedPositions.clear();
            selectedPositions.put(position, position);
          }
          notifyItemChanged(position);
        } else {
          // Outside selection mode a tap sends a one-photo list to the context, which must
          // implement PhotoSelectionListener or the cast throws ClassCastException.
          List<Photo> photos = new ArrayList<>();
          photos.add(photo);
          ((PhotoSelectionListener)context).addPhoto(photos);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Builds a new list from the photos at the selected positions; it is empty when nothing is
   * selected.
   */
  public List<Photo> getSelectedItems() {
    List<Photo> selectedItems = new ArrayList<>();

    for (Integer position : selectedPositions.values()) {
      selectedItems.add(items.get(position));
    }

    return selectedItems;
  }

  public class PhotoListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.photoImageView)
    ImageView photoImageView;
    @BindView(R.id.selectedIcon)
    ImageView selectedIcon;

    int position;

    public PhotoListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindView(Photo photo, int position) {
      this.position = position;
      Picasso.get().load(photo.getUrl()).resize(200, 200).into(photoImageView);
      // Visibility is set in both branches because a recycled holder still carries the icon state
      // of the row it showed before.
      if (selectedPositions.containsKey(position)) {
        selectedIcon.setVisibility(View.VISIBLE);
      } else {
        selectedIcon.setVisibility(View.GONE);
      }
    }
  }
}
