/*
 * Binds the item_instruction layout: a LinearLayout root with a FrameLayout named instruction, an
 * instruction image and two TVFontLato texts for the instruction and step. inflate creates the
 * view tree and bind resolves the four children by id. Every field of a returned binding is
 * non-null, and a missing child surfaces as a NullPointerException carrying its resource name.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout instruction;

  @NonNull
  public final ImageView ivInstruction;

  @NonNull
  public final TVFontLato tvInstruction;

  @NonNull
  public final TVFontLato tvStep;

  private ItemInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout instruction, @NonNull ImageView ivInstruction,
      @NonNull TVFontLato tvInstruction, @NonNull TVFontLato tvStep) {
    this.rootView = rootView;
    this.instruction = instruction;
    this.ivInstruction = ivInstruction;
    this.tvInstruction = tvInstruction;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the new root. A true attachToParent adds it
    // explicitly afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single exit to the throw below. Each failed lookup breaks out with
    // id set to the view that failed, so a missing iv_instruction is reported even when tv_step is
    // missing too.
    missingId: {
      id = R.id.instruction;
      FrameLayout instruction = rootView.findViewById(id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.iv_instruction;
      ImageView ivInstruction = rootView.findViewById(id);
      if (ivInstruction == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TVFontLato tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TVFontLato tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up as a ClassCastException only
      // when all four children were found.
      return new ItemInstructionBinding((LinearLayout) rootView, instruction, ivInstruction,
          tvInstruction, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
