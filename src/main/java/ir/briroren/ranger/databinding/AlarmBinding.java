/*
 * Holds typed references to the alarm layout's views: a RelativeLayout root, two MaterialButtons,
 * a WebView and three TextViews. The inflate methods build the layout and pass its root to bind.
 * bind finds each required child by id and either returns a binding or throws, naming the first
 * view it could not find. All fields are final and are set once in the private constructor, so a
 * binding can only come from bind or inflate.
 */
package ir.briroren.ranger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.briroren.ranger.R;

public final class AlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton alarmAppOpen;

  @NonNull
  public final MaterialButton alarmClose;

  @NonNull
  public final WebView alarmMyWebView;

  @NonNull
  public final TextView alarmSender;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final TextView alarmType;

  private AlarmBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton alarmAppOpen,
      @NonNull MaterialButton alarmClose, @NonNull WebView alarmMyWebView,
      @NonNull TextView alarmSender, @NonNull TextView alarmTitle, @NonNull TextView alarmType) {
    this.rootView = rootView;
    this.alarmAppOpen = alarmAppOpen;
    this.alarmClose = alarmClose;
    this.alarmMyWebView = alarmMyWebView;
    this.alarmSender = alarmSender;
    this.alarmTitle = alarmTitle;
    this.alarmType = alarmType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static AlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with false so the inflater can size the root for that parent, while
    // attaching is left to the check below. If attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // Children are checked in the order alarm_app_open, alarm_close, alarmMyWebView, alarm_sender,
    // alarm_title, alarm_type. For example, if alarm_close and alarm_title are both absent, the
    // exception names alarm_close.
    missingId: {
      id = R.id.alarm_app_open;
      MaterialButton alarmAppOpen = ViewBindings.findChildViewById(rootView, id);
      if (alarmAppOpen == null) {
        break missingId;
      }

      id = R.id.alarm_close;
      MaterialButton alarmClose = ViewBindings.findChildViewById(rootView, id);
      if (alarmClose == null) {
        break missingId;
      }

      id = R.id.alarmMyWebView;
      WebView alarmMyWebView = ViewBindings.findChildViewById(rootView, id);
      if (alarmMyWebView == null) {
        break missingId;
      }

      id = R.id.alarm_sender;
      TextView alarmSender = ViewBindings.findChildViewById(rootView, id);
      if (alarmSender == null) {
        break missingId;
      }

      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.alarm_type;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new AlarmBinding((RelativeLayout) rootView, alarmAppOpen, alarmClose, alarmMyWebView,
          alarmSender, alarmTitle, alarmType);
    }
    // Turns the numeric id into its resource name so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
