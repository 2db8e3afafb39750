/*
 * Gives typed access to the views of one item_header_collection layout: a LinearLayout root
 * holding a CirclePageIndicator, a ViewPager, a MarkdownView and three TVFontLato views. The
 * inflate overloads build the tree and pass it to bind, and bind also accepts a tree inflated
 * elsewhere. bind checks six IDs in a fixed order, and the first ID it cannot find becomes the
 * subject of the thrown exception.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import br.tiagohm.markdownview.MarkdownView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.viewpagerindicator.CirclePageIndicator;

public final class ItemHeaderCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pagerImageCollection;

  @NonNull
  public final TVFontLato tvCollectionAuthor;

  @NonNull
  public final TVFontLato tvCollectionDescription;

  @NonNull
  public final MarkdownView tvCollectionMarkdown;

  @NonNull
  public final TVFontLato tvCollectionName;

  private ItemHeaderCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull ViewPager pagerImageCollection,
      @NonNull TVFontLato tvCollectionAuthor, @NonNull TVFontLato tvCollectionDescription,
      @NonNull MarkdownView tvCollectionMarkdown, @NonNull TVFontLato tvCollectionName) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pagerImageCollection = pagerImageCollection;
    this.tvCollectionAuthor = tvCollectionAuthor;
    this.tvCollectionDescription = tvCollectionDescription;
    this.tvCollectionMarkdown = tvCollectionMarkdown;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root because attaching is never delegated to it. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_header_collection, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first and breaks out of this block on null, leaving id pointing at
    // the view that failed.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The indicator and the pager are separate views; bind only finds them and does not link one
      // to the other.
      id = R.id.pager_image_collection;
      ViewPager pagerImageCollection = rootView.findViewById(id);
      if (pagerImageCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_author;
      TVFontLato tvCollectionAuthor = rootView.findViewById(id);
      if (tvCollectionAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collection_description;
      TVFontLato tvCollectionDescription = rootView.findViewById(id);
      if (tvCollectionDescription == null) {
        break missingId;
      }

      // The markdown view is looked up under its own ID, apart from the plain description text
      // view above, and both are required.
      id = R.id.tv_collection_markdown;
      MarkdownView tvCollectionMarkdown = rootView.findViewById(id);
      if (tvCollectionMarkdown == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TVFontLato tvCollectionName = rootView.findViewById(id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of the
      // wrong type throws ClassCastException at this point.
      return new ItemHeaderCollectionBinding((LinearLayout) rootView, indicator,
          pagerImageCollection, tvCollectionAuthor, tvCollectionDescription, tvCollectionMarkdown,
          tvCollectionName);
    }
    // For example, if tv_collection_markdown is missing, the four views found before it are
    // dropped, tv_collection_name is never checked, and the message names
    // R.id.tv_collection_markdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
