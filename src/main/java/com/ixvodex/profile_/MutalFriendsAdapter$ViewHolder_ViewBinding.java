package com.ixvodex.profile_;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

/**
 * Fills the ViewHolder's fields; findRequiredViewAsType throws if an id is missing or has another
 * type.
 */
public class MutalFriendsAdapter$ViewHolder_ViewBinding<T extends MutalFriendsAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public MutalFriendsAdapter$ViewHolder_ViewBinding(T paramT, View paramView)
  {
    this.target = paramT;
    paramT.photoImageView = Utils.findRequiredViewAsType(paramView, R.id.userImage, "field 'photoImageView'", ImageView.class);
    paramT.userName = Utils.findRequiredViewAsType(paramView, R.id.userName, "field 'userName'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    // A second unbind throws, since target is nulled at the end.
    Object localObject = this.target;
    if (localObject == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    ((MutalFriendsAdapter.ViewHolder)localObject).photoImageView = null;
    ((MutalFriendsAdapter.ViewHolder)localObject).userName = null;
    this.target = null;
  }
}
