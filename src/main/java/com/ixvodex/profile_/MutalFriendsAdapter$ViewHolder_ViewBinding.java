/*
 * Binds one mutual-friends row: the constructor finds the row's required image and name views and
 * stores them on the holder. unbind clears those fields and the target reference, so a second
 * unbind throws instead of running twice.
 */
package com.ixvodex.profile_;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class MutalFriendsAdapter$ViewHolder_ViewBinding<T extends MutalFriendsAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public MutalFriendsAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'photoImageView'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.photoImageView = null;
    target.userName = null;
    this.target = null;
  }
}
