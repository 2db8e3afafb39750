/*
 * Binds the notification_custom layout, a FrameLayout root with a title and a body text view, into
 * typed fields. inflate builds the tree, and bind looks up toast_layout_root and the two text
 * views by id. If one is absent, bind throws with the resource name of the first missing view. The
 * root is stored twice, as rootView and as toastLayoutRootRoot.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class NotificationCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toastLayoutRoot;

  /**
   * Always the root itself, assigned in bind without an id lookup. toastLayoutRoot, by contrast,
   * is whatever findViewById returns for toast_layout_root.
   */
  @NonNull
  public final FrameLayout toastLayoutRootRoot;

  @NonNull
  public final TVFontLato tvNotificationBody;

  @NonNull
  public final TVFontLato tvNotificationTitle;

  private NotificationCustomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toastLayoutRoot, @NonNull FrameLayout toastLayoutRootRoot,
      @NonNull TVFontLato tvNotificationBody, @NonNull TVFontLato tvNotificationTitle) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.toastLayoutRootRoot = toastLayoutRootRoot;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater hands back this layout's root for bind. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.notification_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toast_layout_root;
      FrameLayout toastLayoutRoot = rootView.findViewById(id);
      if (toastLayoutRoot == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds R.id.toast_layout_root. A root that is not a
      // FrameLayout throws ClassCastException at this cast.
      FrameLayout toastLayoutRootRoot = (FrameLayout) rootView;

      id = R.id.tv_notification_body;
      TVFontLato tvNotificationBody = rootView.findViewById(id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TVFontLato tvNotificationTitle = rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new NotificationCustomBinding((FrameLayout) rootView, toastLayoutRoot,
          toastLayoutRootRoot, tvNotificationBody, tvNotificationTitle);
    }
    // For example, if tv_notification_title is absent, id equals R.id.tv_notification_title and
    // the message ends with id/tv_notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
