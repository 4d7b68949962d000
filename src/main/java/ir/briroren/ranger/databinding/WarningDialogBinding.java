/*
 * Binds the warning dialog layout, whose LinearLayout root holds a confirm MaterialButton and a
 * message TextView. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind. Both paths end in bind, which returns a filled binding only when
 * both children are found.
 */
package ir.briroren.ranger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.briroren.ranger.R;

public final class WarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton warningDialogButtonConfirm;

  @NonNull
  public final TextView warningDialogMessage;

  private WarningDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton warningDialogButtonConfirm,
      @NonNull TextView warningDialogMessage) {
    this.rootView = rootView;
    this.warningDialogButtonConfirm = warningDialogButtonConfirm;
    this.warningDialogMessage = warningDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, not by the inflater; passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // The confirm button is looked up first, so its id is the one reported if both views are
      // missing.
      id = R.id.warning_dialog_button_confirm;
      MaterialButton warningDialogButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (warningDialogButtonConfirm == null) {
        break missingId;
      }

      id = R.id.warning_dialog_message;
      TextView warningDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningDialogMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root view is not a LinearLayout.
      return new WarningDialogBinding((LinearLayout) rootView, warningDialogButtonConfirm,
          warningDialogMessage);
    }
    // getResourceName returns the package-qualified name of the id, so the message identifies
    // exactly which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
