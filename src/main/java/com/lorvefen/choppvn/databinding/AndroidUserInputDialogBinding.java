/*
 * Binds the android_user_input_dialog layout. Its LinearLayout root doubles as
 * customDialogLayoutDesignUserInput, and it holds a title TextView, a Button and an EditText found
 * by id. inflate builds the layout and calls bind. bind resolves the three ids in order and either
 * constructs the binding with every reference set or throws NullPointerException naming the first
 * id it could not find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class AndroidUserInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken in bind by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button startButton;

  @NonNull
  public final EditText userInputDialog;

  private AndroidUserInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDialogLayoutDesignUserInput, @NonNull TextView dialogTitle,
      @NonNull Button startButton, @NonNull EditText userInputDialog) {
    this.rootView = rootView;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.dialogTitle = dialogTitle;
    this.startButton = startButton;
    this.userInputDialog = userInputDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AndroidUserInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidUserInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only providing layout params. It is attached
    // afterwards by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.android_user_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidUserInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // For example, if dialogTitle and start_button exist but userInputDialog does not, id equals
      // R.id.userInputDialog at the break and the message names that id.
      id = R.id.userInputDialog;
      EditText userInputDialog = rootView.findViewById(id);
      if (userInputDialog == null) {
        break missingId;
      }

      return new AndroidUserInputDialogBinding((LinearLayout) rootView, customDialogLayoutDesignUserInput,
          dialogTitle, startButton, userInputDialog);
    }
    // This is reached only by a break; the numeric id is turned into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
